/*
 * Checks the launcher activity under Robolectric: the labels of its three buttons, where its ad
 * banner sits and which size it gets, the orientation it requests, and which screen each button
 * starts. Each test builds a fresh activity through start(), with the default narrow screen unless
 * a qualifier widens it.
 */
package com.example.horon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.AdSize;
import com.puretechh.soundsentertainment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher: its buttons, its banner and the screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Runs the whole create, start and resume sequence, so the layout and banner exist before any
	 * check.
	 */
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void narrowScreenTurnsLandscapeWithBannerAboveTheButtons() {
		MainActivity home = start();
		assertEquals("Vehicles", ((Button) home.findViewById(R.id.vehical)).getText().toString());
		assertEquals("Animals", ((Button) home.findViewById(R.id.animal)).getText().toString());
		assertEquals("Birds", ((Button) home.findViewById(R.id.birds)).getText().toString());
		// The banner must hang directly off the main layout, not inside another view.
		assertSame(home.findViewById(R.id.mainLayout), home.adView.getParent());
		assertSame(AdSize.BANNER, home.adView.getAdSize());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
		ViewGroup.MarginLayoutParams scroll =
				(ViewGroup.MarginLayoutParams) home.findViewById(R.id.scrobar).getLayoutParams();
		// The scroll area must sit 50 pixels below the top of its parent.
		assertEquals(50, scroll.topMargin);
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp")
	public void wideScreenGetsSmartBanner() {
		MainActivity home = start();
		assertSame(home.findViewById(R.id.mainLayout), home.adView.getParent());
		assertSame(AdSize.SMART_BANNER, home.adView.getAdSize());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, home.getRequestedOrientation());
	}

	@Test
	public void eachButtonOpensItsScreen() {
		MainActivity home = start();
		int[] buttons = { R.id.vehical, R.id.animal, R.id.birds };
		Class<?>[] screens = { Vehical.class, Animal.class, Birds.class };
		for (int i = 0; i < buttons.length; i++) {
			// The launcher stays open after each click, and its shadow queues every started
			// intent, so getNextStartedActivity returns the one this click began.
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
