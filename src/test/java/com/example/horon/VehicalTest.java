/*
 * Runs the shared sound-screen checks on Vehical with 20 items, saving the bong08 sound at
 * position 1 as ringtone file bong, and adds a failing save: with the ringtones folder blocked,
 * the notification save must report failure and insert nothing.
 */
package com.example.horon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.puretechh.soundsentertainment.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class VehicalTest extends SoundScreenTest {
	public VehicalTest() {
		super(Vehical.class, 20, 1, R.raw.bong08, "bong", RINGTONE);
	}

	@Test
	public void saveFailsWhereTheRingtonesFolderCannotBeMade() throws Exception {
		// A plain file where the folder would go, so the copy can't be written.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "media").createNewFile());
		Vehical vehical = (Vehical) start();
		longPressAndChoose(vehical, 1, NOTIFICATION);
		assertEquals("fail toSaved as Notification", ShadowToast.getTextOfLatestToast());
		// A failed copy must stop before any media store insert.
		assertTrue(shadowOf(vehical.getContentResolver()).getInsertStatements().isEmpty());

		// A title matching neither save entry must leave the item unhandled, so
		// onContextItemSelected returns false.
		RoboMenuItem other = new RoboMenuItem();
		other.setTitle("Other");
		assertFalse(vehical.onContextItemSelected(other));
	}
}
