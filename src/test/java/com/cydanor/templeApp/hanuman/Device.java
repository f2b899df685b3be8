package com.cydanor.templeApp.hanuman;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * What a device gives the app: the user's chant files under HolyChants on external storage, and
 * a media decoder that knows them and the app's own sounds.
 */
final class Device {
	static final String[] CHANTS = { "hanuman_stuti", "shri_ganesh_stuti", "Sri_Krishna_stuti",
			"shiv_stuti", "Shirdi_Sai_Baba_Chalisa", "durga_stuti", "saraswati_vandana" };

	static void prepare() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		for (int sound : new int[] { R.raw.pppp, R.raw.temple_bell, R.raw.shankh, R.raw.lord_krishna_flute }) {
			// Raw sounds are addressed as an android.resource URI with the numeric id, the data
			// source Robolectric gives a player made from a raw id.
			decodes("android.resource://" + context.getPackageName() + "/" + sound);
		}
		File chants = new File(Environment.getExternalStorageDirectory(), "HolyChants");
		chants.mkdirs();
		for (String chant : CHANTS) {
			File file = new File(chants, chant + ".mp3");
			// The file only has to exist; the shadow player plays from the registered MediaInfo,
			// not from these bytes.
			Files.write(file.toPath(), new byte[64]);
			decodes(file.getPath());
		}
	}

	private static void decodes(String source) {
		// A 2000 ms length with no preparation delay, so prepare completes at once and a play ends
		// after two seconds of looper time.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new MediaInfo(2000, 0));
	}
}
