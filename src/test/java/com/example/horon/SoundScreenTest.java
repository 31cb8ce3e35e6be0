/*
 * Checks each sound screen under Robolectric: its grid size, banner size and orientation, that
 * tapping an item plays the sound named like its picture and releases the last player, that back
 * stops playback and closes, and that a long press copies a sound out and registers it as ringtone
 * or notification. Subclasses fix the screen and the saved item through the constructor. Before
 * each test, every media source is declared playable and each created player is recorded in
 * players, so tests find the player for the nth tap at index n.
 */
package com.example.horon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.puretechh.soundsentertainment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of a sound screen, run on each of the three through its subclass, which names the
 * screen, its item count, and the item that it saves (position, raw sound and file name) with
 * the menu entry that it picks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SoundScreenTest {
	/**
	 * Exact titles of the two long-press menu entries; longPressAndChoose matches them against the
	 * entry text.
	 */
	static final String RINGTONE = "Set As Ringtone";
	static final String NOTIFICATION = "Set As Notification";

	private final Class<? extends Activity> screen;
	private final int items;
	private final int savedPosition;
	private final int savedSound;
	private final String savedName;
	private final String choice;
	/** Every player that the screen creates, in order. */
	final List<MediaPlayer> players = new ArrayList<>();

	/**
	 * For example, AnimalTest passes 16 items and saves position 2, raw sound horse, as file
	 * horse.mp3 through the ringtone entry.
	 */
	SoundScreenTest(Class<? extends Activity> screen, int items, int savedPosition, int savedSound,
			String savedName, String choice) {
		this.screen = screen;
		this.items = items;
		this.savedPosition = savedPosition;
		this.savedSound = savedSound;
		this.savedName = savedName;
		this.choice = choice;
	}

	@Before
	public void describeMedia() {
		// The host decodes no media: every sound is described to it as playable.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// JUnit makes a new instance per test, so players starts empty each time.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	Activity start() {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static GridView grid(Activity activity) {
		return (GridView) activity.findViewById(R.id.gridimgs);
	}

	/** A long press on the item's grid child, then a click on the menu's entry with that title. */
	static void longPressAndChoose(Activity activity, int position, String title) {
		GridView grid = grid(activity);
		// getChildAt counts only visible children, so the position is shifted by the first visible
		// one; the item must be on screen.
		grid.getChildAt(position - grid.getFirstVisiblePosition()).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Context Menu", shadowOf(menu).getTitle().toString());
		ListView entries = menu.getListView();
		// The menu must hold exactly the two save entries.
		assertEquals(2, entries.getCount());
		// Clicks the entry whose text equals the title; with no match nothing is clicked and the
		// save checks later fail.
		for (int i = 0; i < entries.getCount(); i++) {
			if (title.equals(entries.getItemAtPosition(i).toString())) {
				entries.performItemClick(entries.getChildAt(i), i, i);
			}
		}
	}

	@Test
	public void narrowScreenOpensLandscapeWithItsGridAndBanner() {
		Activity activity = start();
		assertEquals(items, grid(activity).getAdapter().getCount());
		// The banner is expected as the second child, index 1, of the main layout.
		AdView banner = (AdView) ((RelativeLayout) activity.findViewById(R.id.mainLayout)).getChildAt(1);
		assertSame(AdSize.BANNER, banner.getAdSize());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp")
	public void wideScreenGetsSmartBanner() {
		Activity activity = start();
		AdView banner = (AdView) ((RelativeLayout) activity.findViewById(R.id.mainLayout)).getChildAt(1);
		assertSame(AdSize.SMART_BANNER, banner.getAdSize());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
	}

	@Test
	public void eachTapPlaysThePicturedSoundAndReleasesTheOneBefore() {
		Activity activity = start();
		GridView grid = grid(activity);
		Resources res = activity.getResources();
		for (int i = 0; i < items; i++) {
			// A null convertView makes the adapter build a fresh view, whose drawable records the
			// resource it came from.
			ImageView item = (ImageView) grid.getAdapter().getView(i, null, grid);
			grid.performItemClick(item, i, i);
			// Each tap must create exactly one player, which keeps tap i at index i.
			ShadowMediaPlayer played = shadowOf(players.get(i));
			// The picture and the sound must share a resource name, as with the horse drawable and
			// the horse raw sound.
			assertEquals(res.getResourceEntryName(shadowOf(item.getDrawable()).getCreatedFromResId()),
					res.getResourceEntryName(played.getSourceResId()));
			assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
			// The first tap has no earlier player to check; later ones expect the previous player
			// released.
			if (i > 0) {
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(i - 1)).getState());
			}
		}
	}

	@Test
	public void backStopsTheSoundAndCloses() {
		Activity activity = start();
		// Starts playback of item 0 so that back has something to stop.
		grid(activity).performItemClick(null, 0, 0);
		// Back is sent as a full press, down then up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void longPressSavesTheSoundAsChosen() throws Exception {
		Activity activity = start();
		longPressAndChoose(activity, savedPosition, choice);
		boolean ringtone = RINGTONE.equals(choice);
		byte[] raw;
		// The expected bytes come straight from the raw resource, so the copy must match it byte
		// for byte.
		try (InputStream in = activity.getResources().openRawResource(savedSound)) {
			raw = in.readAllBytes();
		}
		// Both choices write to the ringtones folder under external storage, named savedName plus
		// .mp3.
		File saved = new File(Environment.getExternalStorageDirectory(),
				"media/audio/ringtones/" + savedName + ".mp3");
		assertArrayEquals(raw, Files.readAllBytes(saved.toPath()));

		ShadowContentResolver media = shadowOf(activity.getContentResolver());
		// The screen's first insert into the media store must describe the copied file and flag
		// exactly one of ringtone or notification.
		ContentValues values = media.getInsertStatements().get(0).getContentValues();
		assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals(ringtone, values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		assertEquals(!ringtone, values.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
		String setting = ringtone ? Settings.System.RINGTONE : Settings.System.NOTIFICATION_SOUND;
		// The chosen system setting must hold the content URI for the file's path with row id 1
		// appended.
		assertEquals(MediaStore.Audio.Media.getContentUriForPath(saved.getAbsolutePath()) + "/1",
				Settings.System.getString(activity.getContentResolver(), setting));
		assertEquals(ringtone ? "Saved As Ringtone" : "Saved as Notification",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedMediaStoreInsertKeepsTheDefaultToneAndReportsFailure() {
		Activity activity = start();
		// From here on, media store inserts reach RefusingMediaStore and get null back.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingMediaStore());
		boolean ringtone = RINGTONE.equals(choice);
		String setting = ringtone ? Settings.System.RINGTONE : Settings.System.NOTIFICATION_SOUND;
		// A known tone is stored first so the test can see it left unchanged.
		String before = "content://media/internal/audio/media/7";
		Settings.System.putString(activity.getContentResolver(), setting, before);
		longPressAndChoose(activity, savedPosition, choice);
		assertEquals(before, Settings.System.getString(activity.getContentResolver(), setting));
		// The failure toast prefixes the success text with fail to.
		assertEquals(ringtone ? "fail toSaved As Ringtone" : "fail toSaved as Notification",
				ShadowToast.getTextOfLatestToast());
	}

	/** A media store whose insert adds no row, which it reports by returning null. */
	static class RefusingMediaStore extends ContentProvider {
		/**
		 * Only insert matters here; the other methods give empty answers.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}
}
