package com.example.horon;

import android.content.Context;

import com.puretechh.soundsentertainment.R;

/**
 * Pictures of the animal screen, in the order of Animal's play cases.
 */
public class animalAdapter extends ImageAdapter {

	/**
	 * Sixteen pictures; adding or reordering one must be matched in Animal's play cases and in
	 * AnimalTest's count of 16.
	 */
	public animalAdapter(Context c) {
		super(c, new int[] { R.drawable.dog, R.drawable.cat, R.drawable.horse,
				R.drawable.donkey, R.drawable.cow, R.drawable.buffalo, R.drawable.sheep,
				R.drawable.goat, R.drawable.camel, R.drawable.lion, R.drawable.monkey,
				R.drawable.wolf, R.drawable.bear, R.drawable.elephants, R.drawable.zebra,
				R.drawable.jackal });
	}
}
