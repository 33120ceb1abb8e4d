/*
 * Immutable value holding a sleep-cycle count, a wake hour and minute, and total sleep minutes;
 * equality, hashing and text all derive from those four ints.
 */
package com.lormelio.xianmaoc.layout.home.alarm;

/**
 * 睡眠周期推荐
 */
public final class SleepCycleSuggestion {
    /**
     * 完整睡眠周期（N 个）
     */
    public final int cycleCount;
    /**
     * 建议醒来时间（时）
     */
    public final int wakeHour;
    /**
     * 建议醒来时间（分）
     */
    public final int wakeMinute;
    /**
     * 总睡眠时间（分钟）
     */
    public final int totalSleepMinutes;

    /**
     * @param cycleCount        完整睡眠周期数
     * @param wakeHour          建议醒来时间（小时）
     * @param wakeMinute        建议醒来时间（分钟）
     * @param totalSleepMinutes 总睡眠时长（分钟）
     */
    public SleepCycleSuggestion(int cycleCount, int wakeHour, int wakeMinute, int totalSleepMinutes) {
        this.cycleCount = cycleCount;
        this.wakeHour = wakeHour;
        this.wakeMinute = wakeMinute;
        this.totalSleepMinutes = totalSleepMinutes;
    }

    @Override
    public final String toString() {
        // The prefix and the first three fields are built here, and the last field and the closing
        // parenthesis are passed to the helper.
        return unnamed.StringHelpers.appendIntAndChar(new StringBuilder("SleepCycleSuggestion(cycleCount=").append(cycleCount).append(", wakeHour=").append(wakeHour).append(", wakeMinute=").append(wakeMinute).append(", totalSleepMinutes="), totalSleepMinutes, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SleepCycleSuggestion)) {
            return false;
        } else {
            SleepCycleSuggestion suggestion = (SleepCycleSuggestion) other;
            // All four fields must match; no range is checked, so negative or out-of-range values
            // still compare normally.
            return this.cycleCount == suggestion.cycleCount
                    && this.wakeHour == suggestion.wakeHour
                    && this.wakeMinute == suggestion.wakeMinute
                    && this.totalSleepMinutes == suggestion.totalSleepMinutes;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 =
        // 31810; large values overflow and wrap, which affects only the spread of hashes, not
        // equality.
        return ((Integer.hashCode(this.cycleCount) * 31 + Integer.hashCode(this.wakeHour)) * 31 + Integer.hashCode(this.wakeMinute)) * 31 + Integer.hashCode(this.totalSleepMinutes);
    }
}
