/*
 * Billing delegate used for carrier code 1, built on the GameInterface billing API. pay maps a
 * game item id to a three-digit billing index and calls doBilling on the UI thread. The callback
 * maps the index back to the item id and reports success to native code through AppActivity, while
 * failure and cancel both report failure. Exit goes through the SDK's exit prompt. Every call uses
 * AppActivity.sActivity, which must be set before init runs.
 */
package org.cocos2dx.lua;

import cn.cmgame.billing.api.GameInterface;

public class RunnerCMCC implements SDKDelegate {
	public void init() {
		GameInterface.initializeApp(AppActivity.sActivity);
	}

	public void pay(String itemId) {
		// A final copy so the anonymous Runnable can capture the item id.
		final String itemIdFinal = itemId;
		AppActivity.sActivity.runOnUiThread(new Runnable() {
			public void run() {
				GameInterface.IPayCallback payCallback;
				payCallback = new GameInterface.IPayCallback() {
					@Override
					public void onResult(int resultCode, String billingIndex,
							Object obj) {

						String result = "";
						// resultCode 1 counts as success and 2 as failure; any other value is
						// handled as a cancel, and both of those paths call
						// runNativeEGamePayFailed.
						switch (resultCode) {
						case 1: {
							String tempItemId = "";
							System.out.println("billingIndex : "
									+ billingIndex);

							// This is the reverse of the item-to-index table below, and the two
							// must stay in step: "D_50" goes out as "005" and comes back as
							// "D_50".
							if (billingIndex.equals("001")) {
								tempItemId = "NPGift";
							} else if (billingIndex.equals("010")) {
								tempItemId = "FCGift";
							} else if (billingIndex.equals("011")) {
								tempItemId = "VIPGift";
							} else if (billingIndex.equals("004")) {
								tempItemId = "D_20";
							} else if (billingIndex.equals("005")) {
								tempItemId = "D_50";
							} else if (billingIndex.equals("006")) {
								tempItemId = "D_100";
							} else if (billingIndex.equals("007")) {
								tempItemId = "D_150";
							} else if (billingIndex.equals("008")) {
								tempItemId = "D_200";
							} else if (billingIndex.equals("009")) {
								tempItemId = "D_300";
							} else {
								System.err.println("未知的billingIndex : "
										+ billingIndex);
								// Returns without calling either native callback, so the game
								// hears of neither success nor failure for an unknown index.
								return;
							}

							AppActivity.runNativeEGamePaySucceed(tempItemId);
							result = "购买道具：[" + billingIndex + "] 成功！";
						}
							break;
						case 2: {
							AppActivity.runNativeEGamePayFailed();
							result = "购买道具：[" + billingIndex + "] 失败！";
						}
							break;
						default: {
							AppActivity.runNativeEGamePayFailed();
							result = "购买道具：[" + billingIndex + "] 取消！";
						}
							break;
						}
					}
				};

				// Example: "VIPGift" becomes "011"; an id not in the list is logged and returns
				// before doBilling, so no callback fires.
				String billingIndex = "";
				if (itemIdFinal.equals("NPGift")) {
					billingIndex = "001";
				} else if (itemIdFinal.equals("FCGift")) {
					billingIndex = "010";
				} else if (itemIdFinal.equals("VIPGift")) {
					billingIndex = "011";
				} else if (itemIdFinal.equals("D_20")) {
					billingIndex = "004";
				} else if (itemIdFinal.equals("D_50")) {
					billingIndex = "005";
				} else if (itemIdFinal.equals("D_100")) {
					billingIndex = "006";
				} else if (itemIdFinal.equals("D_150")) {
					billingIndex = "007";
				} else if (itemIdFinal.equals("D_200")) {
					billingIndex = "008";
				} else if (itemIdFinal.equals("D_300")) {
					billingIndex = "009";
				} else {
					System.err.println("未知的ItemId : " + itemIdFinal);
					return;
				}

				GameInterface.doBilling(AppActivity.sActivity, true, true,
						billingIndex, null, payCallback);
			}
		});
	}

	/**
	 * A no-op for this carrier.
	 */
	public void query(String code) {

	}

	public void moreGame() {
		GameInterface.viewMoreGames(AppActivity.sActivity);
	}

	public void exitGameJava() {
		GameInterface.exit(AppActivity.sActivity,
				new GameInterface.GameExitCallback() {
					@Override
					public void onConfirmExit() {
						// Native code is told about the exit before the activity finishes; on
						// cancel nothing happens.
						AppActivity.runNativeExitGame();
						AppActivity.sActivity.finish();
					}

					@Override
					public void onCancelExit() {
					}
				});
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
}
