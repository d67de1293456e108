/*
 * Checks the reminder path from start to finish. Setting up Settings_Activity schedules an alarm.
 * Firing that alarm runs Alarm_Receiver, which is expected to post notification id 1 with a fixed
 * title and a text taken from its notitext array. The array index comes from the "counter"
 * preference, which advances after each post and wraps. Both tests read the real calendar through
 * quietDay, so on those days they only check that nothing is posted and that the counter is left
 * alone.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Messages come from a fresh receiver's own array, so the assertions follow the texts the
     * receiver really carries.
     */
    private final String[] messages = new Alarm_Receiver().notitext;
    /** The receiver reads the real date: on the 1st and 7th it posts nothing. */
    private final boolean quietDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1
            || Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 7;

    @Test
    public void scheduledReminderPostsMessageOpeningSettings() throws Exception {
        Robolectric.setupActivity(Settings_Activity.class);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Sending the alarm's PendingIntent queues the broadcast, and idling the main looper runs
        // onReceive before anything is read.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        if (quietDay) {
            assertEquals(0, shadowOf(notifications).size());
            return;
        }
        // Every post uses id 1, so getNotification(1) returns the message just shown.
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("Letter Lock Screen", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(messages[0], posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent[] opened = shadowOf(posted.contentIntent).getSavedIntents();
        assertEquals(Settings_Activity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
    }

    @Test
    public void messagesTakeTurnsAndWrapAfterTheFifth() {
        // Starting at 3 reaches the wrap. The receiver should show messages 3, 4, 0 and 1, storing
        // index + 1 each time: after message 4 the counter is 5, and the next turn shows message 0
        // and stores 1.
        prefs.edit().putInt("counter", 3).commit();
        Intent alarm = new Intent(app, Alarm_Receiver.class);
        int[] expected = {3, 4, 0, 1};
        for (int turn = 0; turn < expected.length; turn++) {
            new Alarm_Receiver().onReceive(app, alarm);
            if (quietDay) {
                assertEquals(0, shadowOf(notifications).size());
                assertEquals(3, prefs.getInt("counter", -1));
                continue;
            }
            assertEquals(messages[expected[turn]], shadowOf(notifications).getNotification(1)
                    .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // The count stays at 1 over all turns because each post reuses id 1 and replaces the
            // previous one.
            assertEquals(1, shadowOf(notifications).size());
            assertEquals(expected[turn] + 1, prefs.getInt("counter", -1));
        }
    }
}
