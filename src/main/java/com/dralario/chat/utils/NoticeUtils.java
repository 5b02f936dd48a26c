/*
 * Posts a high-importance chat notification whose tap starts the activity of the given intent and
 * then clears the notification. Each call first makes sure the channel exists on Android 8.0 and
 * later, then posts under a fresh id, so earlier notifications stay up instead of being replaced.
 */
package com.dralario.chat.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 新消息通知: a notification that opens the chat (intent) when tapped.
 */
public class NoticeUtils {
    private static final String CHANNEL_ID = "chat_message";
    /**
     * Counter shared by the PendingIntent request code and the notification id; it starts at 0,
     * grows by one per notification, and starts over when the process does.
     */
    private static int notificationId;

    public static void sendNotification(Context context, String title, String content, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel, so repeating this
            // on every call still leaves one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_HIGH));
        }
        // A distinct request code per notification keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Post-increment: this notification uses the same number as the request code above, and
        // the next call gets the next number.
        manager.notify(notificationId++, builder.build());
    }
}
