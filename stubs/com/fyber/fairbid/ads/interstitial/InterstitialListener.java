package com.fyber.fairbid.ads.interstitial;

import com.fyber.fairbid.ads.ImpressionData;

/**
 * Stand-in for the ad service's interstitial callbacks (see README).
 */
public interface InterstitialListener {
	void onRequestStart(String placementId);

	void onAvailable(String placementId);

	void onUnavailable(String placementId);

	void onShow(String placementId, ImpressionData impressionData);

	void onShowFailure(String placementId, ImpressionData impressionData);

	void onClick(String placementId);

	void onHide(String placementId);
}
