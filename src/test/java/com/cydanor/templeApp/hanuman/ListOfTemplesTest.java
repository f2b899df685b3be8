/*
 * Checks the first screen's grid: its eight labelled tiles in order, that a deity tile starts the
 * temple with its position as a string, and that the last tile opens the help text.
 */
package com.cydanor.templeApp.hanuman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListOfTemplesTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own fully set-up grid
	 * activity.
	 */
	private final ListOfTemples grid = Robolectric.setupActivity(ListOfTemples.class);
	private final GridView tiles = (GridView) grid.findViewById(R.id.gridView1);

	private Intent tap(int position) {
		// Clicking the tile's view at its position goes through the grid's item-click listener;
		// the started intent is read back from the activity's shadow instead of launching
		// anything.
		tiles.performItemClick(tiles.getChildAt(position), position, 0);
		return shadowOf(grid).getNextStartedActivity();
	}

	@Test
	public void gridShowsTheEightTiles() {
		String[] names = { "HANUMAN", "GANESH", "KRISHNA", "SHIV", "SAI", "DURGA", "SARASWATI", "HELP" };
		assertEquals(names.length, tiles.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) tiles.getChildAt(i).findViewById(R.id.text)).getText().toString());
		}
	}

	@Test
	public void deityTileOpensItsTemple() {
		Intent temple = tap(2);
		assertEquals(TempleApp_HanumanActivity.class.getName(), temple.getComponent().getClassName());
		assertEquals("2", temple.getStringExtra("godname"));
	}

	@Test
	public void helpTileOpensTheHelpText() {
		Intent help = tap(7);
		assertEquals(Dscription.class.getName(), help.getComponent().getClassName());
		Dscription screen = Robolectric.buildActivity(Dscription.class, help).setup().get();
		ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
		// The help screen's content is a ScrollView whose first child is the TextView holding the
		// text.
		TextView text = (TextView) ((ScrollView) content.getChildAt(0)).getChildAt(0);
		assertTrue(text.getText().toString().startsWith("How to use the temple"));
	}
}
