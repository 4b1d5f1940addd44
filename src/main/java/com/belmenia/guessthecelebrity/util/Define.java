/*
 * Shared constants for the game: ad and account identifiers, score step values, the category
 * names, in-app product ids with their coin amounts and price labels, and a list of other apps.
 * Everything is static final and is read directly, with no instance needed.
 */
package com.belmenia.guessthecelebrity.util;

import com.belmenia.guessthecelebrity.R;

public class Define {
	public static final String appID = "YOUR_APP_ID";
	public static final String appId = "YOUR_APP_ID_2";
	public static final String securityToken = "YOUR_SECURITY_TOKEN";
	public static final String userId = "guessthecelebrity";
	public static final String interstitialID = "YOUR_INTERSTITIAL_ID";
	public static final String rewardID = "YOUR_REWARD_ID";
	/**
	 * All step and score values here are plain integers in the same score units. For example,
	 * stepSkipLevelPackScore (2000) is four times initialScore (500).
	 */
	public static final int stepCompletedScore = 10;
	public static final int gamePlayPackProgress = 50;
	public static final int stepLevelDisplayAd = 10;
	public static final int stepWatchedVideo = 50;
	public static final int stepSkipLevelPackScore = 2000;
	public static final int stepSkipLevelScore = 300;
	public static final int stepRevealedScore = 100;
	public static final int stepRemovedScore = 150;
	public static final int initialScore = 500;
	/**
	 * Seven names. Multi-word names use underscores rather than spaces.
	 */
	public static final String[] nameLevel = {"Actors", "Actresses", "Artists", "Sportspeople", "TV_Personalities","Public_Figures", "Influencers"};
	public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * Each product id is paired by its number with a coinsN amount and a moneyN label below, for
	 * example coins700SKU, coins700 and money700.
	 */
	public static final String coins5000SKU = "guessthecelebrity_5000coins";
	public static final String coins1500SKU = "guessthecelebrity_1500coins";
	public static final String coins700SKU = "guessthecelebrity_700coins";
	public static final String coins15000SKU = "guessthecelebrity_15000coins";
	public static final String coins40000SKU = "guessthecelebrity_40000coins";
	public static final String coins150000SKU = "guessthecelebrity_150000coins";
	
	public static final int coins700 = 700;
	public static final int coins1500 = 1500;
	public static final int coins5000 = 5000;
	public static final int coins15000 = 15000;
	public static final int coins40000 = 40000;
	public static final int coins150000 = 150000;
	
	/**
	 * Price labels are display strings that include the currency sign, not numbers to calculate
	 * with.
	 */
	public static final String money700 = "$0.99";
	
	public static final String money1500 = "$1.49";
	public static final String money5000 = "$2.99";
	public static final String money15000 = "$5.99";
	public static final String money40000 = "$12.99";
	public static final String money150000 = "$29.99";
	/**
	 * otherApp and otherAppPackage both hold three entries, so an index valid in one is valid in
	 * the other.
	 */
	public static final int[] otherApp = {R.drawable.whatstheplayer, R.drawable.whatstheteam, R.drawable.whatsthebadge};
	public static final String[] otherAppPackage = {"com.belmenia.guessthecelebrity", "com.belmenia.whatstheteam", "com.belmenia.whatsthebadge"};

}
