package com.fyber;

import android.app.Activity;

/**
 * Stand-in for the ad service's SDK entry point: no ad network can be reached here (see README).
 * Starting it needs nothing; the placements in com.fyber.fairbid.ads work without it.
 */
public final class FairBid {
	/**
	 * Does nothing here, unlike the real SDK, which starts its ad networks.
	 */
	public static void start(String appId, Activity activity) {
	}
}
