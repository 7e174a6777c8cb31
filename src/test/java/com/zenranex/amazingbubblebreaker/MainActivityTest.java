/*
 * Checks the start of MainActivity and the bridge calls that are not about ads. These cover the
 * page loaded from the app's assets, the single reminder alarm set five days ahead on elapsed
 * time, the dialog opened by ShowToast, closeGame finishing the activity, and the notification the
 * reminder posts. Each test builds the activity fresh, so the alarm from onCreate is already
 * scheduled when the test starts.
 */
package com.zenranex.amazingbubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private AmazingWrapper wrapper;
    private ShadowAlarmManager alarms;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        wrapper = (AmazingWrapper) shadowOf(activity.webView).getJavascriptInterface("AmazingWrapper");
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
    }

    @Test
    public void startShowsThePageAndSetsOneReminderFiveDaysAhead() {
        assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertNotNull(wrapper);
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.peekNextScheduledAlarm().getType());
        // Taking the five days out of the trigger time gives the moment the alarm was set, which
        // must fall between 0 and now; for example, a trigger of 432000500 ms means it was set at
        // 500 ms.
        long setAt = alarms.peekNextScheduledAlarm().getTriggerAtMs() - 5 * AlarmManager.INTERVAL_DAY;
        assertTrue(setAt >= 0 && setAt <= SystemClock.elapsedRealtime());

        // A later build moves the reminder instead of adding a second one.
        SystemClock.sleep(1000);
        LocalNotification.build(activity);
        // Exactly one alarm after a second build shows that the reminder is replaced, not stacked.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The sleep moved the clock by one second, so this exact value shows the trigger was
        // recomputed from the new current time.
        assertEquals(SystemClock.elapsedRealtime() + 5 * AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void showToastShowsTheMessageInADialog() {
        wrapper.ShowToast("hello");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title is fixed by the bridge, while the message is the text the page passed.
        assertEquals("Amazing Wrapper Dialog", shadowOf(dialog).getTitle());
        assertEquals("hello", shadowOf(dialog).getMessage());
    }

    @Test
    public void closeGameFinishesTheActivity() {
        wrapper.closeGame();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reminderPostsOneNotificationThatOpensTheApp() {
        // Fires the scheduled reminder and drains the main looper so the work it posts runs, then
        // calls onReceive directly with an empty Intent.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        new LocalNotification().onReceive(activity, new Intent());

        List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
        // Only one notification is expected after both the fired alarm and the direct call.
        assertEquals(1, posted.size());
        assertEquals("channel", posted.get(0).getChannelId());
        // The saved Intent inside the content intent shows what a tap opens, and it must name
        // MainActivity.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
