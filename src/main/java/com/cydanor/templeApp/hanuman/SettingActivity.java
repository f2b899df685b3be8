/*
 * Lets the user choose a ringtone sound, a daily alarm time and an audio playback mode, and stores
 * each choice as a string through PreferenceConnector. onCreate binds the widgets, restores their
 * checked state from the stored keys, and then attaches click handlers. The bell and shankh
 * choices set a bundled raw sound as the device ringtone after an OK confirmation. The audio
 * choice opens a list backed by MyAdapter, where tapping a row sets the matching file path as
 * ringtone. Alarm on opens a time picker that stores the time and schedules a daily broadcast to
 * AlarmReceiver; alarm off cancels a matching PendingIntent.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class SettingActivity extends Activity {
	/**
	 * Created once with the activity; onCreateDialog takes its hour and minute as the picker's
	 * starting time, so the picker starts at the time the activity was created, not at the moment
	 * it opens.
	 */
	Calendar cal = Calendar.getInstance();
	/**
	 * mHour and mMinute carry the picked time from onTimeSet into savePrefernc, which writes them
	 * as the "hours" and "minutes" strings.
	 */
	private int mHour;
	private int mMinute;
	/**
	 * Passed to showDialog; onCreateDialog does not check the id and builds a time picker for any
	 * value.
	 */
	static final int TIME_DIALOG_ID = 0;
	private RadioGroup prefRadioGroup;
	RadioButton alarm_on;
	RadioButton alarm_off;
	RadioButton audio_off;
	RadioButton audio_contnus;
	RadioButton audio_radio;
	ImageView backward;
	ImageView forward;
	Button set_rngtone;
	int cur_date;
	int cur_month;
	int cur_year;
	RadioButton shankh;
	RadioButton repttn_audio;
	RadioButton temple_bell;
	SharedPreferences.Editor editor;
	EditText edText;
	/**
	 * Set when an alarm is scheduled; after a fresh launch it is null, so the alarm-off handler
	 * rebuilds an equal intent before cancelling.
	 */
	PendingIntent pi;
	private AlarmManager alarmManager = null;
	static final int DIALOG_TIME = 0;
	PendingIntent pendingAlarmIntent;
	/**
	 * songsImages, songsinsdcard and pathList are parallel: the same index names one chant in
	 * each. MyAdapter draws rows from the first two, and a row tap indexes pathList with the same
	 * position.
	 */
	private Integer[] songsImages;
	private String[] songsinsdcard;
	private ArrayList<String> pathList;
	boolean bool = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView adds content, otherwise Android
		// throws, so this call must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		// Fetched once and shared by the time-picker callback that schedules the alarm and the
		// alarm-off handler that cancels it.
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		songsImages = new Integer[]{R.drawable.t_durga,
				R.drawable.hanuman_h, 
				R.drawable.t_saraswati, 
				R.drawable.sai_h, 
				R.drawable.shiv_h, 
				R.drawable.ganesh_h, 
				R.drawable.krishna_h};
		songsinsdcard = new String[]{"Durga Stuti","Hanuman Stuti","Saraswati Vandana","Shirdi Sai Baba Chalisa","Shiv Stuti","Shri Ganesh Stuti","Sri Krishna Stuti"};
		pathList = new ArrayList<String>();
		// Each path is only a string built from the external storage root and the HolyChants
		// folder; nothing here checks that the file exists.
		pathList.add(Environment.getExternalStorageDirectory()+"/HolyChants/durga_stuti"+".mp3");
		pathList.add(Environment.getExternalStorageDirectory()+"/HolyChants/hanuman_stuti"+".mp3");
		pathList.add(Environment.getExternalStorageDirectory()+"/HolyChants/saraswati_vandana"+".mp3");
		pathList.add(Environment.getExternalStorageDirectory()+"/HolyChants/Shirdi_Sai_Baba_Chalisa"+".mp3");
		pathList.add(Environment.getExternalStorageDirectory()+"/HolyChants/shiv_stuti"+".mp3");
		pathList.add(Environment.getExternalStorageDirectory()+"/HolyChants/shri_ganesh_stuti"+".mp3");
		pathList.add(Environment.getExternalStorageDirectory()+"/HolyChants/Sri_Krishna_stuti"+".mp3");

		prefRadioGroup = (RadioGroup) findViewById(R.id.radioGroup2);
		alarm_on = (RadioButton) findViewById(R.id.alarm_on);
		alarm_off = (RadioButton) findViewById(R.id.alarm_off);
		audio_contnus = (RadioButton) findViewById(R.id.audio_on);
		audio_off = (RadioButton) findViewById(R.id.audio_off);
		edText = (EditText) findViewById(R.id.editText02);
		set_rngtone = (Button) findViewById(R.id.set_ringtone);
		temple_bell = (RadioButton) findViewById(R.id.bell_radio);
		shankh = (RadioButton) findViewById(R.id.shankh_radio);
		audio_radio = (RadioButton) findViewById(R.id.audio_radio);

		// The sound choice is kept under the "sound" key and the alarm state under "default".
		read_set_sound();
		// These readers set checked state on the radios and edText, so they must run after every
		// findViewById above, or they would dereference null fields.
		read_alarm();
		read_audio_prfrrnc();


		audio_radio.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Picking the audio option writes "audio" to the "sound" key before any
				// tone is chosen, so cancelling the dialog still leaves read_set_sound selecting
				// the audio radio.
				PreferenceConnector.writeString(SettingActivity.this, "sound", "audio");
				// A new dialog and adapter are built on every click of the audio radio.
				final Dialog dialog = new Dialog (SettingActivity.this, R.style.Theme_CustomDialog);
				
				dialog.setContentView(R.layout.audioradiodialog);
				
				ListView listsongs = (ListView)dialog.findViewById(R.id.list_dialog);
				final MyAdapter adapter = new MyAdapter(SettingActivity.this);
				listsongs.setAdapter(adapter);
				dialog.show();
				
				listsongs.setOnItemClickListener(new OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int index, long arg3) {
						// index is the tapped row's position in the same order as songsinsdcard,
						// so tapping "Hanuman Stuti" (row 1) picks pathList entry 1,
						// hanuman_stuti.mp3.
						String path = pathList.get(index);
						
						Uri uri = Uri.parse(path);

						Log.e(" uri :: ","~~~~~~~~~~uri~~"+uri);


				        // Replaces the device-wide default ringtone, not a setting private to this
				        // app.
				        RingtoneManager.setActualDefaultRingtoneUri(SettingActivity.this, RingtoneManager.TYPE_RINGTONE, uri);
				        RingtoneManager.getRingtone(SettingActivity.this, uri);
				        Toast.makeText(SettingActivity.this, "Selected tone is set as ringtone", 1000).show();
				        // Dismissing after the first tap means one tap sets one tone; closing the
				        // dialog any other way leaves the ringtone unchanged.
				        dialog.dismiss();
					}
				});
				
			}
		});

		

		set_rngtone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// Each branch overwrites "sound" with "bell" or "shankh" before the user
				// confirms, so the stored choice stays even if the dialog is cancelled.
				if (temple_bell.isChecked()) {// temple_bell

					PreferenceConnector.writeString(SettingActivity.this, "sound", "bell");
					Log.e("", "~~~~~~temple bell is checked~~~~~~~");
					AlertDialog.Builder alert1 = new AlertDialog.Builder(
							SettingActivity.this);

					alert1.setTitle("Temple App");

					alert1.setMessage("Do u want to set\n");

					alert1.setIcon(R.drawable.warning);
					alert1.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									// The android.resource URI names a package, the raw type and a
									// resource name; the package part must be the one that holds
									// the raw sound for it to resolve.
									Uri defaultRingtoneUri = Uri
											.parse("android.resource://com.cydanor.templeApp.hanuman/raw/temple_bell");
									Log.e("", "~~~~~~~~~~~~"
											+ defaultRingtoneUri);
									RingtoneManager.setActualDefaultRingtoneUri(
											SettingActivity.this,
											RingtoneManager.TYPE_RINGTONE,
											defaultRingtoneUri);
									RingtoneManager.getRingtone(
											SettingActivity.this,
											defaultRingtoneUri);

								}

							});
					alert1.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									Toast.makeText(getApplicationContext(),
											"Temple bell Ringtone is not set",
											30000).show();

								}
							});
					alert1.show();

				} else if (shankh.isChecked())

				{// shankh
					PreferenceConnector.writeString(SettingActivity.this, "sound", "shankh");

					Log.e("", "~~~~~~shankh is checked~~~~~~~");
					AlertDialog.Builder alert = new AlertDialog.Builder(
							SettingActivity.this);

					alert.setTitle("Temple App");

					alert.setMessage("Do u want to Set\n ");

					alert.setIcon(R.drawable.warning);
					alert.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog,
										int whichButton) {

									Uri defaultRingtoneUri = Uri
											.parse("android.resource://com.cydanor.templeApp.hanuman/raw/shankh");
									Log.e("", "~~~~~~~~~~~~"
											+ defaultRingtoneUri);
									RingtoneManager.setActualDefaultRingtoneUri(
											SettingActivity.this,
											RingtoneManager.TYPE_RINGTONE,
											defaultRingtoneUri);
									RingtoneManager.getRingtone(
											SettingActivity.this,
											defaultRingtoneUri);
									Toast.makeText(getApplicationContext(),
											"Shank Ringtone is set ", 30000)
											.show();

								}
							});
					alert.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Toast.makeText(getApplicationContext(),
											"Shankh Ringtone is not set", 30000)
											.show();

								}
							});
					alert.show();

				} else if (audio_radio.isChecked()) {

				// Here the choice is only stored; picking the actual tone happens in the audio
				// radio's own click handler.
				PreferenceConnector.writeString(SettingActivity.this, "sound", "audio");
				} else
					Toast.makeText(SettingActivity.this, "Please select one button", 2000).show();

			}
		});

		// Both audio radios share save_prfrnces_audio, which reads which radio is checked; a click
		// checks the radio before its listener runs, so the tapped one is what gets stored.
		audio_contnus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				save_prfrnces_audio();

			}
		});
		audio_off.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				save_prfrnces_audio();

			}
		});

		
		alarm_on.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// showDialog builds the dialog through onCreateDialog on the first call and reuses
				// that instance afterwards.
				showDialog(TIME_DIALOG_ID);
			}

		});
		alarm_off.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning the alarm off empties "default", the alarm state.
				PreferenceConnector.writeString(getApplicationContext(),"default", "");
				if (pi == null) {
					// rebuild the alarm's intent so an alarm set earlier can still be cancelled
					pi = PendingIntent.getBroadcast(SettingActivity.this, 0,
							new Intent(SettingActivity.this, AlarmReceiver.class), 0);
				}
				// AlarmManager matches by PendingIntent equality, so any alarm set with request
				// code 0 and an intent for AlarmReceiver from this context is removed.
				alarmManager.cancel(pi);
				edText.setVisibility(View.INVISIBLE);
			}

		});
	}

	/**
	 * "default" is empty once the alarm is turned off; then none of the branches apply and the
	 * alarm radios keep their layout state.
	 */
	private void read_alarm() {
		// Three string keys are used: "default" holds the alarm state, and "hours" and "minutes"
		// hold the time written by savePrefernc.
		String read_alarm = PreferenceConnector.readString(SettingActivity.this,"default", null);
		String alarm_time_hour = PreferenceConnector.readString(SettingActivity.this, "hours", null);
		String alarm_time_minute = PreferenceConnector.readString(SettingActivity.this, "minutes", null);
		Log.d("Read alarm++++++", "~~~~~~~~~~" + read_alarm);
		Log.d("Setting alarm+++time_hour++++", "~~~~~~~~" + alarm_time_hour);
		Log.d("Setting alarm++++time_minute+++++", "~~~~~~~~"+ alarm_time_minute);

		if (read_alarm == null) {
			alarm_on.setChecked(false);
			Log.d("if++++", "~~~~~~~~~~" + alarm_on);
		} else if (read_alarm.equals("enable")) {
			alarm_on.setChecked(true);
			alarm_off.setChecked(false);
			Log.d("else if+++++1", "~~~~~~~~~~" + alarm_on);

			edText.setVisibility(View.VISIBLE);
			// The stored numbers have no zero padding, so an alarm at 7:05 shows as "7 : 5".
			edText.setText(alarm_time_hour + " : " + alarm_time_minute);

		} else if (read_alarm.equals("disable")) {
			alarm_on.setChecked(false);
			alarm_off.setChecked(true);
			edText.setVisibility(View.INVISIBLE);
			Log.d("else if+++++2", "~~~~~~~~~~" + alarm_off);

		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// The picker callback stores the time, updates edText, and schedules the alarm; nothing
		// happens if the picker is dismissed.
		Dialog dialog = new TimePickerDialog(SettingActivity.this,
				new TimePickerDialog.OnTimeSetListener() {

					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						mHour = hourOfDay;
						mMinute = minute;
						// Today's date is kept and only the time of day is replaced; a time
						// already past today moves to tomorrow.
						Calendar c = Calendar.getInstance();
						c.setTimeInMillis(System.currentTimeMillis());
						c.set(Calendar.HOUR_OF_DAY, hourOfDay);
						c.set(Calendar.MINUTE, minute);
						c.set(Calendar.SECOND, 0);
						// Example: at 22:00, picking 06:30 gives today at 06:30:00, which is
						// already past, so it moves to 06:30 tomorrow.
						if (c.getTimeInMillis() < System.currentTimeMillis()) {
							c.add(Calendar.DAY_OF_MONTH, 1);
						}
						// Preferences are saved before the alarm is scheduled, while alarm_on
						// is still checked, so "enable" and the time are stored.
						savePrefernc();
						edText.setText(hourOfDay + " :" + minute);
						Intent intent = new Intent(SettingActivity.this,
								AlarmReceiver.class);
						// Request code 0, the same intent and flags 0 return the existing
						// PendingIntent if there is one, so setting a new time replaces the
						// earlier alarm instead of adding a second one.
						pi = PendingIntent.getBroadcast(SettingActivity.this, 0,
								intent, 0);
						// RTC_WAKEUP wakes the device at the wall-clock time, and INTERVAL_DAY
						// repeats the broadcast every 24 hours from that first trigger.
						alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
								c.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
								pi);
						Toast.makeText(SettingActivity.this, "Alarm has been set.",
								Toast.LENGTH_LONG).show();

					}

					private void savePrefernc() {

						if (alarm_on.isChecked()) {
							PreferenceConnector.writeString(getApplicationContext(),"default", "enable");
							// Hour and minute are written as plain decimal strings, for example 6
							// and 30 as "6" and "30".
							PreferenceConnector.writeString(getApplicationContext(),"hours", mHour + "");
							PreferenceConnector.writeString(getApplicationContext(), "minutes", mMinute + "");
							edText.setVisibility(View.VISIBLE);

						} else if (alarm_off.isChecked()) {

							PreferenceConnector.writeString(getApplicationContext(),"default", "disable");

							edText.setVisibility(View.INVISIBLE);
						}
					}
				}, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
				false);
		return dialog;
	}

	/**
	 * A null value only unchecks the continuous radio, and a value other than "contnusly" or
	 * "audio_off" changes nothing, so the layout's default state stays.
	 */
	private void read_audio_prfrrnc() {
		String read_audio = PreferenceConnector.readString(SettingActivity.this,"audio", null);
		Log.e("", "~~~~~~~~~~" + read_audio);
		if (read_audio == null) {
			audio_contnus.setChecked(false);
			Log.e("", "~~~~~~~~~~" + audio_contnus);
		} else if (read_audio.equals("contnusly")) {
			audio_contnus.setChecked(true);
			Log.e("", "~~~~~~~~~~" + audio_contnus);

		} else if (read_audio.equals("audio_off")) {
			audio_off.setChecked(true);
			Log.e("", "~~~~~~~~~~" + audio_off);

		}

	}

	/**
	 * Writes only when one of the two radios is checked; with neither checked the stored "audio"
	 * value is left as it was.
	 */
	private void save_prfrnces_audio() {
		if (audio_contnus.isChecked()) {
			PreferenceConnector.writeString(SettingActivity.this,"audio", "contnusly");
		} else if (audio_off.isChecked()) {
			PreferenceConnector.writeString(SettingActivity.this,"audio", "audio_off");
		}

	}

	/**
	 * Any non-null value other than "bell" or "shankh", that is "audio", checks the audio radio.
	 */
	private void read_set_sound() {
		// With no stored value only the bell radio is unchecked; the other sound radios keep their
		// layout state.
		String readValue = PreferenceConnector.readString(SettingActivity.this, "sound", null);
		if (readValue == null) {
			temple_bell.setChecked(false);
		} else if (readValue.equals("bell")) {
			temple_bell.setChecked(true);
		} else if (readValue.equals("shankh")) {
			shankh.setChecked(true);
		} else {
			audio_radio.setChecked(true);
		}
	}
	
	/**
	 * An inner class that reads the activity's arrays directly, so it works only after onCreate
	 * has filled them.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater myInflator;
		private Context context;
		public MyAdapter(Context context) {
			this.context = context;
			myInflator = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The row count comes from the names array alone; songsImages and pathList must have
			// at least as many entries, and all three hold seven here.
			return songsinsdcard.length;
		}

		@Override
		public Object getItem(int position) {
			// getItem returns the boxed position and getItemId returns 0 for every row; the
			// row-click handler uses the position index instead of either one.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Cached in the row view's tag so a recycled row skips the findViewById lookups.
		 */
		public class ViewHolder {
			ImageView songImage;
			TextView songName;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder vh;
			
			if (convertView == null) {
				vh = new ViewHolder();
				convertView = myInflator.inflate(R.layout.songs_list_item,
						null);
				
				vh.songImage = (ImageView) convertView
						.findViewById(R.id.song_image);
				vh.songName = (TextView) convertView
						.findViewById(R.id.song_name);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// position indexes both arrays, so a shorter songsImages would throw
			// ArrayIndexOutOfBoundsException here.
			vh.songImage.setImageResource(songsImages[position]);
			vh.songName.setText(songsinsdcard[position]);
			
			
			return convertView;
		}
	}

}
