/*
 * Builds and posts a high-priority, alarm-category notification for one alarm; tapping it starts
 * AlarmActivity with that alarm attached. On Android O and later it first registers the reminder
 * channel, because a notification posted to a channel that doesn't exist is not shown there. The
 * alarm id is used as both the PendingIntent request code and the notification id. So each alarm
 * has one notification slot and one pending intent, and posting again for the same alarm replaces
 * the earlier one.
 */
package com.lormelio.xianmaoc.essential;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lormelio.xianmaoc.layout.home.activity.AlarmActivity;
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData;
import com.naszf8s.kunxiao.R;

import java.util.Locale;

/**
 * Posts a notification for a ringing alarm while the ring screen may not come up by itself (app in
 * the background, accessibility service off). Tapping it opens the ring screen.
 */
public final class AccessibilityReminderNotifier {
    /**
     * Used both to create the channel and in the builder, so the two must stay the same string.
     */
    private static final String CHANNEL_ID = "alarm_reminder";

    private AccessibilityReminderNotifier() {
    }

    public static void showReminder(Context context, AlarmData alarmData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel that already exists with this id does not change its importance,
            // so calling this on every reminder is harmless.
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra("alarm_data2", alarmData);
        // NEW_TASK lets the activity start from a non-activity context. CLEAR_TOP drops any
        // activities above an AlarmActivity that is already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_UPDATE_CURRENT, a pending intent that has the same request code gets this
        // alarm's new extras instead of keeping the old ones. FLAG_IMMUTABLE states mutability,
        // which API 31 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, alarmData.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // For example, hour 7, minute 5 and label "Work" give "07:05 Work".
        String title = String.format(Locale.CHINA, "%02d:%02d %s",
                alarmData.getHour(), alarmData.getMinute(), alarmData.getLabel());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.reminder_text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Without the notification permission (API 33+) the system drops it.
        NotificationManagerCompat.from(context).notify(alarmData.getId(), builder.build());
    }
}
