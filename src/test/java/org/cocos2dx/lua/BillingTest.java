/*
 * Robolectric tests of billing, more-games, exit and lifecycle calls made through RunnerUni for
 * carrier codes 1 (the default with no SIM), 3 and 4. Application subclasses set the SIM operator
 * before the app's own start, so the carrier chosen at start sees it. Tests read the call order
 * from log tags: each stub SDK logs under its own tag, and the calls back into the game appear
 * under ElmeTia.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The app as it starts itself, then the calls that the game's scripts make through RunnerUni. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * These are parallel arrays: index i pairs an item with its code for carriers 1 and 4 and its
	 * alias for carrier 3. For example, D_50 becomes 005 or TOOL11.
	 */
	static final String[] ITEMS = {"NPGift", "FCGift", "VIPGift", "D_20", "D_50", "D_100", "D_150", "D_200", "D_300"};
	static final String[] CODES = {"001", "010", "011", "004", "005", "006", "007", "008", "009"};
	static final String[] ALIASES = {"TOOL16", "TOOL17", "TOOL18", "TOOL10", "TOOL11", "TOOL12", "TOOL13", "TOOL14", "TOOL15"};

	/** A phone with a China Telecom SIM (code 3), seen before the app's own start. */
	public static class Telecom extends CmgameApplication {
		@Override
		public void onCreate() {
			// Set before super.onCreate so that the carrier choice made at start sees 46003;
			// Unicom does the same with 46001.
			sim(this).setSimOperator("46003");
			super.onCreate();
		}
	}

	/** A phone with a China Unicom SIM (code 4), seen before the app's own start. */
	public static class Unicom extends CmgameApplication {
		@Override
		public void onCreate() {
			sim(this).setSimOperator("46001");
			super.onCreate();
		}
	}

	ActivityController<AppActivity> controller;

	static ShadowTelephonyManager sim(Context context) {
		return shadowOf(context.getSystemService(TelephonyManager.class));
	}

	/**
	 * Returns the messages logged under one tag, in order. This is how tests see stub SDK calls
	 * and game callbacks.
	 */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Before
	public void startActivity() {
		// setup drives the activity through create, start and resume, so each test begins with
		// AppActivity live and sActivity set.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void answerUnpaid() {
		// The stubs' paid switches are static, so each is set back to unpaid after every test.
		GameInterface.answerPaid = false;
		EgamePay.answerPaid = false;
		Utils.answerPaid = false;
	}

	/**
	 * Unpaid reaches the game as a failure, an unknown item not at all; paid, each item reaches the
	 * SDK under its code and comes back to the game as itself.
	 */
	static void assertPays(Runnable answerPaid, String sdk, String call, String[] codes) {
		// Unpaid D_20 together with unknown D_1000 must leave exactly one failure in the game log,
		// so an unknown item gives no callback at all.
		RunnerUni.pay("D_20");
		RunnerUni.pay("D_1000");
		assertEquals(List.of("runNativeEGamePayFailed"), logs("ElmeTia"));
		answerPaid.run();
		// Snapshots the logs so far; each paid item must then add one success to the game log and
		// one SDK call, for example "doBilling 005" for D_50 on code 1.
		List<String> game = new ArrayList<>(logs("ElmeTia"));
		List<String> sdkCalls = new ArrayList<>(logs(sdk));
		for (int i = 0; i < ITEMS.length; i++) {
			RunnerUni.pay(ITEMS[i]);
			game.add("runNativeEGamePaySucceed " + ITEMS[i]);
			sdkCalls.add(call + codes[i]);
		}
		assertEquals(game, logs("ElmeTia"));
		assertEquals(sdkCalls, logs(sdk));
	}

	@Test
	public void code1Pays() {
		assertPays(() -> GameInterface.answerPaid = true, "GameInterface", "doBilling ", CODES);
	}

	@Test
	@Config(application = Telecom.class)
	public void code3InitsAndPays() {
		// A Telecom SIM gives carrier code 3, and EgamePay.init is the first call into that SDK.
		assertEquals(3, RunnerUni.netType);
		assertEquals("init", logs("EgamePay").get(0));
		assertPays(() -> EgamePay.answerPaid = true, "EgamePay", "pay ", ALIASES);
	}

	@Test
	@Config(application = Unicom.class)
	public void code4InitsAndPays() {
		assertEquals(4, RunnerUni.netType);
		assertEquals("initSDK", logs("Utils").get(0));
		assertPays(() -> Utils.answerPaid = true, "Utils", "pay ", CODES);
	}

	@Test
	public void code1MoreGames() {
		RunnerUni.moreGame();
		assertEquals(List.of("initializeApp", "viewMoreGames"), logs("GameInterface"));
	}

	@Test
	public void code1ExitPromptCancelledKeepsGameThenConfirmedEndsIt() {
		RunnerUni.exitGameJava();
		// Clicking cancel and draining the main looper leaves no exit callback, and the activity
		// keeps running.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("ElmeTia").isEmpty());
		assertFalse(controller.get().isFinishing());

		RunnerUni.exitGameJava();
		// Confirming instead sends runNativeExitGame to the game and finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("runNativeExitGame"), logs("ElmeTia"));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	@Config(application = Telecom.class)
	public void code3PauseAndResumeReachEgameAgent() {
		controller.pause().resume();
		// The first onResume comes from setup; pause().resume() then adds onPause and a second
		// onResume, all forwarded to EgameAgent.
		assertEquals(List.of("onResume", "onPause", "onResume"), logs("EgameAgent"));
	}

	@Test
	@Config(application = Unicom.class)
	public void code4PauseAndResumeReachUtils() {
		controller.pause().resume();
		// On code 4, the initSDK call made at start comes before the same three lifecycle calls.
		assertEquals(List.of("initSDK", "onResume", "onPause", "onResume"), logs("Utils"));
	}

	@Test
	public void carrierFromSimOperatorOrSubscriberId() {
		Context app = RuntimeEnvironment.getApplication();
		// Operator codes 46001 and 46006 give 4, and 46003, 46005 and 46011 give 3; every other
		// code listed, including 31026, gives 1.
		String[][] operatorToCode = {{"46000", "1"}, {"46002", "1"}, {"46007", "1"}, {"46020", "1"},
				{"46001", "4"}, {"46006", "4"}, {"46003", "3"}, {"46005", "3"}, {"46011", "3"}, {"31026", "1"}};
		for (String[] row : operatorToCode) {
			sim(app).setSimOperator(row[0]);
			assertEquals(row[0], Integer.parseInt(row[1]), RunnerUni.getProvidersName(app));
		}
		// With an empty operator the subscriber id decides, and its 46003 prefix gives 3; with
		// neither set, the result falls back to 1.
		sim(app).setSimOperator("");
		sim(app).setSubscriberId("460030123456789");
		assertEquals(3, RunnerUni.getProvidersName(app));
		sim(app).setSubscriberId(null);
		assertEquals(1, RunnerUni.getProvidersName(app));
	}
}
