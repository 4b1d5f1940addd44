package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

/**
 * Stand-in for the ad service's rewarded videos (see README): a shown video is watched to the
 * end, then hidden.
 */
public final class Rewarded {
	private static final Placements placements = new Placements();
	private static RewardedListener listener;

	public static void request(String placementId) {
		placements.request(placementId, () -> listener.onAvailable(placementId));
	}

	public static boolean isAvailable(String placementId) {
		return placements.isAvailable(placementId);
	}

	/**
	 * Always completes with userRewarded true here; a real video can end unrewarded when skipped.
	 */
	public static void show(String placementId, Activity activity) {
		if (placements.show(placementId, activity)) {
			listener.onShow(placementId, new ImpressionData());
			listener.onCompletion(placementId, true);
			listener.onHide(placementId);
		}
	}

	public static void setRewardedListener(RewardedListener rewardedListener) {
		listener = rewardedListener;
	}
}
