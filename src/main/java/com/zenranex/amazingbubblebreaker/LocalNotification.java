/*
 * Schedules a one-shot reminder and, when it fires, posts a notification that opens the app. build
 * enables this receiver, then asks AlarmManager to broadcast to it later. onReceive builds the
 * notification, first creating a low-importance channel on Android O and newer, where a
 * notification needs one.
 */
package com.zenranex.amazingbubblebreaker;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;

public class LocalNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // CLEAR_TOP brings the app's launch activity forward and closes any activities above it if
        // it is already in the task.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);
        builder.setContentText("Play some Amazing Bubble Breaker");
        builder.setContentTitle("Find and destroy amazing bubbles!");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "channel";
            // Creating a channel whose ID already exists does not add a second one, so this can
            // run on every alarm; the ID doubles as the visible name.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Amazing");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Alternating off and on durations in milliseconds, starting with a 100 ms pause.
            channel.setVibrationPattern(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
            manager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID);
        }

        Notification notification = builder.build();
        // With the fixed ID 0, a new reminder replaces an earlier one still shown instead of
        // adding another.
        manager.notify(0, notification);
    }

    public static void build(Context context) {
        ComponentName componentName = new ComponentName(context, LocalNotification.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(context, LocalNotification.class);
        // The request code and intent are the same on every call, so calling build again replaces
        // the pending alarm instead of adding one.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Remind the player five days from now
        long futureInMillis = SystemClock.elapsedRealtime() + (5 * AlarmManager.INTERVAL_DAY);
        // INTERVAL_DAY is 86,400,000 ms, so the alarm is set 432,000,000 ms ahead on the
        // elapsed-time clock; ELAPSED_REALTIME does not wake the device, so the alarm fires once
        // the device is next awake.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, futureInMillis, broadcast);
    }
}
