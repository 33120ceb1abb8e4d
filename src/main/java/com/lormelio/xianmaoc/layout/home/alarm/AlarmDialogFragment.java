/*
 * Shows an alert with the alarm's label and time. onCreate reads the AlarmData from the fragment
 * arguments, and onCreateDialog formats it into the dialog message. The stop button's handler and
 * the show listener are both handed this fragment. The media player and vibrator held in public
 * fields are stopped and released in onDestroy.
 */
package com.lormelio.xianmaoc.layout.home.alarm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.fragment.app.DialogFragment;

import com.lormelio.xianmaoc.layout.component.DialogClickHandler;

import java.io.Serializable;

public final class AlarmDialogFragment extends DialogFragment {
    /**
     * Stopped, released and cleared in onDestroy; a null value is skipped there.
     */
    public MediaPlayer mediaPlayer;
    public AlarmData data;
    public Vibrator vibrator;

    /**
     * 从 Bundle 中读取闹钟数据，SDK 33 及以上与以下分别使用不同的读取方式。
     */
    private static AlarmData getAlarmDataFromBundle(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On SDK 33 and above the typed getSerializable replaces the deprecated one.
            return bundle.getSerializable("alarm_data2", AlarmData.class);
        } else {
            // noinspection deprecation
            Serializable serializable = bundle.getSerializable("alarm_data2");
            // A missing key or a value of another type yields null instead of a
            // ClassCastException.
            return serializable instanceof AlarmData ? (AlarmData) serializable : null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // data stays null when no arguments were set, so the formatting in onCreateDialog must
        // handle null.
        this.data = (args != null) ? getAlarmDataFromBundle(args) : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(" 闹钟提醒");
        // With data null, StringBuilder appends the text null for both the label and the hour.
        StringBuilder message = new StringBuilder().append(this.data != null ? this.data.getLabel() : null).append("\n时间: ").append(this.data != null ? Integer.valueOf(this.data.getHour()) : null).append(':');
        // 分钟不足两位时左侧补 0
        String minute = String.valueOf(this.data != null ? Integer.valueOf(this.data.getMinute()) : null);
        CharSequence paddedMinute;
        // Example: minute 5 gives "5", the loop adds one '0', and the result is "05"; minute 30
        // stays "30"; null data gives "null", which needs no padding.
        if (minute.length() >= 2) {
            paddedMinute = minute.subSequence(0, minute.length());
        } else {
            StringBuilder padded = new StringBuilder(2);
            for (int i = 1; i <= 2 - minute.length(); i++) {
                padded.append('0');
            }
            padded.append(minute);
            paddedMinute = padded;
        }
        AlertDialog dialog = builder
                .setMessage(message.append(paddedMinute.toString()).toString())
                .setCancelable(false)
                .setPositiveButton("停止", new DialogClickHandler(2, this))
                .create();
        // The show listener is attached after create() and before return, so it is in place when
        // the fragment shows the dialog.
        dialog.setOnShowListener(new AlarmShowListener(this));
        return dialog;
    }

    @Override
    public void onDestroy() {
        // The player is stopped before release, and the field is cleared so later code never
        // touches a released instance; a null player or vibrator is skipped.
        super.onDestroy();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        this.mediaPlayer = null;
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }
    }
}
