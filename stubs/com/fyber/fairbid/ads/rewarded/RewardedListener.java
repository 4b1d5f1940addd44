package com.fyber.fairbid.ads.rewarded;

import com.fyber.fairbid.ads.ImpressionData;

/**
 * Stand-in for the ad service's rewarded video callbacks (see README).
 */
public interface RewardedListener {
	void onRequestStart(String placementId);

	void onAvailable(String placementId);

	void onUnavailable(String placementId);

	void onShow(String placementId, ImpressionData impressionData);

	void onShowFailure(String placementId, ImpressionData impressionData);

	void onCompletion(String placementId, boolean userRewarded);

	void onClick(String placementId);

	void onHide(String placementId);
}
