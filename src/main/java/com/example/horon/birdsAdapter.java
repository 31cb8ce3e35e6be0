package com.example.horon;

import android.content.Context;

import com.puretechh.soundsentertainment.R;

/**
 * Pictures of the bird screen, in the order of Birds' play cases.
 */
public class birdsAdapter extends ImageAdapter {

	/**
	 * Twelve pictures; BirdsTest expects 12, and Birds' play cases must follow this order.
	 */
	public birdsAdapter(Context c) {
		super(c, new int[] { R.drawable.hen, R.drawable.cock, R.drawable.duck,
				R.drawable.koyal, R.drawable.eagle, R.drawable.sparrow, R.drawable.toucan,
				R.drawable.pigoen, R.drawable.crow, R.drawable.chukar,
				R.drawable.grayfrancolan, R.drawable.kalatetar });
	}
}
