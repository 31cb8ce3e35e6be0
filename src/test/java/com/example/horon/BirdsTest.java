/*
 * Runs the shared sound-screen checks on Birds: 12 items, saving position 1 as notification.
 */
package com.example.horon;

import com.puretechh.soundsentertainment.R;

public class BirdsTest extends SoundScreenTest {
	public BirdsTest() {
		super(Birds.class, 12, 1, R.raw.cock, "Roaster", NOTIFICATION);
	}
}
