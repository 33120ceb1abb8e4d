/*
 * Lists three ring modes; $ENTRIES is built once from values() when the class loads, and
 * getEntries returns that same EnumEntries on every call.
 */
package com.lormelio.xianmaoc.layout.home.alarm;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 闹钟的三种铃声模式
 */
public enum RingMode {
    GENTLE,
    CHALLENGE,
    BUDGET;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    public static EnumEntries<RingMode> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
    }
}
