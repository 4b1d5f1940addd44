package com.fyber.fairbid.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad service: the placements of one ad format that are ready to show. A request
 * readies its placement on the main thread's next turn, as a network's answer would arrive.
 */
final class Placements {
	private final Set<String> ready = new HashSet<>();

	void request(String placementId, Runnable onAvailable) {
		// Every request is filled here; the real service can answer that no ad is available.
		new Handler(Looper.getMainLooper()).post(() -> {
			ready.add(placementId);
			onAvailable.run();
		});
	}

	boolean isAvailable(String placementId) {
		return ready.contains(placementId);
	}

	/**
	 * Plays a ready placement, which is then used up: a plain notice on screen stands for the ad.
	 */
	boolean show(String placementId, Activity activity) {
		if (!ready.remove(placementId)) {
			return false;
		}
		Toast.makeText(activity, "Ad: " + placementId, Toast.LENGTH_SHORT).show();
		return true;
	}
}
