/*
 * Runs the shared sound-screen checks on Animal: 16 items, saving the horse as ringtone.
 */
package com.example.horon;

import com.puretechh.soundsentertainment.R;

public class AnimalTest extends SoundScreenTest {
	public AnimalTest() {
		super(Animal.class, 16, 2, R.raw.horse, "horse", RINGTONE);
	}
}
