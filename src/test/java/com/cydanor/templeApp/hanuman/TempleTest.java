/*
 * Opens a temple from its grid tile and checks its screen and sound: the curtain and entry sound
 * before the chant service starts, the chant's repeat, replacement and missing-file cases, taps on
 * picture, basket, bells, conch, Om spot and marquee, the back key, the info dialog and pausing
 * for phone calls. The static helpers here are shared with SettingsTest and ShareTest, which open
 * a temple the same way. MyService.player is static, so tests read the current chant player
 * through it.
 */
package com.cydanor.templeApp.hanuman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TempleTest {

	@Before
	public void device() throws Exception {
		// Every test needs the sounds and chant files registered before a temple opens.
		Device.prepare();
	}

	/** The temple as the grid's tile opens it, created but not yet on screen. */
	static ActivityController<TempleApp_HanumanActivity> tap(int tile) {
		ListOfTemples grid = Robolectric.setupActivity(ListOfTemples.class);
		GridView tiles = (GridView) grid.findViewById(R.id.gridView1);
		tiles.performItemClick(tiles.getChildAt(tile), tile, 0);
		// Stops at create(), so tests can check the curtain state before start and resume let it
		// run.
		return Robolectric.buildActivity(TempleApp_HanumanActivity.class,
				shadowOf(grid).getNextStartedActivity()).create();
	}

	/** Opens the temple on screen; its curtain rises as the main looper runs. */
	static TempleApp_HanumanActivity open(int tile) {
		return tap(tile).start().resume().visible().get();
	}

	static void runFor(int seconds) {
		// Advances the main looper's clock, running any delayed tasks that fall due within that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Starts the chant service as the temple asked for it when its curtain ended. */
	static void enter(TempleApp_HanumanActivity temple) {
		Intent chant = shadowOf(temple).getNextStartedService();
		// The shadow only records startService, so the test creates MyService itself and delivers
		// the recorded intent with flags 0 and start id 1.
		Robolectric.buildService(MyService.class, chant).create().startCommand(0, 1);
	}

	/** The phone's call state changes, as the system broadcasts it. */
	private static void phone(String state) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state));
		// Idling delivers the broadcast to any receiver listening for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int picture(ImageView view) {
		// Compares pictures by the resource id each drawable was created from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void templeRaisesTheCurtainThenStartsTheChant() {
		// Tile 3 is Shiv: text, picture and curtain are set in onCreate, while the marquee stays
		// hidden and no chant service has been started.
		ActivityController<TempleApp_HanumanActivity> opening = tap(3);
		TempleApp_HanumanActivity temple = opening.get();
		TextView marquee = (TextView) temple.findViewById(R.id.newtextView1);
		assertTrue(marquee.getText().toString().contains("Om Namah Shivaya"));
		assertEquals(R.drawable.lord_shiv, picture((ImageView) temple.findViewById(R.id.ImageView06)));
		assertTrue(((AnimationDrawable) temple.findViewById(R.id.curtain_view).getBackground()).isRunning());
		assertEquals(View.INVISIBLE, marquee.getVisibility());
		assertNull(shadowOf(temple).getNextStartedService());
		opening.start().resume().visible();
		// Once shown and idled, the entry sound has completed, the two frame animations and the Om
		// rotation run, the marquee appears and the chant service is started with the tile
		// position as a string.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.PLAYBACK_COMPLETED, shadowOf(temple.enter_player).getState());
		assertTrue(((AnimationDrawable) temple.findViewById(R.id.imageView5).getBackground()).isRunning());
		assertTrue(((AnimationDrawable) temple.findViewById(R.id.ImageView07).getBackground()).isRunning());
		assertTrue(temple.findViewById(R.id.imageView3).getAnimation() instanceof RotateAnimation);
		assertEquals(View.VISIBLE, marquee.getVisibility());
		Intent chant = shadowOf(temple).getNextStartedService();
		assertEquals(MyService.class.getName(), chant.getComponent().getClassName());
		assertEquals("3", chant.getStringExtra("Position"));
	}

	@Test
	public void chantRepeatsOnlyWhenSetToRepeat() {
		enter(open(0));
		assertTrue(MyService.player.isPlaying());
		assertEquals(DataSource.toDataSource(Environment.getExternalStorageDirectory()
				+ "/HolyChants/hanuman_stuti.mp3"), shadowOf(MyService.player).getDataSource());
		// Each chant is registered with a 2000 ms duration, so three seconds take it past its end:
		// with contnusly it is still playing, with audio_off it has stopped.
		PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "audio", "contnusly");
		runFor(3);
		assertTrue(MyService.player.isPlaying());
		PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "audio", "audio_off");
		runFor(3);
		assertFalse(MyService.player.isPlaying());
	}

	@Test
	public void anotherChantReplacesThePlayingOne() {
		enter(open(0));
		MediaPlayer first = MyService.player;
		enter(open(1));
		// Entering a second temple releases the previous static player, leaving it in END, before
		// the new chant plays.
		assertEquals(State.END, shadowOf(first).getState());
		assertTrue(MyService.player.isPlaying());
	}

	@Test
	public void missingChantFilePlaysNothing() {
		File chant = new File(Environment.getExternalStorageDirectory(), "HolyChants/durga_stuti.mp3");
		chant.delete();
		// Tile 5 plays durga_stuti; with the file gone and its data source set to throw, the
		// player stays IDLE and nothing plays.
		ShadowMediaPlayer.addException(DataSource.toDataSource(chant.getPath()), new FileNotFoundException(chant.getPath()));
		enter(open(5));
		assertEquals(State.IDLE, shadowOf(MyService.player).getState());
	}

	@Test
	public void stickyRestartWithoutIntentIsHarmless() {
		MyService.player = null; // the system killed the app's process
		ServiceController<MyService> restarted = Robolectric.buildService(MyService.class).create();
		// A null intent with START_FLAG_RETRY is what a sticky restart delivers; the test passes
		// if start and destroy do not throw.
		restarted.get().onStartCommand(null, Service.START_FLAG_RETRY, 1);
		restarted.destroy();
	}

	@Test
	public void pictureTapsStepThroughThePicturesAndWrap() {
		TempleApp_HanumanActivity temple = open(0);
		ImageView deity = (ImageView) temple.findViewById(R.id.ImageView06);
		// Taps move through h_2 to h_6, five pictures, and the sixth tap wraps back to h_2.
		int[] shown = { R.drawable.h_2, R.drawable.h_3, R.drawable.h_4, R.drawable.h_5, R.drawable.h_6, R.drawable.h_2 };
		for (int expected : shown) {
			deity.performClick();
			assertEquals(expected, picture(deity));
		}
	}

	@Test
	public void basketDropsThePetalsAndHidesUntilTheyLand() {
		TempleApp_HanumanActivity temple = open(1);
		View basket = temple.findViewById(R.id.imageView4);
		basket.performClick();
		assertEquals(View.INVISIBLE, basket.getVisibility());
		for (int petal : new int[] { R.id.iv, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5 }) {
			assertNotNull(temple.findViewById(petal).getAnimation());
		}
		// After two seconds the petals have landed: the basket shows again and the first petal's
		// animation is cleared.
		runFor(2);
		assertEquals(View.VISIBLE, basket.getVisibility());
		assertNull(temple.findViewById(R.id.iv).getAnimation());
		basket.performClick();
		// Tapping imageView1 during a drop brings the basket back at once.
		temple.findViewById(R.id.imageView1).performClick();
		assertEquals(View.VISIBLE, basket.getVisibility());
	}

	@Test
	public void bellsSwingAndRing() {
		TempleApp_HanumanActivity temple = open(2);
		for (int id : new int[] { R.id.ImageView02, R.id.ImageView09 }) {
			View bell = temple.findViewById(id);
			bell.performClick();
			AnimationDrawable swing = (AnimationDrawable) bell.getBackground();
			assertTrue(swing.isRunning());
			// Both bells use the same swing animation, whose first frame is bell_lt; pausing the
			// shared bell player lets the second click prove it starts again.
			assertEquals(R.drawable.bell_lt, shadowOf(swing.getFrame(0)).getCreatedFromResId());
			assertTrue(temple.mpbell.isPlaying());
			temple.mpbell.pause();
		}
	}

	@Test
	public void conchSoundsWhilePressed() {
		TempleApp_HanumanActivity temple = open(4);
		View conch = temple.findViewById(R.id.ImageView04);
		conch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(temple.mpshankh.isPlaying());
		conch.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
		assertFalse(temple.mpshankh.isPlaying());
		// Lifting the finger both stops and releases the conch player.
		assertEquals(State.END, shadowOf(temple.mpshankh).getState());
	}

	@Test
	public void omSpotPausesAndResumesTheChantOnceItStarted() {
		ActivityController<TempleApp_HanumanActivity> opening = tap(5);
		TempleApp_HanumanActivity temple = opening.get();
		View spot = temple.findViewById(R.id.imageView2);
		View om = temple.findViewById(R.id.imageView3);
		// Before the chant starts a tap only shows the Om; after it starts, taps alternate between
		// pausing the chant with the Om gone and resuming it with the Om shown.
		spot.performClick();
		assertEquals(View.VISIBLE, om.getVisibility());
		opening.start().resume().visible();
		enter(temple);
		spot.performClick();
		assertFalse(MyService.player.isPlaying());
		assertEquals(View.GONE, om.getVisibility());
		spot.performClick();
		assertTrue(MyService.player.isPlaying());
		assertEquals(View.VISIBLE, om.getVisibility());
	}

	@Test
	public void marqueeOpensTheChantText() {
		TempleApp_HanumanActivity temple = open(6);
		temple.findViewById(R.id.newtextView1).performClick();
		Intent text = shadowOf(temple).getNextStartedActivity();
		// Tile 6's position travels in the text extra and must select saraswati_chalisa from
		// TextViewActivity's array.
		assertEquals("6", text.getStringExtra("text"));
		TextViewActivity page = Robolectric.buildActivity(TextViewActivity.class, text).setup().get();
		assertEquals(temple.getString(R.string.saraswati_chalisa),
				((TextView) page.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void backStopsTheChantAndLeaves() {
		TempleApp_HanumanActivity temple = open(0);
		enter(temple);
		temple.onBackPressed();
		// Back must ask to stop MyService, as recorded on the application, and finish the temple.
		assertEquals(MyService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertTrue(temple.isFinishing());
	}

	@Test
	public void infoShowsTheInfoTextInMangal() {
		TempleApp_HanumanActivity temple = open(0);
		shadowOf(temple).clickMenuItem(R.id.info);
		Dialog info = ShadowDialog.getLatestDialog();
		TextView text = (TextView) info.findViewById(R.id.infotext1);
		assertEquals(temple.getString(R.string.infoscreen), text.getText().toString());
		// The info dialog must show the infoscreen string with a typeface applied.
		assertNotNull(text.getTypeface());
	}

	@Test
	public void ringingPausesTheChantAndIdleResumesIt() {
		TempleApp_HanumanActivity temple = open(1);
		enter(temple);
		phone(TelephonyManager.EXTRA_STATE_RINGING);
		assertFalse(MyService.player.isPlaying());
		phone(TelephonyManager.EXTRA_STATE_IDLE);
		assertTrue(MyService.player.isPlaying());
		// A pause from the Om spot wins: after it, a call ending must not resume the chant.
		temple.findViewById(R.id.imageView2).performClick();
		phone(TelephonyManager.EXTRA_STATE_RINGING);
		phone(TelephonyManager.EXTRA_STATE_IDLE);
		assertFalse(MyService.player.isPlaying());
	}
}
