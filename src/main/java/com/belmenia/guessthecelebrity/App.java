/*
 * Keeps one billing connection for the whole process and bridges it to the game. onCreate
 * connects, then asks the store for the details of every SKU in DEFAULT_PRICES; the answers fill
 * skuDetails, which both getLocalizedPrice and purchase read. A purchase can start only for a SKU
 * whose details have arrived. When the store reports delivered purchases, each one goes to the
 * listener and is then consumed, whether or not a listener is set.
 */
package com.belmenia.guessthecelebrity;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.belmenia.guessthecelebrity.util.Define;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The application: talks to the store's billing client for the six coin packs. Store prices
 * replace the Define prices once the store has sent them; a delivered purchase goes to the
 * listener MainActivity sets, then is consumed so that the pack can be bought again.
 */
public class App extends Application implements PurchasesUpdatedListener {
	/**
	 * Keyed by SKU. Its key set is also the list of SKUs sent to the store, so a new pack needs an
	 * entry here to be priced or bought.
	 */
	private static final Map<String, String> DEFAULT_PRICES = new HashMap<>();

	static {
		DEFAULT_PRICES.put(Define.coins700SKU, Define.money700);
		DEFAULT_PRICES.put(Define.coins1500SKU, Define.money1500);
		DEFAULT_PRICES.put(Define.coins5000SKU, Define.money5000);
		DEFAULT_PRICES.put(Define.coins15000SKU, Define.money15000);
		DEFAULT_PRICES.put(Define.coins40000SKU, Define.money40000);
		DEFAULT_PRICES.put(Define.coins150000SKU, Define.money150000);
	}

	/**
	 * Filled asynchronously by the details query and empty until the store answers, so early
	 * lookups fall back to DEFAULT_PRICES or refuse to buy.
	 */
	private final Map<String, SkuDetails> skuDetails = new HashMap<>();
	private BillingClient billingClient;
	private Consumer<Purchase> listener;

	@Override
	public void onCreate() {
		super.onCreate();
		billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult result) {
				// Only a successful connection starts the details query; on any other code the map
				// stays empty and every price comes from DEFAULT_PRICES.
				if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
							.setSkusList(new ArrayList<>(DEFAULT_PRICES.keySet())).build();
					billingClient.querySkuDetailsAsync(params, (detailsResult, details) -> {
						// Only the list is checked, not the response code; a null list leaves the
						// map as it was.
						if (details != null) {
							for (SkuDetails detail : details) {
								skuDetails.put(detail.getSku(), detail);
							}
						}
					});
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	public void setListener(Consumer<Purchase> listener) {
		this.listener = listener;
	}

	/**
	 * Gives the store's formatted price once details for the SKU exist, else the Define price; a
	 * SKU in neither map yields null.
	 */
	public String getLocalizedPrice(String sku) {
		SkuDetails detail = skuDetails.get(sku);
		return detail != null ? detail.getPrice() : DEFAULT_PRICES.get(sku);
	}

	public void purchase(Activity activity, String sku) {
		SkuDetails detail = skuDetails.get(sku);
		// The flow cannot be built without the SKU's details, so the player gets a toast and no
		// store screen opens.
		if (detail == null) {
			Toast.makeText(activity, "The store is not available right now. Nothing was bought.", Toast.LENGTH_LONG).show();
			return;
		}
		billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(detail).build());
	}

	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
		// Cancelled or failed results, and an OK result with no list, credit nothing.
		if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
			return;
		}
		for (Purchase purchase : purchases) {
			// Purchases in any other state, such as pending, are neither credited nor consumed.
			if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
				if (listener != null) {
					// Coins are handed over before consumption is requested, so a purchase is
					// credited even if the later consume does not succeed.
					listener.accept(purchase);
				}
				// Consuming the token lets the same one-time pack be bought again.
				billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
						(consumeResult, token) -> {
						});
			}
		}
	}
}
