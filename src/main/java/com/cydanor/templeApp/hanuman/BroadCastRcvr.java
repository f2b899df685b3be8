package com.cydanor.templeApp.hanuman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Pauses the chant player while the phone rings and, if it was playing then, resumes it once the
 * call state returns to idle.
 */
public class BroadCastRcvr extends BroadcastReceiver {

	/**
	 * Whether the ringing paused a playing chant; static since each broadcast gets a new receiver.
	 */
	static boolean pausedForCall;

	@Override
	public void onReceive(Context c, Intent intent) {

		String state = intent.getStringExtra("state");
		// MyService.player is null until MyService has created a player; the catch absorbs that
		// case.
		try {

			if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
				pausedForCall = MyService.player.isPlaying();
				MyService.player.pause();
			} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && pausedForCall) {
				pausedForCall = false;
				MyService.player.start();
			} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
