/*
 * Follows the daily reminder from start to tap. Building Main2Activity schedules the alarm, and
 * firing the alarm's PendingIntent reaches AlarmReceiver, which starts AlarmService. The service's
 * notification then reopens the list. Each step runs on the intent that the step before it
 * recorded, so the order is fixed.
 */
package sagar.developer.com.puzzles.Notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import sagar.developer.com.puzzles.Main2Activity;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void dailyAlarmPostsReminderThatOpensTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Read before the activity starts, so the trigger should fall one day later; the 60000 ms
        // margin covers set-up time, e.g. before T accepts any trigger within a minute of T plus
        // 86400000.
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(Main2Activity.class).setup();

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(before + AlarmManager.INTERVAL_DAY, alarm.getTriggerAtMs(), 60000);

        // send delivers the broadcast, the idle runs AlarmReceiver, and Robolectric records its
        // startService call rather than running the service.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());

        // Handling the intent twice still leaves one notification, as both post under id 1 and the
        // second replaces the first.
        Robolectric.buildIntentService(AlarmService.class, started).create().handleIntent();
        Robolectric.buildIntentService(AlarmService.class, started).create().handleIntent();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Let's Solve a puzzle today!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Always keep thinking!", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Puzzles", notification.tickerText);
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);

        notification.contentIntent.send();
        assertEquals(Main2Activity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
