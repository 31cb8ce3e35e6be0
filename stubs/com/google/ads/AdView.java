/*
 * Stand-in for the ad library's banner view: ad services are not rebuilt here. It is an empty
 * view that a layout can hold; loading an ad fetches nothing and shows nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private final AdSize adSize;

	/**
	 * This stub ignores the ad unit id, which the real view requests ads with.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void loadAd(AdRequest request) {
	}
}
