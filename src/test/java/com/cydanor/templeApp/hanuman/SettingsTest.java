/*
 * Drives the settings screen reached from a temple's menu and checks what it saves: the
 * chant-repeat choice, a daily alarm and its cancel, and the bell, conch or chant picked as the
 * system ringtone. Each change is checked in PreferenceConnector or the system setting it writes,
 * and again in a freshly opened settings screen. The alarm is followed through AlarmReceiver's
 * broadcast, its notification and the screen that notification opens.
 */
package com.cydanor.templeApp.hanuman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private TempleApp_HanumanActivity temple;

	@Before
	public void openTemple() throws Exception {
		// Device.prepare creates the chant files and registers every sound with the media shadow
		// before the temple opens, since the temple plays sounds as soon as it is shown.
		Device.prepare();
		temple = TempleTest.open(0);
	}

	/** Menu Settings, as the temple opens it. */
	private SettingActivity settings() {
		// Each call builds a new SettingActivity from the intent the menu started, so a later call
		// shows only what was persisted, not leftover view state.
		shadowOf(temple).clickMenuItem(R.id.setting);
		return Robolectric.buildActivity(SettingActivity.class, shadowOf(temple).getNextStartedActivity())
				.setup().get();
	}

	private static boolean checked(SettingActivity settings, int radio) {
		return ((RadioButton) settings.findViewById(radio)).isChecked();
	}

	private String ringtone() {
		return Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE);
	}

	private static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Alarm on, then this time picked. */
	private static void pickAlarm(SettingActivity settings, int hour, int minute) {
		settings.findViewById(R.id.alarm_on).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void chantRepeatIsSavedAndShownAgain() {
		settings().findViewById(R.id.audio_on).performClick();
		// The repeat radio stores the literal value contnusly under the key audio; the off radio
		// stores audio_off.
		assertEquals("contnusly", PreferenceConnector.readString(app, "audio", null));
		SettingActivity again = settings();
		assertTrue(checked(again, R.id.audio_on));
		again.findViewById(R.id.audio_off).performClick();
		assertEquals("audio_off", PreferenceConnector.readString(app, "audio", null));
		assertTrue(checked(settings(), R.id.audio_off));
	}

	@Test
	public void dailyAlarmIsSetShownAndCancelled() {
		pickAlarm(settings(), 6, 30);
		// The alarm is kept as three strings: a flag under default, and the hour and minute as
		// plain decimal text, 6 and 30 here.
		assertEquals("enable", PreferenceConnector.readString(app, "default", null));
		assertEquals("6", PreferenceConnector.readString(app, "hours", null));
		assertEquals("30", PreferenceConnector.readString(app, "minutes", null));
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The next scheduled alarm must wake the device on wall-clock time, repeat every day and
		// fire a PendingIntent aimed at AlarmReceiver.
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		SettingActivity again = settings();
		assertTrue(checked(again, R.id.alarm_on));
		EditText time = (EditText) again.findViewById(R.id.editText02);
		assertEquals(View.VISIBLE, time.getVisibility());
		// The saved time reappears as hour, space, colon, space, minute, here 6 : 30.
		assertEquals("6 : 30", time.getText().toString());
		again.findViewById(R.id.alarm_off).performClick();
		// Turning the alarm off cancels it, leaving no scheduled alarm, and hides the time field
		// while keeping its place in the layout.
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertEquals(View.INVISIBLE, time.getVisibility());
	}

	@Test
	public void alarmTimeAlreadyPastRingsTomorrow() {
		// Midnight today has already passed whenever the test runs, so the alarm must move to
		// tomorrow: its trigger lies after now and at most one INTERVAL_DAY later.
		pickAlarm(settings(), 0, 0);
		long now = System.currentTimeMillis();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		long trigger = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
		assertTrue(trigger > now && trigger <= now + AlarmManager.INTERVAL_DAY);
	}

	@Test
	public void ringtoneChoiceLeavesTheAlarmShown() {
		SettingActivity settings = settings();
		pickAlarm(settings, 6, 30);
		// Alarm and ringtone are set on the same screen; reopening then shows that saving the bell
		// choice kept the alarm flag and time.
		settings.findViewById(R.id.bell_radio).performClick();
		settings.findViewById(R.id.set_ringtone).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		SettingActivity again = settings();
		assertTrue(checked(again, R.id.alarm_on));
		assertEquals("6 : 30", ((EditText) again.findViewById(R.id.editText02)).getText().toString());
		assertTrue(checked(again, R.id.bell_radio));
	}

	@Test
	public void alarmPlaysTheFluteUntilItsNotificationIsAnswered() {
		// The broadcast goes straight to AlarmReceiver, as the daily alarm would send it; idling
		// the looper lets the receiver run and start its static player mp.
		app.sendBroadcast(new Intent(app, AlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AlarmReceiver.mp.isPlaying());
		NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is posted under the app_name string id, and its content intent opens
		// NotfctnAlarmClss, whose confirm button must release the player, leaving it in END, and
		// finish that screen.
		Notification notice = shadowOf(notices).getNotification(R.string.app_name);
		assertEquals(app.getString(R.string.app_name), notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		NotfctnAlarmClss screen = Robolectric.buildActivity(NotfctnAlarmClss.class, open).setup().get();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(State.END, shadowOf(AlarmReceiver.mp).getState());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void bellOrConchBecomesTheRingtoneWhenConfirmed() {
		SettingActivity settings = settings();
		settings.findViewById(R.id.set_ringtone).performClick();
		assertEquals("Please select one button", ShadowToast.getTextOfLatestToast());

		settings.findViewById(R.id.bell_radio).performClick();
		settings.findViewById(R.id.set_ringtone).performClick();
		// The bell choice asks for confirmation: the negative answer leaves the ringtone alone and
		// says so, the positive one writes an android.resource URI for the raw sound into
		// Settings.System.RINGTONE.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Temple bell Ringtone is not set", ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.set_ringtone).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.resource://com.cydanor.templeApp.hanuman/raw/temple_bell", ringtone());
		assertTrue(checked(settings(), R.id.bell_radio));

		settings.findViewById(R.id.shankh_radio).performClick();
		settings.findViewById(R.id.set_ringtone).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.resource://com.cydanor.templeApp.hanuman/raw/shankh", ringtone());
		assertTrue(checked(settings(), R.id.shankh_radio));
	}

	@Test
	public void pickedChantBecomesTheRingtone() {
		SettingActivity settings = settings();
		settings.findViewById(R.id.audio_radio).performClick();
		// Choosing the chant radio opens a list dialog with seven rows, as many as Device.CHANTS
		// holds.
		ListView chants = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog);
		assertEquals(7, chants.getCount());
		// Clicking position 1 is expected to set the first chant, hanuman_stuti, by its
		// external-storage path, then toast and close the dialog.
		chants.performItemClick(null, 1, 1);
		assertEquals(Environment.getExternalStorageDirectory() + "/HolyChants/hanuman_stuti.mp3", ringtone());
		assertEquals("Selected tone is set as ringtone", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(checked(settings(), R.id.audio_radio));
	}
}
