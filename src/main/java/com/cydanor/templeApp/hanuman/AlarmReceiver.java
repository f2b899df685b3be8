/*
 * Plays a flute sound from the app's resources and posts a notification each time the alarm
 * broadcast arrives. The player is kept in the static mp field so that NotfctnAlarmClss, the
 * screen that tapping the notification opens, can stop it.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Static so NotfctnAlarmClss can stop this player; each alarm releases the player before it and
	 * replaces the reference with a new player.
	 */
	public static MediaPlayer mp;
	NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("", "on receive method is called");

		if (mp != null) {
			mp.release();
		}
		mp = MediaPlayer.create(context, R.raw.lord_krishna_flute);
		mp.start();
		Log.e("", "notification manager is here");
		nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Log.e("", "notification  ocurred");
		CharSequence message = " Time To Wake Up ";

		Notification ntfctn = new Notification(R.drawable.app_icon48,
				"Alarm Here", System.currentTimeMillis());

		Intent nintent = new Intent(context, NotfctnAlarmClss.class);
		PendingIntent pi1 = PendingIntent.getActivity(context, 0, nintent, 0);

		ntfctn.defaults |= Notification.DEFAULT_LIGHTS;
		
		// Plain assignment leaves auto-cancel as the only flag, so tapping the notification also
		// removes it.
		ntfctn.flags = Notification.FLAG_AUTO_CANCEL;

		ntfctn.setLatestEventInfo(context, context.getText(R.string.app_name),
				message, pi1);

		// Reusing the app-name string id as the notification id means a later alarm replaces the
		// earlier notification instead of adding another.
		nm.notify(R.string.app_name, ntfctn);
	}

}
