package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

/**
 * Stand-in for the ad service's interstitial ads (see README): a shown ad plays through the
 * listener and is hidden at once.
 */
public final class Interstitial {
	private static final Placements placements = new Placements();
	private static InterstitialListener listener;

	public static void request(String placementId) {
		placements.request(placementId, () -> listener.onAvailable(placementId));
	}

	public static boolean isAvailable(String placementId) {
		return placements.isAvailable(placementId);
	}

	/**
	 * Shows and hides at once, never calling onShowFailure or onClick; a real ad stays until
	 * closed.
	 */
	public static void show(String placementId, Activity activity) {
		if (placements.show(placementId, activity)) {
			listener.onShow(placementId, new ImpressionData());
			listener.onHide(placementId);
		}
	}

	public static void setInterstitialListener(InterstitialListener interstitialListener) {
		listener = interstitialListener;
	}
}
