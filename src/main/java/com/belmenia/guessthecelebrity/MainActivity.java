/*
 * Runs a three-screen picture word game inside one activity: a pack list, a level grid for the
 * chosen pack, and a play screen where the player taps letter tiles to fill answer slots under a
 * picture. Screens change by animating action bars and content panels, and currentScreenIndex (0
 * to 2) records the depth so back navigation knows which way to go. Pack and level progress is
 * kept in the SQL manager and mirrored into the two adapters, while the coin balance lives under
 * "score" in shared preferences. Solving levels, hints, pack unlocks, rewarded videos and
 * purchases delivered through the App listener all change that balance. Tile taps, their
 * animations and the hint dialog all share listLetter, listLetterSolution, currentLevel and
 * isAnimationRunning.
 */
package com.belmenia.guessthecelebrity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.belmenia.guessthecelebrity.adapter.LevelAdapter;
import com.belmenia.guessthecelebrity.adapter.ListMatchAdapter;
import com.belmenia.guessthecelebrity.global.AnimationFactory;
import com.belmenia.guessthecelebrity.global.LetterSolutionView;
import com.belmenia.guessthecelebrity.global.LetterView;
import com.belmenia.guessthecelebrity.model.LevelObject;
import com.belmenia.guessthecelebrity.model.TypeMatch;
import com.belmenia.guessthecelebrity.util.Define;
import com.belmenia.guessthecelebrity.util.SQLManagerWhatTheTeam;
import com.belmenia.guessthecelebrity.util.ToolUtil;
import com.belmenia.guessthecelebrity.util.TranformScreen;
import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sileria.android.view.HorzListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Receives tile taps from LetterView and slot taps from LetterSolutionView. Its billing handler
 * callbacks only log; coins from purchases arrive through the listener set in initInApps.
 */
public class MainActivity extends Activity implements LetterView.LetterViewOnClickInterface, LetterSolutionView.LetterSolutionViewInterface, BillingProcessor.IBillingHandler {
	// screen 1
	private RelativeLayout actionbar1;
	/**
	 * Panel of the pack list screen, slid in by the delayed entrance animation in initEvent.
	 */
	private RelativeLayout content1;
	/**
	 * Background shows the stored sound flag and is swapped each time the flag is toggled.
	 */
	private Button soundonoff;

	/**
	 * Pack list, filled once in initView from sqlManager.getAllMatch.
	 */
	private ListView mListView;
	private ListMatchAdapter matchAdapter;
	/**
	 * Store for packs and levels, created before initView reads from it and closed in onDestroy.
	 */
	private SQLManagerWhatTheTeam sqlManager;

	// screen 2
	private RelativeLayout actionbar2;
	private RelativeLayout content2;
	private Button btnBack2;
	/**
	 * Level grid of the open pack; its adapter is replaced on every initMatch.
	 */
	private GridView mGridLevel;

	// screen 3

	private RelativeLayout actionbar3;
	private RelativeLayout content3;
	private Button btnBack3;

	/**
	 * Container rebuilt for every level, holding the letter tiles, the joker button, the solution
	 * strip and the answer slots, all placed by absolute margins.
	 */
	private RelativeLayout bottomControl;
	/**
	 * Strip behind the answer slots; its background switches to the wrong-answer drawable for 500
	 * ms after a wrong full answer.
	 */
	private RelativeLayout solutionLayout;
	private TextView titlebar3;

	/**
	 * Levels of the pack last opened; correctLevel addresses its rows as getIndex() - 1.
	 */
	private LevelAdapter levelAdapter;
	private Context mContext;
	/**
	 * Grid position of the level being played; correctLevel advances it when a next level exists,
	 * so the next-level button loads that level.
	 */
	private int currentIndexLevel;
	/**
	 * 0 for the pack list, 1 for the level grid, 2 for the play screen; onBackPressed picks its
	 * action from this value.
	 */
	private int currentScreenIndex;
	/**
	 * Set by correctLevel when the solved level is the last in the grid; read later by the
	 * next-level button.
	 */
	private boolean isFinal;
	/**
	 * Solves this session; every fifth solve shows the rate button in the result dialog.
	 */
	private int numberCorrect = 0;
	SharedPreferences sharedpreferences;
	/**
	 * txtScore and txtScore1 show the same balance on different screens, so every balance change
	 * rewrites both.
	 */
	private TextView txtScore;

	private TextView txtScore1;
	private RelativeLayout buyCoins;
	private RelativeLayout buyCoins1;
	/**
	 * Chooses which of imgLevel1 and imgLevel2 gets the next picture; each load toggles it, so the
	 * flip after a solve reveals the freshly filled face.
	 */
	private boolean usingimg1 = false;

	private HorzListView listviewOtherApp;
	private RelativeLayout rltOtherApp;

	/**
	 * Solves this session; an interstitial is tried whenever it reaches a multiple of
	 * Define.stepLevelDisplayAd.
	 */
	private int countLevelCorrect = 0;

	/**
	 * Written only by consumeItem.
	 */
	String ITEM_SKU = "";

	/**
	 * Released in onDestroy when non-null.
	 */
	BillingProcessor bp;

	private ImageView imgLevel1;
	private ImageView imgLevel2;
	/**
	 * Holds the two picture faces; its displayed child decides usingimg1 when a level is opened
	 * from the grid.
	 */
	private ViewAnimator viewAnimator;
	/**
	 * Asset folder of the pictures, taken from the title of the pack opened in initMatch.
	 */
	private String nameFolder;

	private LevelObject currentLevel;
	/**
	 * Tiles indexed by their letter index; when a tile moves, its entry is replaced by a fresh
	 * copy at the same index, so indexLetterView stays valid.
	 */
	private List<LetterView> listLetter;
	/**
	 * Slots in answer order; a slot that gives its letter back is replaced by a fresh empty slot
	 * at the same index.
	 */
	private List<LetterSolutionView> listLetterSolution;

	/**
	 * Raised while a tile or slot animation runs; both tap handlers return early while it is set.
	 */
	private boolean isAnimationRunning;

	private static final String TAG = "alex.morgan";





	/**
	 * Order matters: the database is seeded before initView reads the pack list, and the
	 * preferences and mContext are assigned before initView reads the score and the sound flag.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		sqlManager = new SQLManagerWhatTheTeam(this);
		// On the first run, when no database exists, adds one pack per Define.nameLevel entry and
		// passes i == 0 as the flag, so only the first pack gets it set.
		if (!sqlManager.checkDatabase()) {
			for (int i = 0; i < Define.nameLevel.length; i++) {
				sqlManager.addMatch(new TypeMatch(Define.nameLevel[i], 0, i == 0, i));
			}
		}

		// Private preferences file holding "score" and the per-pack "createdMatch" flags.
		sharedpreferences = getSharedPreferences("WhatTheTeamPrefer", Context.MODE_PRIVATE);
		// The sound pool is prepared before any tap sound can play.
		ToolUtil.initSoundPool(this);
		mContext = this;
		currentScreenIndex = 0;
		initInApps();
		initView();
		initEvent();

		// The ad SDK is started before the rewarded and interstitial requests made by the next two
		// calls.
		FairBid.start("YOUR_FAIRBID_APP_ID", this);

		prepareADs();
		prepareInterstitial();


	}


	/**
	 * Requests an interstitial and sets its listener. onHide calls this method again, so a new ad
	 * is requested each time one closes, and the listener is set anew each time.
	 */
	private void prepareInterstitial() {

		Interstitial.request("YOUR_INTERSTITIAL_PLACEMENT_ID");

		Interstitial.setInterstitialListener(new InterstitialListener() {

			public void onRequestStart(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when the ad request starts
			}

			public void onAvailable(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when the ad is available
			}

			public void onUnavailable(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when the ad is no longer available
			}

			public void onShow(@NonNull final String s, @NonNull final ImpressionData impressionData) {
				// Optional callback. A new user impression is passed here
			}

			public void onShowFailure(@NonNull final String s, @NonNull final ImpressionData impressionData) {
				// Optional callback. A show failure is passed here
			}

			public void onClick(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when this ad is clicked
			}

			public void onHide(@NonNull final String s) {
				// Requests the next interstitial as soon as the shown one is hidden.
				MainActivity.this.prepareInterstitial();
			}
		});


	}

	/**
	 * Requests a rewarded video and sets its listener. Only a completed view credits coins and
	 * requests the next video; a view dismissed early does neither.
	 */
	private void prepareADs() {

		Rewarded.request("YOUR_REWARDED_PLACEMENT_ID");
		Rewarded.setRewardedListener(new RewardedListener() {

			public void onRequestStart(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when the ad request starts
			}

			public void onAvailable(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when the ad is available



			}

			public void onUnavailable(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when the ad is no longer available
			}

			public void onShow(@NonNull final String s,
							   @NonNull final ImpressionData impressionData) {
				// Optional callback. A new user impression is passed here
			}

			public void onShowFailure(@NonNull final String s,
									  @NonNull final ImpressionData impressionData) {
				// Optional callback. A show failure is passed here
			}

			@Override
			public void onCompletion(@NonNull String s, boolean b) {
				// A true flag means the video was watched to the end.
				if (b) {
					new AlertDialog.Builder(mContext, R.style.AppTheme).setTitle("Video Reward").setMessage("You have earned 50 Coins").setPositiveButton("Okay", (di, which) -> {
						ToolUtil.playTapMenu(mContext);
						di.dismiss();
					}).setCancelable(true).show();
					SharedPreferences.Editor editor = sharedpreferences.edit();
					// Reads, adds and writes back, using Define.initialScore when no balance is
					// stored yet; a stored 120 becomes 120 + Define.stepWatchedVideo.
					editor.putInt("score", sharedpreferences.getInt("score", Define.initialScore) + Define.stepWatchedVideo);
					editor.apply();
					txtScore.setText("" + sharedpreferences.getInt("score", Define.initialScore));
					txtScore1.setText("" + sharedpreferences.getInt("score", Define.initialScore));

					// The next video is requested only after a rewarded completion.
					prepareADs();

				} else {
					// The placement was dismissed before the video ended
				}

			}

			public void onClick(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when this ad is clicked
			}

			public void onHide(@NonNull final String s) {
				// Optional callback. The provided placement ID is passed here when the ad is hidden
			}
		});
	}


	@Override
	protected void onResume() {
		super.onResume();



	}

	/**
	 * Only stores the product id in ITEM_SKU.
	 */
	public void consumeItem(String skuID) {
		ITEM_SKU = skuID;

	}

	/**
	 * Registers the purchase listener on App. The first branch whose product id appears in the
	 * purchase's SKU list adds its amount, and unknown ids change nothing. When no balance is
	 * stored yet, these branches start from 500 rather than Define.initialScore, so a stored 300
	 * plus the 700 pack gives 1000.
	 */
	public void initInApps() {
		((App) getApplication()).setListener(purchase -> {

			if (purchase.getSkus().contains("guessthecelebrity_700coins")) {
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putInt("score", sharedpreferences.getInt("score", 500) + 700);
				editor.apply();
				txtScore.setText("" + sharedpreferences.getInt("score", 500));
				txtScore1.setText("" + sharedpreferences.getInt("score", 500));
			} else if (purchase.getSkus().contains("guessthecelebrity_1500coins")) {
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putInt("score", sharedpreferences.getInt("score", 500) + 1500);
				editor.apply();
				txtScore.setText("" + sharedpreferences.getInt("score", 500));
				txtScore1.setText("" + sharedpreferences.getInt("score", 500));
			} else if (purchase.getSkus().contains("guessthecelebrity_5000coins")) {
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putInt("score", sharedpreferences.getInt("score", 500) + 5000);
				editor.apply();
				txtScore.setText("" + sharedpreferences.getInt("score", 500));
				txtScore1.setText("" + sharedpreferences.getInt("score", 500));
			} else if (purchase.getSkus().contains("guessthecelebrity_15000coins")) {
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putInt("score", sharedpreferences.getInt("score", 500) + 15000);
				editor.apply();
				txtScore.setText("" + sharedpreferences.getInt("score", 500));
				txtScore1.setText("" + sharedpreferences.getInt("score", 500));
			} else if (purchase.getSkus().contains("guessthecelebrity_40000coins")) {

				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putInt("score", sharedpreferences.getInt("score", 500) + 40000);
				editor.apply();
				txtScore.setText("" + sharedpreferences.getInt("score", 500));
				txtScore1.setText("" + sharedpreferences.getInt("score", 500));

			} else if (purchase.getSkus().contains("guessthecelebrity_150000coins")) {
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putInt("score", sharedpreferences.getInt("score", 500) + 150000);
				editor.apply();
				txtScore.setText("" + sharedpreferences.getInt("score", 500));
				txtScore1.setText("" + sharedpreferences.getInt("score", 500));
			}

		});


	}

	/**
	 * Looks up the views of all three screens once, sets fonts and the score labels, and fills the
	 * pack list and the strip of other apps.
	 */
	public void initView() {
		actionbar1 = findViewById(R.id.actionbar1);
		TextView tv1 = findViewById(R.id.title_bar1);
		soundonoff = findViewById(R.id.btnSoundOnOff);
		// The sound button starts with the background that matches the stored flag.
		if (ToolUtil.isSoundOn(mContext)) {
			soundonoff.setBackgroundResource(R.drawable.sound_on_bg);
		} else {
			soundonoff.setBackgroundResource(R.drawable.sound_off_bg);
		}
		ToolUtil.setFontTextView(tv1, MainActivity.this);
		rltOtherApp = findViewById(R.id.rltOtherApp);
		actionbar2 = findViewById(R.id.actionbar2);
		TextView tv2 = findViewById(R.id.title_bar2);
		btnBack2 = findViewById(R.id.btnback2);

		ToolUtil.setFontTextView(tv2, MainActivity.this);

		actionbar3 = findViewById(R.id.actionbar3);
		titlebar3 = findViewById(R.id.title_bar3);
		btnBack3 = findViewById(R.id.btnback3);
		txtScore = findViewById(R.id.score_coint);
		txtScore.setText("" + sharedpreferences.getInt("score", Define.initialScore));

		txtScore1 = findViewById(R.id.score_coint1);
		txtScore1.setText("" + sharedpreferences.getInt("score", Define.initialScore));
		ToolUtil.setFontTextViewLikeIOS(txtScore, mContext);
		ToolUtil.setFontTextViewLikeIOS(txtScore1, mContext);

		buyCoins = findViewById(R.id.buycoins);
		buyCoins1 = findViewById(R.id.buycoins1);

		ToolUtil.setFontTextView(titlebar3, MainActivity.this);
		content1 = findViewById(R.id.content1);
		mListView = findViewById(R.id.listViewMatch);

		// Pack rows are read once; later changes reach them through matchAdapter update calls and
		// notifyDataSetChanged.
		List<TypeMatch> listMatch = sqlManager.getAllMatch();
		matchAdapter = new ListMatchAdapter(MainActivity.this, listMatch);
		mListView.setAdapter(matchAdapter);

		listviewOtherApp = findViewById(R.id.listviewHoz);

		listviewOtherApp.setAdapter(mRowAdapter);

		// The click position indexes Define.otherAppPackage, while mRowAdapter draws icons from
		// Define.otherApp by the same position, so the two arrays must stay in the same order and
		// length.
		listviewOtherApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				openOtherApp(Define.otherAppPackage[position]);

			}
		});

		content2 = findViewById(R.id.content2);
		mGridLevel = findViewById(R.id.gridview);

		content3 = findViewById(R.id.content3);
		imgLevel1 = findViewById(R.id.imgLevel1);
		imgLevel2 = findViewById(R.id.imgLevel2);
		viewAnimator = findViewById(R.id.viewFlipper);

		bottomControl = findViewById(R.id.bottomControl);
	}

	/**
	 * Wires the back buttons, sound toggle, grid and list clicks and the shop buttons, and
	 * schedules the entrance animation of the first screen.
	 */
	public void initEvent() {

		txtScore.setText("" + sharedpreferences.getInt("score", Define.initialScore));
		txtScore1.setText("" + sharedpreferences.getInt("score", Define.initialScore));
		btnBack2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToolUtil.playTapMenu(mContext);
				backFromScreen2();

			}
		});

		btnBack3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ToolUtil.playTapMenu(mContext);

				backFromScreen3();

			}
		});
		soundonoff.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Turning sound on plays a tap to confirm; turning it off stays silent because the
				// flag is cleared first.
				if (ToolUtil.isSoundOn(mContext)) {
					// turnoff sound

					soundonoff.setBackgroundResource(R.drawable.sound_off_bg);
					ToolUtil.setSoundIsEnable(false, mContext);
				} else {

					soundonoff.setBackgroundResource(R.drawable.sound_on_bg);

					ToolUtil.setSoundIsEnable(true, mContext);
					ToolUtil.playTapMenu(mContext);
				}
			}
		});

		// Slides the first screen's bar and content in 200 ms after start.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				ToolUtil.showAnimationFromLeft(actionbar1);
				ToolUtil.showAnimationFromRight(content1);

			}
		}, 200);

		// Only open or resolved levels can be played; locked ones show a toast.
		mGridLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				ToolUtil.playTapMenu(mContext);
				LevelObject level = (LevelObject) levelAdapter.getItem(pos);
				if (level.isOpen() || level.isResolved()) {
					currentIndexLevel = pos;

					// The depth is raised here rather than through gotoScreen3, because
					// initLevelScreen runs the screen-2-to-3 animation itself.
					currentScreenIndex = currentScreenIndex + 1;
					// Displayed child 0 sends the picture to imgLevel1 and child 1 to imgLevel2;
					// entering from the grid does not flip the animator, so the picture goes to
					// the chosen face directly.
					int indexDisplayView = viewAnimator.getDisplayedChild();
					if (indexDisplayView == 0) {
						usingimg1 = true;
					} else if (indexDisplayView == 1) {
						usingimg1 = false;
					}
					initLevelScreen(level, true);
				} else {
					Toast.makeText(mContext, "Level Locked! You must complete all previous levels to unlock it!", Toast.LENGTH_LONG).show();

				}

			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {

				// All pack clicks go through initMatch, which handles both open and locked packs.
				initMatch(position);

			}
		});

		buyCoins.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showDialogBuyCoins();
			}
		});


		buyCoins1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogBuyCoins();
			}
		});


	}

	/**
	 * Opens the pack at list position index. The first time a pack is opened, its levels are built
	 * from the string array resource named after the pack title and inserted into the store. Later
	 * opens load them from the store. A locked pack instead gets a dialog offering to unlock it
	 * for Define.stepSkipLevelPackScore coins.
	 */
	public void initMatch(int index) {

		TypeMatch match = (TypeMatch) matchAdapter.getItem(index);

		if (match.isOpen()) {

			// Pictures of this pack are later read from the asset folder with this name.
			nameFolder = match.getTitle();
			ToolUtil.playTapMenu(mContext);
			SharedPreferences.Editor editor = sharedpreferences.edit();

			// The flag is keyed by list position rather than by pack id, so it assumes a pack
			// keeps its list position.
			if (sharedpreferences.getBoolean("createdMatch" + index, false) == false) {
				List<LevelObject> listLevel = new ArrayList<>();
				try {
					// getIdentifier returns 0 when no array has that name; getStringArray then
					// throws, the catch below swallows it, the flag stays unset, levelAdapter
					// keeps its previous value, and gotoScreen2 still runs.
					int idResource = mContext.getResources().getIdentifier(match.getTitle(), "array", mContext.getPackageName());

					String[] array = mContext.getResources().getStringArray(idResource);
					// Level i of the array gets index and order i + 1, and only the first level is
					// created open.
					for (int i = 0; i < array.length; i++) {

						LevelObject levelObject;
						if (i == 0) {

							levelObject = new LevelObject(i + 1, array[i], true, false, match.getIdMatch(), i + 1);

						} else {

							levelObject = new LevelObject(i + 1, array[i], false, false, match.getIdMatch(), i + 1);
						}


						// addLevel returning -1 leaves the idLevel given to the constructor
						// unchanged.
						int idLevel = sqlManager.addLevel(levelObject, match.getIdMatch());
						if (idLevel != -1) {

							levelObject.setIdLevel(idLevel);
						}

						listLevel.add(levelObject);


					}

					levelAdapter = new LevelAdapter(mContext, listLevel);
					mGridLevel.setAdapter(levelAdapter);
					// The flag is written only after every level was inserted, so a pack whose
					// build threw is rebuilt on the next tap.
					editor.putBoolean("createdMatch" + index, true);
					editor.apply();
				} catch (Exception e) {
					;
				}
			} else {

				// Later opens read the stored levels with their open and resolved state.
				List<LevelObject> listLevel = sqlManager.getListLevelByMatch(match.getIdMatch());
				levelAdapter = new LevelAdapter(mContext, listLevel);
				mGridLevel.setAdapter(levelAdapter);
			}

			// Both the built and the loaded path move on to the level grid.
			gotoScreen2();
		} else {
			ToolUtil.playTapMenu(mContext);
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
			builder.setTitle("Level Pack Locked");
			builder.setMessage("Complete 50% of the words in previous pack to unlock, or unlock now for 2000 coins");
			builder.setCancelable(true);
			builder.setNegativeButton("Unlock with 2000 coins",
					(di, id) -> {
						ToolUtil.playTapMenu(mContext);
						// The unlock runs only when the balance covers the whole charge, so the
						// balance cannot drop below zero here.
						if (sharedpreferences.getInt("score", Define.initialScore) >= Define.stepSkipLevelPackScore) {
							// Opens the pack in the store and in its list row, then charges the
							// coins; the pack itself is opened by a further tap.
							sqlManager.updateMatchIsOpen(match.getIdMatch(), true);
							matchAdapter.updateIsOpen(index, true);
							SharedPreferences.Editor editor = sharedpreferences.edit();
							editor.putInt("score", sharedpreferences.getInt("score", Define.initialScore) - Define.stepSkipLevelPackScore);
							editor.apply();
							txtScore.setText("" + sharedpreferences.getInt("score", Define.initialScore));
							txtScore1.setText("" + sharedpreferences.getInt("score", Define.initialScore));
							ToolUtil.playSuccess2000(mContext);
						} else {
							// Short of coins, a second dialog offers the shop through its OK
							// button.
							android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(mContext);
							builder2.setTitle("Info");
							builder2.setMessage("You don't have enough coins at the moment. You can get new coins in the shop");
							builder2.setCancelable(true);
							builder2.setNegativeButton("OK",
									(d, which) -> {


										showDialogBuyCoins();

										ToolUtil.playTapMenu(mContext);
										d.cancel();
										d.dismiss();
									});
							builder2.setPositiveButton("Cancel", (d, which) -> {
								ToolUtil.playTapMenu(mContext);
								d.cancel();
								d.dismiss();
							});

							android.app.AlertDialog alertInfo = builder2.create();
							alertInfo.show();
						}
						di.dismiss();


					});
			builder.setPositiveButton("Ok", (di, id) -> {
				ToolUtil.playTapMenu(mContext);
				di.cancel();
				di.dismiss();
			});

			android.app.AlertDialog alert = builder.create();
			alert.show();

		}

	}

	/**
	 * Resets the per-level hint flags, loads the picture into the face chosen by usingimg1 and
	 * toggles it, sets the title and rebuilds the tile area. Opening from the grid passes true to
	 * slide screen 2 out; the next-level button passes false and flips the animator instead.
	 */
	public void initLevelScreen(LevelObject level, boolean isHaveAnimation) {

		currentLevel = level;
		// Clearing both flags makes the remove hint available again and lifts the block on slot
		// taps that the reveal hint sets.
		level.setUserRemoveLetter(false);
		level.setUserRevertLetter(false);
		Log.e(TAG, "" + viewAnimator.getDisplayedChild());
		if (usingimg1) {

			// The asset path is folder/name plus "1.jpg"; a picture that cannot be read gives a
			// null bitmap and an empty face.
			imgLevel1.setImageBitmap(decodeBitmapFromAsset(nameFolder + "/" + level.getNameImage() + "1" + ".jpg"));
			usingimg1 = false;

		} else {
			imgLevel2.setImageBitmap(decodeBitmapFromAsset(nameFolder + "/" + level.getNameImage() + "1" + ".jpg"));
			usingimg1 = true;
		}

		titlebar3.setText("Level " + level.getIndex());

		initBottomControl(level);
		if (isHaveAnimation) {
			ToolUtil.hideAnimationToRight(actionbar2, actionbar3);
			ToolUtil.hideAnimationToLeft(content2, content3, viewAnimator, bottomControl);
		}

	}


	/**
	 * Lays out the first half of getLetterAnswer as the top row with the joker button to its right
	 * spanning both rows, the remaining letters as the bottom row, then the solution strip and one
	 * empty slot per getLengthResult above them.
	 */
	public void initBottomControl(LevelObject level) {
		bottomControl.removeAllViews();
		listLetter = new ArrayList<>();
		listLetterSolution = new ArrayList<>();
		int LetterViewMargin = (int) mContext.getResources().getDimension(R.dimen.letter_maginr);
		// The top row holds n/2 tiles plus the joker, which makes n/2 + 1 cells and n/2 + 2
		// margins. With width 720, margin 10 and 12 letters: (720 - 10 * 8) / 7 = 91. For odd n
		// the bottom row gets the extra tile, filling the same number of cells.
		int sizeLetter = (TranformScreen.getWidth(mContext) - LetterViewMargin * (2 + level.getLetterAnswer().size() / 2)) / (1 + level.getLetterAnswer().size() / 2);


		//get Height of bottom control
		int heightBottomControl = (int) mContext.getResources().getDimension(R.dimen.bottomcontrol_height);
		if (getResources().getBoolean(R.bool.isTablet)) {

			// On tablets the area is four tiles tall, and the picture becomes a square as wide as
			// the screen height minus two picture margins and this height, centred horizontally.
			heightBottomControl = 4 * sizeLetter; // 4 letterView
			ViewGroup.LayoutParams params = bottomControl.getLayoutParams();
			params.height = heightBottomControl;
			bottomControl.setLayoutParams(params);

			RelativeLayout.LayoutParams lpViewAnimator = (RelativeLayout.LayoutParams) viewAnimator.getLayoutParams();
			lpViewAnimator.height = TranformScreen.getHeight(mContext) - ((int) mContext.getResources().getDimension(R.dimen.imglevelmagrgin)) * 2 - heightBottomControl;
			lpViewAnimator.width = TranformScreen.getHeight(mContext) - ((int) mContext.getResources().getDimension(R.dimen.imglevelmagrgin)) * 2 - heightBottomControl;
			lpViewAnimator.leftMargin = (TranformScreen.getWidth(mContext) - lpViewAnimator.width) / 2;
			viewAnimator.setLayoutParams(lpViewAnimator);

		}
		//end

		int firstbottomMargin = heightBottomControl - (2 * sizeLetter + (int) (2.5f * LetterViewMargin));
		int currentLeftMargin = LetterViewMargin;
		for (int i = 0; i < level.getLetterAnswer().size(); i++) {


			// Letters before n/2 form the top row; the loop below takes the rest.
			if (i < level.getLetterAnswer().size() / 2) {


				LetterView letterView = new LetterView(mContext, i, level.getLetterAnswer().get(i), currentLeftMargin, firstbottomMargin, sizeLetter,
						sizeLetter);
				letterView.setLetterInterface(MainActivity.this);
				listLetter.add(letterView);
				bottomControl.addView(letterView);

				currentLeftMargin = currentLeftMargin + LetterViewMargin + sizeLetter;
			}

		}


		// The joker is one cell wide and two rows plus one margin tall, placed where the top row
		// ended.
		RelativeLayout imgJoker = new RelativeLayout(MainActivity.this);
		RelativeLayout.LayoutParams paramImg = new RelativeLayout.LayoutParams(sizeLetter, 2 * sizeLetter + LetterViewMargin);
		paramImg.setMargins(currentLeftMargin, firstbottomMargin, 0, 0);
		imgJoker.setBackgroundResource(R.drawable.btn_joker_bg);
		imgJoker.setClickable(true);
		imgJoker.setLayoutParams(paramImg);
		bottomControl.addView(imgJoker);

		imgJoker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialogHelper();
			}
		});

		//add bottom row
		int secondBottomMargin = firstbottomMargin + sizeLetter + LetterViewMargin;
		// The bottom row starts again at the left margin, one tile and one margin below the top
		// row.
		currentLeftMargin = LetterViewMargin;
		for (int i = 0; i < level.getLetterAnswer().size(); i++) {


			if (i >= level.getLetterAnswer().size() / 2) {

				LetterView letterView = new LetterView(mContext, i, level.getLetterAnswer().get(i), currentLeftMargin, secondBottomMargin, sizeLetter,
						sizeLetter);

				listLetter.add(letterView);
				letterView.setLetterInterface(MainActivity.this);
				bottomControl.addView(letterView);

				currentLeftMargin = currentLeftMargin + LetterViewMargin + sizeLetter;
			}

		}

		// add text view

		solutionLayout = new RelativeLayout(MainActivity.this);
		// The strip height is width * 111 / 649, so a 720 px wide screen gives 123.
		int solutionheight = (int) (TranformScreen.getWidth(mContext) * 111 / 649f);
		RelativeLayout.LayoutParams paramsLayout = new RelativeLayout.LayoutParams(TranformScreen.getWidth(mContext), solutionheight);

		solutionLayout.setBackgroundResource(R.drawable.bg_solution);
		// Puts the strip above the tiles; with height 364, tile 91, margin 10 and strip 123: 364 -
		// (182 + 35) - 123 = 24.
		int bottomMarginLayout = heightBottomControl - (2 * sizeLetter + (int) (3.5f * LetterViewMargin)) - solutionheight;

		paramsLayout.setMargins(0, bottomMarginLayout, 0, 0);
		solutionLayout.setLayoutParams(paramsLayout);
		//add margin left
		int numberPXMarginLeft = (int) (TranformScreen.getWidth(mContext) * 25 / 649f);
		// Each slot shares the width left after the side insets and L + 1 margins, where L is
		// getLengthResult. With width 720, margin 10 and L = 5, the inset is 27 and the slot size
		// is (720 - 54 - 60) / 5 = 121.
		int sizeLetterTextView = (TranformScreen.getWidth(mContext) - (numberPXMarginLeft * 2) - (level.getLengthResult() + 1) * LetterViewMargin)
				/ level.getLengthResult();
		int maxSizeTextView = (int) (TranformScreen.getWidth(mContext) * 70 / 649f);
		// Slots are capped at width * 70 / 649 and then centred. In the example the cap is 77 and
		// the first left is 360 - (385 + 40) / 2 = 148.
		if (sizeLetterTextView > maxSizeTextView) {
			sizeLetterTextView = maxSizeTextView;
			currentLeftMargin = TranformScreen.getWidth(mContext) / 2 - (sizeLetterTextView * level.getLengthResult() + (level.getLengthResult() - 1) * LetterViewMargin) / 2;
		} else {
			currentLeftMargin = numberPXMarginLeft + LetterViewMargin;
		}


		// Centres the slots vertically in a band of width * 103 / 649 starting at the strip's top.
		int margintop = ((int) (TranformScreen.getWidth(mContext) * 103 / 649f)) / 2 - sizeLetterTextView / 2 + bottomMarginLayout;

		// The strip is added before the slots so the slots draw above it.
		bottomControl.addView(solutionLayout);

		// Slots start empty and unused, one per getLengthResult.
		for (int i = 0; i < level.getLengthResult(); i++) {



			LetterSolutionView letterSolutionView = new LetterSolutionView(mContext, i, "", currentLeftMargin, margintop, sizeLetterTextView,
					sizeLetterTextView);
			listLetterSolution.add(letterSolutionView);
			letterSolutionView.setInterfaceClick(MainActivity.this);
			currentLeftMargin = currentLeftMargin + LetterViewMargin + sizeLetterTextView;
			bottomControl.addView(letterSolutionView);
		}


	}

	/**
	 * Raises the depth and slides screen 1 out and screen 2 in.
	 */
	public void gotoScreen2() {
		currentScreenIndex = currentScreenIndex + 1;

		ToolUtil.hideAnimationToRight(actionbar1, actionbar2);

		ToolUtil.hideAnimationToLeft(content1, content2);
	}

	/**
	 * Raises the depth and slides screen 2 out and screen 3 in.
	 */
	public void gotoScreen3() {
		currentScreenIndex = currentScreenIndex + 1;

		ToolUtil.hideAnimationToRight(actionbar2, actionbar3);

		ToolUtil.hideAnimationToLeft(content2, content3);
	}

	/**
	 * Refreshes both adapters so the grid and the list show progress made during play, then
	 * animates back to the level grid.
	 */
	public void backFromScreen3() {
		currentScreenIndex = currentScreenIndex - 1;
		if (levelAdapter != null) {

			levelAdapter.notifyDataSetChanged();
		}

		if (matchAdapter != null) {
			matchAdapter.notifyDataSetChanged();
		}

		ToolUtil.hideAnimationToRight(actionbar3, actionbar2);
		ToolUtil.hideAnimationFromScreen3(viewAnimator, bottomControl, content3, content2);


	}

	/**
	 * Lowers the depth, slides back to the pack list, and refreshes its rows so a newly opened
	 * pack or a new percent shows up.
	 */
	public void backFromScreen2() {
		currentScreenIndex = currentScreenIndex - 1;
		ToolUtil.hideAnimationToRight(actionbar2, actionbar1);
		ToolUtil.hideAnimationToLeft(content2, content1);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
			}
		}, 300);

		if (matchAdapter != null) {

			matchAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Depth 2 goes back to the grid and depth 1 to the pack list; only at depth 0 does the
	 * activity handle back itself.
	 */
	@Override
	public void onBackPressed() {
		if (currentScreenIndex == 2) {
			ToolUtil.playTapMenu(mContext);
			backFromScreen3();

		} else if (currentScreenIndex == 1) {
			ToolUtil.playTapMenu(mContext);
			backFromScreen2();

		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Icons for the other-app strip, one per Define.otherApp entry; getItem and getItemId are not
	 * used because the click handler works from the position.
	 */
	private final BaseAdapter mRowAdapter = new BaseAdapter() {


		@Override
		public int getCount() {
			return Define.otherApp.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is
			// no need to re-inflate it. We only inflate a new View when the
			// view supplied by ListView is null.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem, null);

				holder.item1 = convertView.findViewById(R.id.item1);
				holder.imageView1 = holder.item1.findViewById(R.id.image);

				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the ImageView.
				holder = (ViewHolder) convertView.getTag();
			}

			// Icons are set on every call, so reused rows show the icon for their current
			// position.
			holder.imageView1.setImageResource(Define.otherApp[position]);
			return convertView;
		}

	};

	static class ViewHolder {

		LinearLayout item1;

		ImageView imageView1;
	}

	/**
	 * Moves the tapped tile into the leftmost free slot with a 100 ms move-and-scale animation.
	 * When the animation ends, the slot takes the letter and the tile index, and the tile is
	 * swapped for an invisible copy at the same listLetter index. Once every slot is filled, the
	 * slot letters are compared with the uppercased picture name.
	 */
	@Override
	public void letterViewOnClick(View view, int indexLetterView,
								  int pre_left, int pre_top, int previousWidth,
								  int previousHeight, String content) {

		if (isAnimationRunning) {
			return;
		}

		// Taps are ignored while every slot is filled.
		if (countUsedSlots() < listLetterSolution.size()) {
			ToolUtil.playTapLetter(mContext);


			LetterSolutionView letterSolution = null;

			// Stops on the first unused slot; the check above guarantees one exists.
			for (int i = 0; i < listLetterSolution.size(); i++) {

				letterSolution = listLetterSolution.get(i);
				if (!letterSolution.isUsed()) {

					break;
				}


			}


			// The slot is marked used before the animation starts, so countUsedSlots already
			// counts it. A tap arriving before onAnimationStart then picks the next free slot.
			letterSolution.setUsed(true);

			AnimatorSet animSetCorrect = new AnimatorSet();

			// Difference of absolute positions, minus half the size difference, because scaling
			// happens about the centre. A tile at left 100 and width 80 moving to a slot at left
			// 300 and width 60 gets 300 - 100 - 10 = 190, so both centres meet at 330.
			int tranLeft = getRelativeLeft(letterSolution) - getRelativeLeft(view) - (view.getWidth() - letterSolution.getWidth()) / 2;
			int tranTop = getRelativeTop(letterSolution) - getRelativeTop(view) - (view.getHeight() - letterSolution.getHeight()) / 2;

			// Shrinks the tile to slot size; in the example 60 / 80 = 0.75.
			float scale = letterSolution.getWidth() * 1.0f / view.getWidth();

			ObjectAnimator translationLeft = ObjectAnimator.ofFloat(view, "translationX", tranLeft);

			translationLeft.setDuration(100);
			ObjectAnimator translationTop = ObjectAnimator.ofFloat(view, "translationY", tranTop);
			translationTop.setDuration(100);

			ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale);
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale);
			scaleX.setDuration(100);
			scaleY.setDuration(100);
			animSetCorrect.playTogether(translationLeft, translationTop, scaleX, scaleY);
			// Draws the moving tile above the slots and the other tiles.
			view.bringToFront();
			bottomControl.invalidate();


			final LetterSolutionView finalLetterSolution = letterSolution;
			animSetCorrect.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);

					isAnimationRunning = true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {

					finalLetterSolution.setText(content);

					finalLetterSolution.setUsed(true);

					// The recorded tile index lets a slot tap or the wrong-answer rollback find
					// the tile to show again.
					finalLetterSolution.setIndexLetterView(indexLetterView);

					RelativeLayout.LayoutParams backgroundParam = new RelativeLayout.LayoutParams(previousWidth, previousHeight);

					backgroundParam.setMargins(pre_left, pre_top, 0, 0);

					view.setVisibility(View.GONE);
					bottomControl.removeView(view);

					LetterView letterOld = (LetterView) view;
					// The copy is built from the old tile's recorded position and size, without
					// its translation and scale, and stays invisible until a slot sends the letter
					// back.
					LetterView tempLetter = new LetterView(mContext, indexLetterView, letterOld.getLetterString(), letterOld.get_X(), letterOld.get_Y(),
							letterOld.get_Width(), letterOld.get_Height());
					tempLetter.setLetterInterface(MainActivity.this);
					bottomControl.addView(tempLetter);
					listLetter.set(indexLetterView, tempLetter);
					tempLetter.setVisibility(View.INVISIBLE);
					bottomControl.invalidate();
					// Cleared before the full-answer check; the wrong branch raises it again for
					// its own delay.
					isAnimationRunning = false;


					if (countUsedSlots() == listLetterSolution.size()) {
						StringBuilder temp = new StringBuilder();
						for (int i = 0; i < listLetterSolution.size(); i++) {

							temp.append(listLetterSolution.get(i).getLetterString());
						}

						// The answer counts only if the slot letters, joined in order, equal the
						// uppercased picture name.
						if (temp.toString().equals(currentLevel.getNameImage().toUpperCase())) {
							correctLevel();
						} else {


							ToolUtil.playFail(mContext);
							// Locks taps during the 500 ms red strip and the rollback that
							// follows.
							isAnimationRunning = true;
							solutionLayout.setBackgroundResource(R.drawable.bg_solution_wrong);
							new Handler().postDelayed(() -> {

								solutionLayout.setBackgroundResource(R.drawable.bg_solution);
								// Only the last slot is rolled back; its tile reappears and the
								// other slots keep their letters.
								LetterSolutionView beforeLetter = listLetterSolution.get(listLetterSolution.size() - 1);

								LetterView refViewLetter = listLetter.get(beforeLetter.getIndexLetterView());
								// move the last letter back to its place
								AnimatorSet animSetWrong = new AnimatorSet();
								// Reverse of the forward offset, with the half difference added;
								// for the earlier example 100 - 300 + (80 - 60) / 2 = -190.
								int tranLeft1 = getRelativeLeft(refViewLetter) - getRelativeLeft(beforeLetter) + (refViewLetter.getWidth() - beforeLetter.getWidth())
										/ 2;
								int tranTop1 = getRelativeTop(refViewLetter) - getRelativeTop(beforeLetter) + (refViewLetter.getHeight() - beforeLetter.getHeight())
										/ 2;

								float scale1 = refViewLetter.getWidth() * 1.0f / beforeLetter.getWidth();


								ObjectAnimator translationLeft1 = ObjectAnimator.ofFloat(beforeLetter, "translationX", tranLeft1);

								translationLeft1.setDuration(150);
								ObjectAnimator translationTop1 = ObjectAnimator.ofFloat(beforeLetter, "translationY", tranTop1);

								translationTop1.setDuration(150);

								ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(beforeLetter, "scaleX", scale1);
								ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(beforeLetter, "scaleY", scale1);
								scaleX1.setDuration(150);
								scaleY1.setDuration(150);
								animSetWrong.playTogether(translationLeft1, translationTop1, scaleX1, scaleY1);

								animSetWrong.addListener(new AnimatorListenerAdapter() {

									@Override
									public void onAnimationStart(Animator animation) {
										isAnimationRunning = true;
										// A fresh empty slot takes the last position at once, so
										// the list has a free slot again while the old slot, still
										// showing its letter, flies to the tile.
										LetterSolutionView tempSolutionView = new LetterSolutionView(mContext, beforeLetter.getIndex(), "",
												beforeLetter.get_X(), beforeLetter.get_Y(), beforeLetter.get_Width(),
												beforeLetter.get_Height());
										tempSolutionView.setUsed(false);
										bottomControl.addView(tempSolutionView);
										tempSolutionView.setInterfaceClick(MainActivity.this);
										listLetterSolution.set(listLetterSolution.size() - 1, tempSolutionView);
										beforeLetter.bringToFront();
										bottomControl.invalidate();
									}

									@Override
									public void onAnimationEnd(Animator animation) {

										// -1 marks a slot that has no tile recorded; then the tile
										// is not shown and the old slot view stays.
										if (beforeLetter.getIndexLetterView() != -1) {

											LetterView letterVisible = listLetter.get(beforeLetter.getIndexLetterView());
											letterVisible.setVisibility(View.VISIBLE);
											beforeLetter.setVisibility(View.GONE);
											bottomControl.removeView(beforeLetter);

										}
										isAnimationRunning = false;
									}

								});
								animSetWrong.start();

							}, 500);
						}
					}
				}

			});

			animSetCorrect.start();

		}

	}

	/**
	 * Sends the letter in the tapped slot back to its tile. Like the rollback, it puts a fresh
	 * empty slot at the same index when the animation starts and shows the tile and drops the old
	 * slot when it ends.
	 */
	@Override
	public void letterSolutionViewOnClick(View view, int indexLetterSolution, int x, int y, int wi, int hi, String content) {




		// Once the reveal hint was used on this level, every slot tap is ignored until the next
		// level load.
		if (currentLevel.isUserRevertLetter()) {
			return;
		}
		if (isAnimationRunning) {
			return;
		}

		ToolUtil.playTapLetter(mContext);
		LetterSolutionView letterSolutionView = (LetterSolutionView) view;
		// The tile is found through the index recorded when the letter was placed.
		LetterView oldLetterView = listLetter.get(letterSolutionView.getIndexLetterView());

		AnimatorSet animSetBack = new AnimatorSet();
		int tranLeft1 = getRelativeLeft(oldLetterView) - getRelativeLeft(letterSolutionView)
				+ (oldLetterView.getWidth() - letterSolutionView.getWidth()) / 2;
		int tranTop1 = getRelativeTop(oldLetterView) - getRelativeTop(letterSolutionView)
				+ (oldLetterView.getHeight() - letterSolutionView.getHeight()) / 2;

		float scale1 = oldLetterView.getWidth() * 1.0f / letterSolutionView.getWidth();


		ObjectAnimator translationLeft1 = ObjectAnimator.ofFloat(view, "translationX", tranLeft1);

		translationLeft1.setDuration(100);
		ObjectAnimator translationTop1 = ObjectAnimator.ofFloat(view, "translationY", tranTop1);

		translationTop1.setDuration(100);

		ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, "scaleX", scale1);
		ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, "scaleY", scale1);
		scaleX1.setDuration(100);
		scaleY1.setDuration(100);
		animSetBack.playTogether(translationLeft1, translationTop1, scaleX1, scaleY1);


		animSetBack.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				isAnimationRunning = true;
				// The fresh slot reuses the position and size passed in by the tapped slot.
				LetterSolutionView tempSolutionView = new LetterSolutionView(mContext, indexLetterSolution, "", x, y, wi, hi);
				tempSolutionView.setUsed(false);
				bottomControl.addView(tempSolutionView);
				tempSolutionView.setInterfaceClick(MainActivity.this);
				listLetterSolution.set(indexLetterSolution, tempSolutionView);
				letterSolutionView.bringToFront();
				bottomControl.invalidate();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (letterSolutionView.getIndexLetterView() != -1) {

					LetterView letterVisible = listLetter.get(letterSolutionView.getIndexLetterView());
					letterVisible.setVisibility(View.VISIBLE);
					letterSolutionView.setVisibility(View.GONE);
					bottomControl.removeView(view);

				}
				isAnimationRunning = false;
			}
		});
		animSetBack.start();

	}

	/**
	 * Handles a solved level, reached by a correct answer, by the last reveal hint or by the skip
	 * hint. A first solve credits coins, marks the level, updates the pack percent and may open
	 * the next pack. It then opens the next level and shows the result dialog, whose button goes
	 * to that level or back to the grid.
	 */
	public void correctLevel() {

		ToolUtil.playSuccess(mContext);
		countLevelCorrect = countLevelCorrect + 1;
		// An interstitial is tried on every Define.stepLevelDisplayAd-th solve; with a step of 3
		// that is solves 3, 6 and 9.
		if (countLevelCorrect % Define.stepLevelDisplayAd == 0) {

			showAdSecondScreen();
		}
		boolean wasResolved = false;
		// Coins, the percent and pack unlocking happen only the first time a level is solved;
		// replaying a resolved level only changes the dialog title.
		if (currentLevel.isResolved() == false) {

			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putInt("score", sharedpreferences.getInt("score", Define.initialScore) + Define.stepCompletedScore);
			editor.apply();
			txtScore.setText("" + sharedpreferences.getInt("score", Define.initialScore));
			txtScore1.setText("" + sharedpreferences.getInt("score", Define.initialScore));
			sqlManager.updateLevelResolved(currentLevel.getIdLevel(), true);
			levelAdapter.updateIsResolved(currentLevel.getIndex() - 1, true);

			// Resolved levels of this pack over the levels in the grid; 12 of 40 gives 30.
			float percent = sqlManager.countLevelResolved(currentLevel.getIdMatch()) / (float) levelAdapter.getCount() * 100;


			sqlManager.updatePercentComplete(currentLevel.getIdMatch(), (int) percent);
			// Adapter rows are addressed as getIdMatch() - 1 for this pack and getIdMatch() for
			// the next, so each row position must be one less than its pack id.
			matchAdapter.updatePercentComplete(currentLevel.getIdMatch() - 1, (int) percent);

			// The next pack opens once this pack's percent reaches Define.gamePlayPackProgress,
			// and only if it is not open already.
			if (percent >= Define.gamePlayPackProgress && !sqlManager.checkMatchIsOpen(currentLevel.getIdMatch() + 1)) {
				sqlManager.updateMatchIsOpen(currentLevel.getIdMatch() + 1, true);
				matchAdapter.updateIsOpen(currentLevel.getIdMatch(), true);

			}
		} else {
			wasResolved = true;
		}

		isFinal = false;
		// The next level is opened even on a replay, and currentIndexLevel moves to it for the
		// dialog button.
		if (currentIndexLevel < levelAdapter.getCount() - 1) {
			LevelObject level = (LevelObject) levelAdapter.getItem(++currentIndexLevel);

			sqlManager.updateLevelIsOpen(level.getIdLevel(), true);
			levelAdapter.updateIsOpen(level.getIndex() - 1, true);

		} else {
			isFinal = true;
		}
		numberCorrect++;
		final Dialog dialogCorrect = new Dialog(mContext, R.style.DialogSlideAnim);

		dialogCorrect.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialogCorrect.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialogCorrect.setContentView(R.layout.alert_custom);

		if (wasResolved == false) {

			TextView titlealert = dialogCorrect.findViewById(R.id.title_alert2);

			titlealert.setText(R.string.regard);

		} else {
			TextView titlealert = dialogCorrect.findViewById(R.id.title_alert2);

			titlealert.setText(R.string.regard_complete);
		}

		// The rate button shows on every fifth solve of the session.
		if (numberCorrect % 5 == 0) {
			View rateapp = dialogCorrect.findViewById(R.id.btnRateApp);
			rateapp.setVisibility(View.VISIBLE);

			rateapp.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					final String appName = mContext.getPackageName();

					try {
						// Tries the store app first and falls back to the web store page when no
						// activity handles the market link.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
					}

				}
			});

		}
		Button btnNextLevel = dialogCorrect.findViewById(R.id.btnNextLevel);
		if (isFinal) {
			btnNextLevel.setText("Back to Menu");
		}
		btnNextLevel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogCorrect.dismiss();
				if (isFinal) {
					// Skipped when this solve hit the ad step, because showAdSecondScreen already
					// tried an interstitial for it.
					if (Interstitial.isAvailable("YOUR_INTERSTITIAL_PLACEMENT_ID") && countLevelCorrect % Define.stepLevelDisplayAd != 0) {
						Interstitial.show("YOUR_INTERSTITIAL_PLACEMENT_ID", MainActivity.this);
					}
					backFromScreen3();
				} else {
					// currentIndexLevel already points at the next level; it loads without the
					// slide and the animator flips to the newly filled face.
					LevelObject currentLevelModel = (LevelObject) levelAdapter.getItem(currentIndexLevel);
					initLevelScreen(currentLevelModel, false);

					AnimationFactory.flipTransition(viewAnimator, AnimationFactory.FlipDirection.LEFT_RIGHT);

				}

			}

		});

		dialogCorrect.show();
	}

	/**
	 * Counts slots marked used; letterViewOnClick compares it with the slot count to block taps
	 * and to detect a full answer.
	 */
	public int countUsedSlots() {
		int number = 0;
		for (int i = 0; i < listLetterSolution.size(); i++) {
			LetterSolutionView letterSolutionView = listLetterSolution.get(i);
			if (letterSolutionView.isUsed()) {

				number = number + 1;
			}

		}

		return number;
	}

	@Override
	public void onProductPurchased(String s, PurchaseInfo purchaseInfo) {
		Log.e(TAG, "Billing Purchased : SKUID = " + s + " Info = " + purchaseInfo.responseData);
	}

	@Override
	public void onBillingError(int i, Throwable throwable) {
		Log.e(TAG, "Billing Error : Error code = " + i + " Error Message = " + throwable.getLocalizedMessage());
	}

	@Override
	public void onBillingInitialized() {
		Log.e(TAG, "Billing Initialized");
	}


	/**
	 * Decodes a whole asset image at full size. Failures to open or decode are swallowed, and the
	 * method then returns null.
	 */
	public Bitmap decodeBitmapFromAsset(String urlFile) {



		AssetManager assetManager = mContext.getAssets();
		InputStream inputStream = null;
		try
		{
			inputStream = assetManager.open(urlFile);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}

		Bitmap bitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;

		try {
			bitmap = BitmapFactory.decodeStream(inputStream,
					null, options);
			inputStream.close();

		} catch (Exception e) {
			;
		}
		return bitmap;
	}


	/**
	 * The store is closed after the activity's own teardown.
	 */
	@Override
	protected void onDestroy() {
		if (bp != null)
			bp.release();

		super.onDestroy();

		sqlManager.close();
	}


	/**
	 * Adds getLeft up the parent chain until the parent is the root view, giving a left inside the
	 * root; a view at 10 inside a parent at 50 gives 60. Both views in an animation are measured
	 * this way, so their difference is a usable offset.
	 */
	private int getRelativeLeft(View myView) {
		if (myView.getParent() == myView.getRootView())
			return myView.getLeft();
		else
			return myView.getLeft()
					+ getRelativeLeft((View) myView.getParent());
	}

	/**
	 * Same climb as getRelativeLeft, summing getTop.
	 */
	private int getRelativeTop(View myView) {
		if (myView.getParent() == myView.getRootView())
			return myView.getTop();
		else
			return myView.getTop() + getRelativeTop((View) myView.getParent());
	}

	/**
	 * Builds the hint dialog: free coins by rewarded video, the shop, revealing one letter,
	 * skipping the level, and removing tiles not in the answer. Each paid hint checks the balance
	 * first and, when it is short, offers the shop.
	 */
	public void showDialogHelper() {
		ToolUtil.playTapMenu(mContext);
		final Dialog dialogHelper = new Dialog(mContext, R.style.DialogSlideAnim);

		dialogHelper.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialogHelper.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialogHelper.setContentView(R.layout.alert_help_custom);

		TextView namematch = dialogHelper.findViewById(R.id.namematch);

		ToolUtil.setFontTextView(namematch, mContext);

		TextView helper1 = dialogHelper.findViewById(R.id.helper1);

		ToolUtil.setFontTextViewLikeIOS(helper1, mContext);

		TextView helper2 = dialogHelper.findViewById(R.id.helper2);

		ToolUtil.setFontTextViewLikeIOS(helper2, mContext);
		TextView helper3 = dialogHelper.findViewById(R.id.helper3);

		ToolUtil.setFontTextViewLikeIOS(helper3, mContext);

		TextView helper4 = dialogHelper.findViewById(R.id.helper4);

		ToolUtil.setFontTextViewLikeIOS(helper4, mContext);

		TextView helper5 = dialogHelper.findViewById(R.id.helper5);

		ToolUtil.setFontTextViewLikeIOS(helper5, mContext);

		TextView helper6 = dialogHelper.findViewById(R.id.helper6);

		ToolUtil.setFontTextViewLikeIOS(helper6, mContext);

		TextView helper7 = dialogHelper.findViewById(R.id.helper7);

		ToolUtil.setFontTextViewLikeIOS(helper7, mContext);

		TextView helper71 = dialogHelper.findViewById(R.id.helper71);

		ToolUtil.setFontTextViewLikeIOS(helper71, mContext);

		TextView helperskip = dialogHelper.findViewById(R.id.helperskip);

		ToolUtil.setFontTextViewLikeIOS(helperskip, mContext);

		dialogHelper.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ToolUtil.playTapMenu(mContext);
				dialogHelper.dismiss();

			}

		});

		dialogHelper.findViewById(R.id.freecoins).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToolUtil.playTapMenu(mContext);
				if (Rewarded.isAvailable("YOUR_REWARDED_PLACEMENT_ID")) {
					Rewarded.show("YOUR_REWARDED_PLACEMENT_ID", MainActivity.this);


				} else {

					Toast.makeText(getApplicationContext(), "Sorry! No videos are ready, please try again later!", Toast.LENGTH_LONG).show();
				}


				dialogHelper.dismiss();
			}



		});

		dialogHelper.findViewById(R.id.buycoins).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToolUtil.playTapMenu(mContext);
				dialogHelper.dismiss();

				showDialogBuyCoins();
			}
		});

		// Once the remove hint was used on this level, its button is disabled, and in that case
		// the reveal button gets no listener either.
		if (currentLevel != null && currentLevel.isUserRemoveLetter()) {

			dialogHelper.findViewById(R.id.removeLetert).setClickable(false);
			dialogHelper.findViewById(R.id.removeLetert).setBackgroundResource(R.drawable.btn_reveal_press);

		} else {

			dialogHelper.findViewById(R.id.revertLetter).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Requires at least Define.stepRevealedScore coins.
					if (sharedpreferences.getInt("score", Define.initialScore) >= Define.stepRevealedScore) {
						if (currentLevel != null) {

							// Stops once every letter of the name was revealed.
							if (currentLevel.getRevertIndex().size() < currentLevel.getNameImage().length()) {

								ToolUtil.playTapMenu(mContext);
								// From here on, slot taps are ignored until the level is loaded
								// again.
								currentLevel.setUserRevertLetter(true);
								String tempTitle = currentLevel.getNameImage().toUpperCase();

								int indexRandom = -1;
								Random rand = new Random();
								// Draws random positions until one not yet revealed comes up; the
								// size check above ensures one exists.
								indexRandom = rand.nextInt(tempTitle.length());

								while (checkExists(currentLevel.getRevertIndex(), indexRandom)) {

									indexRandom = rand.nextInt(tempTitle.length());
								}

								// The index must also fit the slot list, since slots are created
								// from getLengthResult rather than from the name length.
								if (indexRandom >= 0 && indexRandom < listLetterSolution.size()) {
									currentLevel.getRevertIndex().add(indexRandom);
									LetterSolutionView solutionView = listLetterSolution.get(indexRandom);

									solutionView.setText(String.valueOf(tempTitle.charAt(indexRandom)).toUpperCase());
									solutionView.setUsed(true);
									// Hides the first tile with the revealed letter and charges
									// the coins only when such a tile is found.
									for (int i = 0; i < listLetter.size(); i++) {

										LetterView letterView = listLetter.get(i);

										if (letterView.getLetterString().equals(String.valueOf(tempTitle.charAt(indexRandom)).toUpperCase())) {

											solutionView.setIndexLetterView(i);
											letterView.setVisibility(View.GONE);

											SharedPreferences.Editor editor = sharedpreferences.edit();
											editor.putInt("score", sharedpreferences.getInt("score", Define.initialScore) - Define.stepRevealedScore);
											editor.apply();
											txtScore.setText("" + sharedpreferences.getInt("score", Define.initialScore));
											txtScore1.setText("" + sharedpreferences.getInt("score", Define.initialScore));
											break;

										}

									}

									// Revealing the last unrevealed letter counts as solving the
									// level.
									if (currentLevel.getRevertIndex().size() == tempTitle.length()) {
										correctLevel();
									}
								}

								dialogHelper.dismiss();
							}
						}

					} else {

						ToolUtil.playTapMenu(mContext);
						dialogHelper.dismiss();

						android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
						builder.setTitle("Info");
						builder.setMessage("You don't have enough coins at the moment. You can get new coins in the shop");
						builder.setCancelable(true);
						builder.setNegativeButton("OK",
								(di, id) -> {

									showDialogBuyCoins();
									ToolUtil.playTapMenu(mContext);
									di.cancel();
									di.dismiss();
								});
						builder.setPositiveButton("Cancel", (di, id) -> {
							ToolUtil.playTapMenu(mContext);
							di.cancel();
							di.dismiss();
						});
						android.app.AlertDialog alert = builder.create();
						alert.show();

					}

				}
			});

		}

		dialogHelper.findViewById(R.id.skipLevel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Requires at least Define.stepSkipLevelScore coins.
				if (sharedpreferences.getInt("score", Define.initialScore) >= Define.stepSkipLevelScore) {

					skipLevel();
					// correctLevel runs before the charge, so on a first solve its reward is added
					// and the skip price is taken off afterwards.
					correctLevel();

					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putInt("score", sharedpreferences.getInt("score", Define.initialScore) - Define.stepSkipLevelScore);
					editor.apply();
					txtScore.setText("" + sharedpreferences.getInt("score", Define.initialScore));
					txtScore1.setText("" + sharedpreferences.getInt("score", Define.initialScore));

					dialogHelper.dismiss();
				} else {

					ToolUtil.playTapMenu(mContext);
					dialogHelper.dismiss();

					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
					builder.setTitle("Info");
					builder.setMessage("You don't have enough coins at the moment. You can get new coins in the shop");
					builder.setCancelable(true);
					builder.setNegativeButton("OK",
							(di, id) -> {
								showDialogBuyCoins();

								ToolUtil.playTapMenu(mContext);
								di.cancel();
								di.dismiss();
							});
					builder.setPositiveButton("Cancel", (di, id) -> {
						ToolUtil.playTapMenu(mContext);
						di.cancel();
						di.dismiss();


					});

					android.app.AlertDialog alert = builder.create();
					alert.show();

				}

			}
		});

		// Hides every tile whose letter is not needed. Each tile takes the first unmatched
		// position of its letter in a working copy of the name, which is then starred out, so
		// repeated letters are counted. With the name ANNA and tiles A, N, X, A, N, N, the X and
		// the third N are hidden.
		dialogHelper.findViewById(R.id.removeLetert).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (sharedpreferences.getInt("score", Define.initialScore) >= Define.stepRemovedScore) {
					if (currentLevel != null) {
						// The remove hint works once per level load.
						if (!currentLevel.isUserRemoveLetter()) {


							ToolUtil.playTapMenu(mContext);
							currentLevel.setUserRemoveLetter(true);
							String titleTemp = currentLevel.getNameImage().toUpperCase();

							boolean[] checkTitle = new boolean[titleTemp.length()];
							for (int i = 0; i < listLetter.size(); i++) {

								LetterView letterView = listLetter.get(i);

								int indexLetter = titleTemp.indexOf(letterView.getLetterString());
								if (indexLetter >= 0 && indexLetter < titleTemp.length()) {

									if (!checkTitle[indexLetter]) {

										checkTitle[indexLetter] = true;
										titleTemp = titleTemp.substring(0, indexLetter) + "*" + titleTemp.substring(indexLetter + 1);
										continue;
									} else {
										letterView.setVisibility(View.GONE);
									}

								} else {
									letterView.setVisibility(View.GONE);
								}

							} // end for

							SharedPreferences.Editor editor = sharedpreferences.edit();
							editor.putInt("score", sharedpreferences.getInt("score", Define.initialScore) - Define.stepRemovedScore);
							editor.apply();
							txtScore.setText("" + sharedpreferences.getInt("score", Define.initialScore));
							txtScore1.setText("" + sharedpreferences.getInt("score", Define.initialScore));
							dialogHelper.dismiss();
						}
					}

				} else {

					ToolUtil.playTapMenu(mContext);
					dialogHelper.dismiss();

					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
					builder.setTitle("Info");
					builder.setMessage("You don't have enough coins at the moment. You can get new coins in the shop");
					builder.setCancelable(true);
					builder.setNegativeButton("OK",
							(di, id) -> {
								showDialogBuyCoins();

								ToolUtil.playTapMenu(mContext);
								di.cancel();
								di.dismiss();


							});
					builder.setPositiveButton("Cancel", (di, id) -> {
						ToolUtil.playTapMenu(mContext);
						di.cancel();
						di.dismiss();
					});

					android.app.AlertDialog alert = builder.create();
					alert.show();

				}

			}
		});

		dialogHelper.show();
	}

	/**
	 * Rebuilds the tile area to clear placed letters, then fills each slot with the letter at the
	 * same position of the name, taking the first tile that matches and hiding it.
	 */
	private void skipLevel() {
		initBottomControl(currentLevel);
		for (int i = 0; i < currentLevel.getNameImage().length(); i++) {
			LetterSolutionView solutionView = listLetterSolution.get(i);
			for (int j = 0; j < currentLevel.getLetterAnswer().size(); j++) {

				LetterView letterView = listLetter.get(j);
				if (letterView.getLetterString().equals(Character.toString(currentLevel.getNameImage().toUpperCase().charAt(i)))) {

					letterView.setVisibility(View.INVISIBLE);
					solutionView.setText(letterView.getLetterString());
					solutionView.setUsed(true);
					break;
				}

			}

		}

	}

	/**
	 * Linear search; comparing an Integer from the list with an int unboxes it, so values rather
	 * than references are compared.
	 */
	public boolean checkExists(List<Integer> listCheck, int value) {
		boolean isExists = false;
		if (listCheck.size() > 0) {
			for (int i = 0; i < listCheck.size(); i++) {
				if (listCheck.get(i) == value) {

					isExists = true;
					break;
				}

			}
		}
		return isExists;
	}

	/**
	 * Shows six coin packs with prices from App.getLocalizedPrice, plus the free-coins and close
	 * buttons. The buy buttons start App.purchase; coins are credited later by the listener from
	 * initInApps, so the product ids here must match the ones checked there.
	 */
	public void showDialogBuyCoins() {
		ToolUtil.playTapMenu(mContext);
		final Dialog dialogBuyCoins = new Dialog(mContext, R.style.DialogSlideAnim);

		dialogBuyCoins.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialogBuyCoins.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialogBuyCoins.setContentView(R.layout.alert_coins_custom);

		TextView namematch = dialogBuyCoins.findViewById(R.id.namematch);

		ToolUtil.setFontTextView(namematch, mContext);

		TextView coinsmoney1 = dialogBuyCoins.findViewById(R.id.coinsmoney1);

		ToolUtil.setFontTextViewLikeIOS(coinsmoney1, mContext);

		TextView coinsmoney2 = dialogBuyCoins.findViewById(R.id.coinsmoney2);

		ToolUtil.setFontTextViewLikeIOS(coinsmoney2, mContext);

		TextView coinsmoney3 = dialogBuyCoins.findViewById(R.id.coinsmoney3);

		ToolUtil.setFontTextViewLikeIOS(coinsmoney3, mContext);

		TextView coinsmoney4 = dialogBuyCoins.findViewById(R.id.coinsmoney4);

		ToolUtil.setFontTextViewLikeIOS(coinsmoney4, mContext);

		TextView coinsmoney5 = dialogBuyCoins.findViewById(R.id.coinsmoney5);

		ToolUtil.setFontTextViewLikeIOS(coinsmoney5, mContext);

		TextView coinsmoney6 = dialogBuyCoins.findViewById(R.id.coinsmoney6);

		ToolUtil.setFontTextViewLikeIOS(coinsmoney6, mContext);

		TextView txtfreecoins = dialogBuyCoins.findViewById(R.id.txtfreecoins);

		ToolUtil.setFontTextViewLikeIOS(txtfreecoins, mContext);

		TextView txtclose = dialogBuyCoins.findViewById(R.id.txtclose);

		ToolUtil.setFontTextViewLikeIOS(txtclose, mContext);

		TextView money1 = dialogBuyCoins.findViewById(R.id.money1);

		ToolUtil.setFontTextViewLikeIOS(money1, mContext);

		money1.setText(((App) getApplication()).getLocalizedPrice("guessthecelebrity_700coins"));
		TextView money2 = dialogBuyCoins.findViewById(R.id.money2);

		ToolUtil.setFontTextViewLikeIOS(money2, mContext);

		money2.setText(((App) getApplication()).getLocalizedPrice("guessthecelebrity_1500coins"));

		TextView money3 = dialogBuyCoins.findViewById(R.id.money3);

		ToolUtil.setFontTextViewLikeIOS(money3, mContext);

		money3.setText(((App) getApplication()).getLocalizedPrice("guessthecelebrity_5000coins"));

		TextView money4 = dialogBuyCoins.findViewById(R.id.money4);

		ToolUtil.setFontTextViewLikeIOS(money4, mContext);

		money4.setText(((App) getApplication()).getLocalizedPrice("guessthecelebrity_15000coins"));

		TextView money5 = dialogBuyCoins.findViewById(R.id.money5);

		ToolUtil.setFontTextViewLikeIOS(money5, mContext);
		money5.setText(((App) getApplication()).getLocalizedPrice("guessthecelebrity_40000coins"));

		TextView money6 = dialogBuyCoins.findViewById(R.id.money6);

		ToolUtil.setFontTextViewLikeIOS(money6, mContext);
		money6.setText(((App) getApplication()).getLocalizedPrice("guessthecelebrity_150000coins"));

		coinsmoney1.setText("700 Coins");
		coinsmoney2.setText("1500 Coins");
		coinsmoney3.setText("5000 Coins");
		coinsmoney4.setText("15000 Coins");
		coinsmoney5.setText("40000 Coins");
		coinsmoney6.setText("150000 Coins");

		dialogBuyCoins.findViewById(R.id.freecoins).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToolUtil.playTapMenu(mContext);
				dialogBuyCoins.dismiss();
				// With no video loaded, a toast tells the player to try again later; nothing else
				// happens.
				if (Rewarded.isAvailable("YOUR_REWARDED_PLACEMENT_ID")) {
					Rewarded.show("YOUR_REWARDED_PLACEMENT_ID", MainActivity.this);


				} else {

					Toast.makeText(getApplicationContext(), "Sorry! No videos are ready, please try again later!", Toast.LENGTH_LONG).show();
				}

			}
		});

		dialogBuyCoins.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogBuyCoins.dismiss();
				ToolUtil.playTapMenu(mContext);
			}
		});

		dialogBuyCoins.findViewById(R.id.buy1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogBuyCoins.dismiss();
				ToolUtil.playTapMenu(mContext);
				Log.e(TAG, "guessthecelebrity_700coins");
				((App) getApplication()).purchase(MainActivity.this, "guessthecelebrity_700coins");

			}
		});

		dialogBuyCoins.findViewById(R.id.buy2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogBuyCoins.dismiss();
				ToolUtil.playTapMenu(mContext);
				Log.e(TAG, "guessthecelebrity_1500coins");
				((App) getApplication()).purchase(MainActivity.this, "guessthecelebrity_1500coins");

			}
		});

		dialogBuyCoins.findViewById(R.id.buy3).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogBuyCoins.dismiss();
				ToolUtil.playTapMenu(mContext);
				Log.e(TAG, "guessthecelebrity_5000coins");
				((App) getApplication()).purchase(MainActivity.this, "guessthecelebrity_5000coins");
			}
		});

		dialogBuyCoins.findViewById(R.id.buy4).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogBuyCoins.dismiss();
				ToolUtil.playTapMenu(mContext);
				Log.e(TAG, "guessthecelebrity_15000coins");
				((App) getApplication()).purchase(MainActivity.this, "guessthecelebrity_15000coins");
			}
		});

		dialogBuyCoins.findViewById(R.id.buy5).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogBuyCoins.dismiss();
				ToolUtil.playTapMenu(mContext);
				Log.e(TAG, "guessthecelebrity_40000coins");
				((App) getApplication()).purchase(MainActivity.this, "guessthecelebrity_40000coins");
			}
		});

		dialogBuyCoins.findViewById(R.id.buy6).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogBuyCoins.dismiss();
				ToolUtil.playTapMenu(mContext);
				Log.e(TAG, "guessthecelebrity_150000coins");
				((App) getApplication()).purchase(MainActivity.this, "guessthecelebrity_150000coins");
			}
		});

		dialogBuyCoins.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPurchaseHistoryRestored() {


	}

	/**
	 * Shows an interstitial only when one is loaded; otherwise it does nothing.
	 */
	public void showAdSecondScreen() {
		if (Interstitial.isAvailable("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
			Interstitial.show("YOUR_INTERSTITIAL_PLACEMENT_ID", this);
		}


	}

	/**
	 * Opens a store listing in the store app, falling back to the web page when no activity
	 * handles market links.
	 */
	public void openOtherApp(String packageName) {

		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}

	}
}
