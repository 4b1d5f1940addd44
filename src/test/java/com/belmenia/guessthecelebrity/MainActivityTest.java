/*
 * Drives MainActivity under Robolectric through its views. start builds and resumes the activity,
 * and every tap or item click is followed by moving the main looper forward, so animations and
 * delayed work finish. Assertions read adapters, text, visibility, dialogs and toasts. Board
 * helpers treat visible LetterViews as keyboard tiles and visible LetterSolutionViews as answer
 * slots sorted by x; answer() spells the slots with _ for each empty one. Preferences and the
 * database outlive the activity within a test, which the restart tests rely on.
 */
package com.belmenia.guessthecelebrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.belmenia.guessthecelebrity.global.LetterSolutionView;
import com.belmenia.guessthecelebrity.global.LetterView;
import com.belmenia.guessthecelebrity.model.LevelObject;
import com.belmenia.guessthecelebrity.model.TypeMatch;
import com.belmenia.guessthecelebrity.util.Define;
import com.belmenia.guessthecelebrity.util.SQLManagerWhatTheTeam;
import com.belmenia.guessthecelebrity.util.ToolUtil;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Plays the game as a player does: packs, levels, spelling, solving, unlocking, back, progress,
 * then the coins: hints, the shop, free coins, ads, store links and the sound switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The first pack's answers in level order; their lengths of 6, 4, 5 and 5 set the slot counts
	 * the tests check.
	 */
	static final String[] ACTORS = {"PACINO", "DEPP", "KEANU", "HANKS"};
	/**
	 * The toast text the activity shows for an interstitial; the ad test compares the latest toast
	 * to it.
	 */
	static final String AD = "Ad: YOUR_INTERSTITIAL_PLACEMENT_ID";

	ActivityController<MainActivity> controller;
	MainActivity activity;

	void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Lets the start-up animations and posted work run before the first assertion.
		idle(1000);
	}

	static void setScore(int score) {
		// commit writes at once, so the next start reads the value; this is the same file and key
		// the activity shows as the coin count.
		RuntimeEnvironment.getApplication().getSharedPreferences("WhatTheTeamPrefer", 0).edit().putInt("score", score).commit();
	}

	static void idle(long millis) {
		// In paused looper mode, nothing posted to the main thread runs until the test moves time
		// forward here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	<T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	static void tap(View view) {
		// performClick returns true only when a click listener ran, so a button with no listener
		// fails here.
		assertTrue(view.performClick());
		idle(1000);
	}

	void tapItem(int listId, int position) {
		AdapterView<?> list = view(listId);
		// Calls the item-click listener directly with a null view, so the handler must work from
		// the position alone.
		list.performItemClick(null, position, position);
		idle(1000);
	}

	boolean shown(int id) {
		return view(id).getVisibility() == View.VISIBLE;
	}

	String score() {
		return ((TextView) view(R.id.score_coint)).getText().toString();
	}

	TypeMatch pack(int position) {
		return (TypeMatch) ((AdapterView<?>) view(R.id.listViewMatch)).getAdapter().getItem(position);
	}

	LevelObject level(int position) {
		return (LevelObject) ((AdapterView<?>) view(R.id.gridview)).getAdapter().getItem(position);
	}

	<T extends View> List<T> shownOnBoard(Class<T> type, boolean slots) {
		List<T> found = new ArrayList<>();
		ViewGroup board = view(R.id.bottomControl);
		for (int i = 0; i < board.getChildCount(); i++) {
			View child = board.getChildAt(i);
			// Both kinds are LetterViews, so the slot flag tells tiles from slots. Invisible views
			// are skipped, which is how a tile moved into a slot or removed by a hint drops out of
			// tiles().
			if (type.isInstance(child) && (child instanceof LetterSolutionView) == slots && child.getVisibility() == View.VISIBLE) {
				found.add(type.cast(child));
			}
		}
		return found;
	}

	List<LetterView> tiles() {
		return shownOnBoard(LetterView.class, false);
	}

	List<LetterSolutionView> slots() {
		List<LetterSolutionView> slots = shownOnBoard(LetterSolutionView.class, true);
		// Sorting by stored x gives the left-to-right answer order, whatever the child order.
		slots.sort(Comparator.comparingInt(LetterView::get_X));
		return slots;
	}

	String answer() {
		StringBuilder answer = new StringBuilder();
		for (LetterSolutionView slot : slots()) {
			answer.append(slot.getLetterString().isEmpty() ? "_" : slot.getLetterString());
		}
		return answer.toString();
	}

	void spell(String word) {
		for (char letter : word.toCharArray()) {
			// Picks the first visible tile with that letter; get() throws, failing the test, if
			// the keyboard lacks it.
			LetterView tile = tiles().stream().filter(t -> t.getLetterString().equals(String.valueOf(letter))).findFirst().get();
			tile.performClick();
			// Gives the tile's move into its slot time to finish before the next tap.
			idle(300);
		}
	}

	/** Spells the answer and returns the success dialog. */
	Dialog solve(String word) {
		spell(word);
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	void openFirstLevel() {
		tapItem(R.id.listViewMatch, 0);
		tapItem(R.id.gridview, 0);
	}

	/** Solves the four levels of the first pack, one after the other; returns the last dialog. */
	Dialog solveFirstPack() {
		openFirstLevel();
		Dialog success = solve(ACTORS[0]);
		for (int i = 1; i < ACTORS.length; i++) {
			// Next on a success dialog opens the following level directly, without going back to
			// the grid.
			tap(success.findViewById(R.id.btnNextLevel));
			success = solve(ACTORS[i]);
		}
		return success;
	}

	/**
	 * On a fresh install, every Define pack is listed with only the first open and none started,
	 * the player has 500 coins, and the other-apps list has three links.
	 */
	@Test
	public void startShowsThePackListWithTheFirstPackOpen() {
		start();
		assertTrue(shown(R.id.content1) && shown(R.id.actionbar1));
		assertEquals(Define.nameLevel.length, ((AdapterView<?>) view(R.id.listViewMatch)).getAdapter().getCount());
		for (int i = 0; i < Define.nameLevel.length; i++) {
			assertEquals(Define.nameLevel[i], pack(i).getTitle());
			assertEquals(i == 0, pack(i).isOpen());
			assertEquals(0, pack(i).getPercentComplete());
		}
		assertEquals("500", score());
		assertEquals(3, ((ViewGroup) view(R.id.listviewHoz)).getChildCount());
	}

	/**
	 * After going back and reopening, the pack still holds four levels in the database, so its
	 * levels are built on the first visit only.
	 */
	@Test
	public void openingAPackBuildsItsLevelsOnceThenReadsThemBack() {
		start();
		tapItem(R.id.listViewMatch, 0);
		assertTrue(shown(R.id.content2) && shown(R.id.actionbar2));
		assertEquals(ACTORS.length, ((AdapterView<?>) view(R.id.gridview)).getAdapter().getCount());
		for (int i = 0; i < ACTORS.length; i++) {
			assertEquals(ACTORS[i], level(i).getNameImage().toUpperCase());
			assertEquals(i == 0, level(i).isOpen());
		}
		tap(view(R.id.btnback2));
		tapItem(R.id.listViewMatch, 0);
		assertEquals(ACTORS[3], level(3).getNameImage().toUpperCase());
		assertEquals(ACTORS.length, new SQLManagerWhatTheTeam(activity).getListLevelByMatch(1).size());
	}

	/**
	 * On a fresh pack, level 2 only shows a toast; level 1 opens the puzzle with its image, 12
	 * tiles and six empty slots.
	 */
	@Test
	public void aLockedLevelOnlyToastsAnOpenOneShowsThePuzzle() {
		start();
		tapItem(R.id.listViewMatch, 0);
		tapItem(R.id.gridview, 1);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Level Locked!"));
		assertFalse(shown(R.id.content3));

		tapItem(R.id.gridview, 0);
		assertTrue(shown(R.id.content3) && shown(R.id.actionbar3));
		assertEquals("Level 1", ((TextView) view(R.id.title_bar3)).getText().toString());
		assertNotNull(((android.widget.ImageView) view(R.id.imgLevel1)).getDrawable());
		assertEquals(12, tiles().size());
		assertEquals("______", answer());
	}

	/**
	 * A tile fills the leftmost empty slot. Tapping an empty slot (index 3) changes nothing, while
	 * tapping a filled one sends its tile back, so the next letter fills that gap: PA____ becomes
	 * _A____ and then CA____.
	 */
	@Test
	public void aTileFliesToTheFirstFreeSlotAndATappedSlotSendsItBack() {
		start();
		openFirstLevel();
		spell("PA");
		assertEquals("PA____", answer());
		assertEquals(10, tiles().size());

		slots().get(3).performClick();
		idle(300);
		assertEquals("PA____", answer());

		slots().get(0).performClick();
		idle(300);
		assertEquals("_A____", answer());
		assertEquals(11, tiles().size());
		spell("C");
		assertEquals("CA____", answer());
	}

	/**
	 * A first solve pays 10 coins (500 to 510), opens level 2 in memory and in the database, and
	 * puts the pack at 25% (1 of 4). Next flips to child 1 and shows four slots. Solving a level
	 * again shows the repeat title and pays nothing. After the fourth level the button reads Back
	 * to Menu, returns to the grid, and the pack shows 100%.
	 */
	@Test
	public void solvingPaysOnceOpensTheNextLevelAndEndsThePackBackAtTheGrid() {
		start();
		openFirstLevel();
		Dialog success = solve(ACTORS[0]);
		assertEquals(activity.getString(R.string.regard), text(success, R.id.title_alert2));
		assertEquals("510", score());
		assertTrue(level(0).isResolved() && level(1).isOpen() && !level(2).isOpen());
		List<LevelObject> stored = new SQLManagerWhatTheTeam(activity).getListLevelByMatch(1);
		assertTrue(stored.get(0).isResolved() && stored.get(1).isOpen());
		assertEquals(25, pack(0).getPercentComplete());

		tap(success.findViewById(R.id.btnNextLevel));
		assertEquals("Level 2", ((TextView) view(R.id.title_bar3)).getText().toString());
		assertEquals(1, ((ViewAnimator) view(R.id.viewFlipper)).getDisplayedChild());
		assertEquals("____", answer());

		tap(view(R.id.btnback3));
		tapItem(R.id.gridview, 0);
		success = solve(ACTORS[0]);
		assertEquals(activity.getString(R.string.regard_complete), text(success, R.id.title_alert2));
		assertEquals("510", score());

		tap(success.findViewById(R.id.btnNextLevel));
		for (int i = 1; i < ACTORS.length; i++) {
			success = solve(ACTORS[i]);
			if (i < ACTORS.length - 1) {
				tap(success.findViewById(R.id.btnNextLevel));
			}
		}
		assertEquals("Back to Menu", text(success, R.id.btnNextLevel));
		tap(success.findViewById(R.id.btnNextLevel));
		assertTrue(shown(R.id.content2) && !shown(R.id.content3));
		assertEquals(100, pack(0).getPercentComplete());
	}

	/**
	 * PACION fills all six slots but is wrong, so a board view takes the wrong-answer background.
	 * A second later the last letter returns, leaving PACIO_ and 7 tiles (12 - 5), with no change
	 * in coins. Refilling N and tapping slot 6 while the bar is red gives the same result.
	 */
	@Test
	public void aWrongAnswerFlashesRedAndSendsTheLastLetterBack() {
		start();
		openFirstLevel();
		spell("PACION");
		ViewGroup board = view(R.id.bottomControl);
		boolean red = false;
		for (int i = 0; i < board.getChildCount(); i++) {
			View child = board.getChildAt(i);
			red |= child.getBackground() != null && shadowOf(child.getBackground()).getCreatedFromResId() == R.drawable.bg_solution_wrong;
		}
		assertTrue(red);
		idle(1000);
		assertEquals("PACIO_", answer());
		assertEquals(7, tiles().size());
		assertEquals("500", score());

		// a slot tapped while the bar is red is ignored; the last letter still goes back
		spell("N");
		slots().get(5).performClick();
		idle(1000);
		assertEquals("PACIO_", answer());
		assertEquals(7, tiles().size());
	}

	/**
	 * Starts with 2500 coins so the last pack can be bought. Solving 2 of 4 levels (50%) opens
	 * pack 2 for free. The last pack is bought through its locked dialog; solving half of it must
	 * not open a pack past the end or add pack rows.
	 */
	@Test
	public void solvingHalfAPackOpensTheNextAndTheLastPackDoesNotBreak() {
		setScore(2500);
		start();
		openFirstLevel();
		tap(solve(ACTORS[0]).findViewById(R.id.btnNextLevel));
		assertFalse(pack(1).isOpen());
		solve(ACTORS[1]);
		assertTrue(pack(1).isOpen());
		assertTrue(new SQLManagerWhatTheTeam(activity).checkMatchIsOpen(2));

		int last = Define.nameLevel.length - 1;
		tap(view(R.id.btnback3));
		tap(view(R.id.btnback2));
		tapItem(R.id.listViewMatch, last);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		tapItem(R.id.listViewMatch, last);
		tapItem(R.id.gridview, 0);
		tap(solve("MRBEAST").findViewById(R.id.btnNextLevel));
		solve("NINJA");
		assertEquals(50, pack(last).getPercentComplete());
		assertEquals(Define.nameLevel.length, new SQLManagerWhatTheTeam(activity).getAllMatch().size());
	}

	/**
	 * An unlock costs 2000 coins. With 500, the negative button leads to a not-enough-coins
	 * message whose own negative button opens the shop. With 2100 the pack opens and is saved,
	 * leaving 100 coins.
	 */
	@Test
	public void aLockedPackUnlocksForTwoThousandCoinsElseSendsToTheShop() {
		start();
		tapItem(R.id.listViewMatch, 1);
		AlertDialog locked = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Level Pack Locked", shadowOf(locked).getTitle().toString());
		tap(locked.getButton(DialogInterface.BUTTON_NEGATIVE));
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(info).getMessage().toString().startsWith("You don't have enough coins"));
		tap(info.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.buy1));
		assertFalse(pack(1).isOpen());

		setScore(2100);
		tapItem(R.id.listViewMatch, 1);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(pack(1).isOpen());
		assertTrue(new SQLManagerWhatTheTeam(activity).checkMatchIsOpen(2));
		assertEquals("100", score());
	}

	/**
	 * The back buttons and the system back key take the same route; only back on the pack list
	 * finishes the activity.
	 */
	@Test
	public void backStepsFromPuzzleToGridToPackListThenLeaves() {
		start();
		openFirstLevel();
		tap(view(R.id.btnback3));
		assertTrue(shown(R.id.content2) && !shown(R.id.content3));
		tap(view(R.id.btnback2));
		assertTrue(shown(R.id.content1) && !shown(R.id.content2));

		openFirstLevel();
		activity.onBackPressed();
		idle(1000);
		assertTrue(shown(R.id.content2) && !shown(R.id.content3));
		activity.onBackPressed();
		idle(1000);
		assertTrue(shown(R.id.content1) && !shown(R.id.content2));
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	/**
	 * After two solves (510, then 520) the activity is destroyed and built again; the coins, 50%,
	 * the opened second pack and each level's state come back from storage.
	 */
	@Test
	public void progressIsKeptWhenTheActivityIsCreatedAgain() {
		start();
		openFirstLevel();
		tap(solve(ACTORS[0]).findViewById(R.id.btnNextLevel));
		solve(ACTORS[1]).dismiss();

		controller.pause().stop().destroy();
		start();
		assertEquals("520", score());
		assertEquals(Define.nameLevel.length, ((AdapterView<?>) view(R.id.listViewMatch)).getAdapter().getCount());
		assertEquals(50, pack(0).getPercentComplete());
		assertTrue(pack(1).isOpen() && !pack(2).isOpen());
		tapItem(R.id.listViewMatch, 0);
		assertTrue(level(0).isResolved() && level(1).isResolved() && level(2).isOpen() && !level(3).isOpen());
	}

	/**
	 * Finds the hint button by the drawable its background was inflated from; returns null if it
	 * is absent.
	 */
	View joker() {
		ViewGroup board = view(R.id.bottomControl);
		for (int i = 0; i < board.getChildCount(); i++) {
			View child = board.getChildAt(i);
			if (child.getBackground() != null && shadowOf(child.getBackground()).getCreatedFromResId() == R.drawable.btn_joker_bg) {
				return child;
			}
		}
		return null;
	}

	View inLatestDialog(int id) {
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	/**
	 * Traced from 500 coins. Reveal costs 100 (400) and puts one correct letter at its place in
	 * PACINO. Remove costs 150 (250) and hides every tile not in the answer, leaving 5, the six
	 * letters minus the revealed one. A second remove has nothing to take and charges nothing.
	 * Skip is refused at 250 and offers the shop; at 1000 it solves the level: 1000 - 300 + 10 =
	 * 710.
	 */
	@Test
	public void hintsRevealRemoveAndSkipForCoinsAndSendToTheShopWhenShort() {
		start();
		openFirstLevel();
		tap(joker());
		tap(inLatestDialog(R.id.revertLetter));
		assertEquals("400", score());
		String revealed = answer().replace("_", "");
		assertEquals(1, revealed.length());
		assertEquals(ACTORS[0].indexOf(revealed), answer().indexOf(revealed));

		tap(joker());
		tap(inLatestDialog(R.id.removeLetert));
		assertEquals("250", score());
		assertEquals(ACTORS[0].length() - 1, tiles().size());
		tap(joker());
		Dialog help = ShadowDialog.getLatestDialog();
		tap(help.findViewById(R.id.removeLetert));
		assertEquals("250", score());
		tap(help.findViewById(R.id.close));
		assertFalse(help.isShowing());

		tap(joker());
		tap(inLatestDialog(R.id.skipLevel));
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(info).getMessage().toString().startsWith("You don't have enough coins"));
		tap(info.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertNotNull(inLatestDialog(R.id.buy1));
		assertEquals("250", score());

		setScore(1000);
		tap(joker());
		tap(inLatestDialog(R.id.skipLevel));
		assertEquals(activity.getString(R.string.regard), text(ShadowDialog.getLatestDialog(), R.id.title_alert2));
		assertEquals("710", score());
		assertTrue(level(0).isResolved() && level(1).isOpen());
	}

	/**
	 * With no store details in the test, the shop shows the Define prices and buying pack 6 only
	 * shows a toast. Each SKU is then delivered straight to onPurchasesUpdated, and the score
	 * grows by exactly that pack's coins.
	 */
	@Test
	public void theShopShowsSixPacksBuysNothingUndeliveredAndCreditsEachDeliveredPack() throws Exception {
		start();
		tap(view(R.id.buycoins));
		Dialog shop = ShadowDialog.getLatestDialog();
		int[] coinIds = {R.id.coinsmoney1, R.id.coinsmoney2, R.id.coinsmoney3, R.id.coinsmoney4, R.id.coinsmoney5, R.id.coinsmoney6};
		int[] priceIds = {R.id.money1, R.id.money2, R.id.money3, R.id.money4, R.id.money5, R.id.money6};
		int[] coins = {Define.coins700, Define.coins1500, Define.coins5000, Define.coins15000, Define.coins40000, Define.coins150000};
		String[] prices = {Define.money700, Define.money1500, Define.money5000, Define.money15000, Define.money40000, Define.money150000};
		String[] skus = {Define.coins700SKU, Define.coins1500SKU, Define.coins5000SKU, Define.coins15000SKU, Define.coins40000SKU, Define.coins150000SKU};
		for (int i = 0; i < coins.length; i++) {
			assertEquals(coins[i] + " Coins", text(shop, coinIds[i]));
			assertEquals(prices[i], text(shop, priceIds[i]));
		}
		tap(shop.findViewById(R.id.buy6));
		assertEquals("The store is not available right now. Nothing was bought.", ShadowToast.getTextOfLatestToast());
		assertEquals("500", score());

		BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
		int expected = 500;
		for (int i = 0; i < skus.length; i++) {
			// A minimal purchase: the SKU, purchaseState 0, which the library reads as purchased,
			// a token for the consume call, and an empty signature.
			Purchase purchase = new Purchase("{\"productId\":\"" + skus[i] + "\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "");
			((App) activity.getApplication()).onPurchasesUpdated(ok, List.of(purchase));
			expected += coins[i];
			assertEquals(String.valueOf(expected), score());
		}
	}

	/**
	 * Free coins are tapped twice from the shop without waiting; the latest toast says no video is
	 * ready, and a second later a reward dialog reports 50 coins (500 to 550).
	 */
	@Test
	public void freeCoinsPlayAVideoForFiftyOrToastWhileNoneIsReady() {
		start();
		tap(view(R.id.buycoins));
		inLatestDialog(R.id.freecoins).performClick();
		view(R.id.buycoins).performClick();
		inLatestDialog(R.id.freecoins).performClick();
		assertEquals("Sorry! No videos are ready, please try again later!", ShadowToast.getTextOfLatestToast());
		idle(1000);
		AlertDialog reward = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You have earned 50 Coins", shadowOf(reward).getMessage().toString());
		assertEquals("550", score());
	}

	/**
	 * Leaving pack 1's fourth level through Back to Menu shows the ad toast. Replays of level 1
	 * count as solves, so solves 5 to 10 add exactly one toast, on the tenth.
	 */
	@Test
	public void anInterstitialShowsOnLeavingTheLastLevelAndOnEveryTenthSolve() {
		start();
		tap(solveFirstPack().findViewById(R.id.btnNextLevel));
		assertEquals(AD, ShadowToast.getTextOfLatestToast());
		for (int solved = 5; solved <= 10; solved++) {
			int toasts = ShadowToast.shownToastCount();
			tapItem(R.id.gridview, 0);
			solve(ACTORS[0]).dismiss();
			assertEquals(solved == 10 ? toasts + 1 : toasts, ShadowToast.shownToastCount());
			tap(view(R.id.btnback3));
		}
		assertEquals(AD, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storeLinksOpenTheStorePageOrTheWebPageWhenNoStoreAnswers() {
		start();
		tapItem(R.id.listviewHoz, 1);
		// Each call takes one started intent off the queue, so later checks see only intents
		// started afterwards.
		assertEquals("market://details?id=" + Define.otherAppPackage[1], shadowOf(activity).getNextStartedActivity().getDataString());

		Dialog fourth = solveFirstPack();
		assertEquals(View.GONE, fourth.findViewById(R.id.btnRateApp).getVisibility());
		tap(fourth.findViewById(R.id.btnNextLevel));
		tapItem(R.id.gridview, 0);
		tap(solve(ACTORS[0]).findViewById(R.id.btnRateApp));
		assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

		// With activity checking on, starting an intent that no activity handles fails, which
		// sends the link to its web page.
		shadowOf(activity.getApplication()).checkActivities(true);
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		// A component that declares only that it views http links, so the market URI finds no
		// handler.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
		packages.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		packages.addIntentFilterForActivity(browser, web);
		tap(view(R.id.btnback2));
		tapItem(R.id.listviewHoz, 2);
		assertEquals("http://play.google.com/store/apps/details?id=" + Define.otherAppPackage[2],
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	static SoundPool soundPool() throws Exception {
		// Reads ToolUtil's private pool through reflection so that its shadow can report which
		// resources played.
		Field soundPool = ToolUtil.class.getDeclaredField("soundPool");
		soundPool.setAccessible(true);
		return (SoundPool) soundPool.get(null);
	}

	/**
	 * Turning sound off swaps the button drawable and silences pack, level and letter taps. The
	 * setting survives a restart, and turning sound back on plays the menu tap.
	 */
	@Test
	public void theSoundSwitchSilencesTheGameAndIsKept() throws Exception {
		start();
		tap(view(R.id.btnSoundOnOff));
		assertEquals(R.drawable.sound_off_bg, shadowOf(view(R.id.btnSoundOnOff).getBackground()).getCreatedFromResId());
		ShadowSoundPool sounds = shadowOf(soundPool());
		openFirstLevel();
		spell("P");
		assertFalse(sounds.wasResourcePlayed(R.raw.tap_menu) || sounds.wasResourcePlayed(R.raw.tap_letter));

		controller.pause().stop().destroy();
		start();
		assertEquals(R.drawable.sound_off_bg, shadowOf(view(R.id.btnSoundOnOff).getBackground()).getCreatedFromResId());
		tap(view(R.id.btnSoundOnOff));
		assertEquals(R.drawable.sound_on_bg, shadowOf(view(R.id.btnSoundOnOff).getBackground()).getCreatedFromResId());
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.tap_menu));
	}
}
