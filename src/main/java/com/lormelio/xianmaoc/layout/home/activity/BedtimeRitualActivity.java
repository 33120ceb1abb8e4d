/*
 * Runs a timed bedtime routine of three phases in list order, showing each phase's title, hint and
 * an mm:ss countdown. When a phase's timer finishes, its onFinish advances to the next phase.
 * Clicks on the back, start and set-alarm buttons go to BedtimeRitualClickListener with kinds 0, 1
 * and 2. Only one CountDownTimer is kept, and it is cancelled before it is replaced. After the
 * last phase, the start button reads as restart and the set-alarm button becomes visible.
 */
package com.lormelio.xianmaoc.layout.home.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.naszf8s.kunxiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringHelpers;

import app.home.listeners.BedtimeRitualClickListener;

/**
 * 入睡仪式 —— 分阶段提示 + 倒计时，全部完成后显示设定闹钟按钮。
 */
public final class BedtimeRitualActivity extends AppCompatActivity {

    /**
     * Index of the first entry in phases.
     */
    public static final int START_INDEX = 0;

    /**
     * Filled in order by the instance initializer; the index passed to showPhase selects an entry
     * from this list.
     */
    public final List<Phase> phases = new ArrayList<>();
    {
        // 三个阶段：秒数、名称、说明
        phases.add(new Phase(300, R.string.v8_ritual_phase_relax, R.string.v8_ritual_hint_relax));
        // Durations are in seconds: 300 is 5 minutes and 600 is 10 minutes, so the whole ritual
        // lasts 20 minutes.
        phases.add(new Phase(600, R.string.v8_ritual_phase_screen, R.string.v8_ritual_hint_screen));
        phases.add(new Phase(300, R.string.v8_ritual_phase_sleep, R.string.v8_ritual_hint_sleep));
    }

    public CountDownTimer countDownTimer;
    public boolean ritualRunning;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.AlarmEditTheme);
        setContentView(R.layout.activity_bedtime_ritual);

        findViewById(R.id.btnRitualBack).setOnClickListener(
            new BedtimeRitualClickListener(this, 0));
        findViewById(R.id.btnRitualStart).setOnClickListener(
            new BedtimeRitualClickListener(this, 1));
        findViewById(R.id.btnRitualSetAlarm).setOnClickListener(
            new BedtimeRitualClickListener(this, 2));
    }

    public final void showPhase(int index) {
        // An index past the last phase (3 with three phases) means completion, and no new timer is
        // started.
        if (index >= phases.size()) {
            // 完成
            ritualRunning = false;
            ((TextView) findViewById(R.id.tvRitualPhase)).setText(R.string.v8_ritual_complete);
            ((TextView) findViewById(R.id.tvRitualCountdown)).setText("\uD83C\uDF19");
            ((TextView) findViewById(R.id.tvRitualHint)).setText(R.string.v8_ritual_complete_hint);
            Button startBtn = findViewById(R.id.btnRitualStart);
            startBtn.setText(getString(R.string.v8_ritual_restart));
            Button alarmBtn = findViewById(R.id.btnRitualSetAlarm);
            // The set-alarm button is made visible only here, after every phase has finished.
            alarmBtn.setVisibility(View.VISIBLE);
            return;
        }

        Phase phase = phases.get(index);
        ((TextView) findViewById(R.id.tvRitualPhase)).setText(phase.titleRes);
        ((TextView) findViewById(R.id.tvRitualHint)).setText(phase.hintRes);

        // 启动倒计时
        if (countDownTimer != null) countDownTimer.cancel();
        // The 1000L keeps the multiplication in long; for example, 600 s gives 600000 ms.
        long totalMs = phase.durationSec * 1000L;
        countDownTimer = new CountDownTimer(totalMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value. For example, 599400 ms gives 599 s, so m is
                // 9, s is 59, and the display reads "09:59".
                int sec = (int) (millisUntilFinished / 1000);
                int m = sec / 60;
                int s = sec % 60;
                ((TextView) findViewById(R.id.tvRitualCountdown))
                    .setText(String.format("%02d:%02d", m, s));
            }
            @Override
            public void onFinish() {
                // 进入下一阶段
                showPhase(index + 1);
            }
        }.start();
    }

    public final void resetRitual() {
        ritualRunning = false;
        if (countDownTimer != null) countDownTimer.cancel();
        // Cleared so that later code does not act on a timer that has already been cancelled.
        countDownTimer = null;
        ((Button) findViewById(R.id.btnRitualStart)).setText(getString(R.string.v8_ritual_start));
    }

    @Override
    public final void onDestroy() {
        // The timer is stopped before the activity is torn down, so no pending tick updates its
        // views.
        resetRitual();
        super.onDestroy();
    }

    /**
     * Value type for one phase: equals and hashCode cover all three fields.
     */
    public static final class Phase {
        public final int durationSec;
        public final int titleRes;
        public final int hintRes;
        public Phase(int durationSec, int titleRes, int hintRes) {
            this.durationSec = durationSec;
            this.titleRes = titleRes;
            this.hintRes = hintRes;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Phase)) {
                return false;
            }
            Phase other = (Phase) o;
            if (durationSec != other.durationSec) {
                return false;
            }
            if (titleRes != other.titleRes) {
                return false;
            }
            return hintRes == other.hintRes;
        }

        @Override
        public final int hashCode() {
            // The hash works out to (durationSec * 31 + titleRes) * 31 + hintRes.
            int result = Integer.hashCode(durationSec) * 31;
            int combined = (result + Integer.hashCode(titleRes)) * 31;
            return Integer.hashCode(hintRes) + combined;
        }

        @Override
        public final String toString() {
            return StringHelpers.appendIntAndChar(new StringBuilder("Phase(durationSec=").append(durationSec).append(", titleRes=")
                    .append(titleRes).append(", hintRes="), hintRes, ')');
        }
    }
}
