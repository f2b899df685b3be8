/*
 * Plays one chant MP3 from external storage, picked by the integer in the "Position" string extra.
 * The player is static and shared with BroadCastRcvr, which pauses and resumes it around phone
 * calls. When the chant ends, the stored "audio" preference decides whether it replays or stops.
 * Destroying the service stops and releases the player.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

public class MyService extends Service

{

	public static MediaPlayer player;
	Bundle bundle;
	int position = 0;

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {

		super.onCreate();

	}

	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		// A sticky restart after the system killed the service brings no intent, so no chant.
		if (intent == null) {
			return;
		}
		bundle = intent.getExtras();
		// For example, "3" selects the Shiv chant. A value of 7 or more matches no branch and
		// leaves any earlier player running.
		position = Integer.parseInt(bundle.getString("Position"));
		Log.e("", "POSITION++++" + position);

		if (position == 0) {

			createPlayer("/HolyChants/hanuman_stuti.mp3");
			Log.e("", "~~~~~~~~~~~~~~~~");

		} else if (position == 1) {

			createPlayer("/HolyChants/shri_ganesh_stuti.mp3");
		} else if (position == 2) {
			createPlayer("/HolyChants/Sri_Krishna_stuti.mp3");
		} else if (position == 3) {

			createPlayer("/HolyChants/shiv_stuti.mp3");
		} else if (position == 4) {
			createPlayer("/HolyChants/Shirdi_Sai_Baba_Chalisa.mp3");
		} else if (position == 5) {

			createPlayer("/HolyChants/durga_stuti.mp3");
		} else if (position == 6) {

			createPlayer("/HolyChants/saraswati_vandana.mp3");
		}

	}

	public void onDestroy() {

		super.onDestroy();
		// No player was created for a position outside 0 to 6, nor after a sticky restart.
		if (player != null) {
			player.stop();
			player.release();
		}

	}

	

	public void checkOnCompletion() {

	}

	public void createPlayer(String audioName) {
		// A chant started before this one is released, so only one plays.
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();

		try {
			// For example, the path becomes the storage root followed by
			// /HolyChants/shiv_stuti.mp3.
			player.setDataSource(Environment.getExternalStorageDirectory()
					+ audioName);
			Log.e("", "~~prepare() is called~~~~" + player);
			// Preparation is synchronous; on any caught failure the method returns before start(),
			// so nothing plays.
			player.prepare();

		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
			return;
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
			return;
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		Log.e("", "~~create player() is called~~~~" + player);

		player.start();

		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				// The preference is read at each completion, so a changed setting applies the next
				// time the chant ends. "contnusly" replays it, "audio_off" stops it, and any other
				// value lets it end. A missing preference lands in the NullPointerException
				// handler with the same result.
				String read_audio = PreferenceConnector.readString(
						MyService.this, "audio", null);

				try {

					if (read_audio.equals("contnusly")) {
						Log.e("", "~~~~~~~~~~~~~~~" + read_audio);
						mp.start();
					} else if (read_audio.equals("audio_off")) {
						Log.e("", "~~~~~~~~~~~~~~~" + read_audio);
						mp.stop();
					}

				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception ee) {

				}

			}
		});

		checkOnCompletion();

	}

}
