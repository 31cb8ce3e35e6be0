/*
 * Stand-in for the ad library's AdSize: ad services are not rebuilt here. It only names the two
 * banner kinds that the screens choose between.
 */
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
