/*
 * Posts a reminder notification each time this broadcast arrives, unless today is the 1st or 7th
 * day of the month. It cycles through the five fixed messages in notitext, keeping the next
 * position in default shared preferences under "counter". Tapping the notification opens
 * Settings_Activity with its parent activities on the back stack.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

@SuppressLint("NewApi")
public class Alarm_Receiver extends BroadcastReceiver {
	
	public int counter , messageIndex;
	public SharedPreferences preferences;
	public String[] notitext={"It's time to open My Lover LockScreen","Check for latest updates","Check out the latest features","Time to play with pictures","Would you like to use the App now"};
	@Override
	public void onReceive(Context context, Intent intent) {
		final Calendar calendar = GregorianCalendar.getInstance();
		// Day of the month (1 to 31), not the day of the week.
		final int day = calendar.get(Calendar.DAY_OF_MONTH);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The stored counter is the index of the message to show now, and 0 on the first run.
		counter =preferences.getInt("counter", 0);
		messageIndex=counter;
		// wrap around to the first message after the last one
		if(messageIndex==notitext.length)
			messageIndex=0;
		// On the 1st and the 7th nothing is posted and the counter stays unchanged, so the same
		// message waits for the next broadcast.
		if (day != 1 && day != 7) {
			Notification.Builder nbuilder = new Notification.Builder(context);
			nbuilder.setSmallIcon(R.mipmap.ic_launcher);
			nbuilder.setContentTitle(context.getResources().getString(R.string.app_name));
			nbuilder.setContentText(notitext[messageIndex]);
			Intent resultIntent = new Intent(context, Settings_Activity.class);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addParentStack(Settings_Activity.class);
			stackBuilder.addNextIntent(resultIntent);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
			// extras on each post.
			PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
			    0,
			    PendingIntent.FLAG_UPDATE_CURRENT
			);
			nbuilder.setContentIntent(resultPendingIntent);
			
			NotificationManager mNotificationManager =
			    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Fixed id 1, so each new reminder replaces the previous one instead of stacking.
			mNotificationManager.notify(1, nbuilder.build());
			// Example: with counter 4, message 4 is shown and 5 is stored. The next run sees 5,
			// which equals the length, so it shows message 0 and stores 1.
			messageIndex++;
			SharedPreferences.Editor editor=preferences.edit();
			editor.putInt("counter", messageIndex);
			editor.commit();
		}
}}
