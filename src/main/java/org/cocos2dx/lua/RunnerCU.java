/*
 * Billing delegate used for carrier code 4, built on the dcLoader Utils SDK that
 * CmgameApplication.onCreate initializes. pay maps a game item id to a three-digit pay code and
 * starts the SDK payment on the UI thread. The callback recovers the item id from the last three
 * characters of the pay code it receives. Pause and resume are forwarded to the SDK.
 */
package org.cocos2dx.lua;

import com.unicom.dcLoader.Utils;

public class RunnerCU implements SDKDelegate{
    /**
     * Left empty because SDK setup happens in CmgameApplication.onCreate for code 4.
     */
    public void init() {
                    }
    public void pay(String itemId) {
                    	final String itemIdFinal = itemId;
    	AppActivity.sActivity.runOnUiThread(new Runnable(){
    		public void run(){
    			
    			String payCode = "";
    			if (itemIdFinal.equals("NPGift")) {
    				payCode = "001";
    			} else if (itemIdFinal.equals("FCGift")) {
    				payCode = "010";
    			} else if (itemIdFinal.equals("VIPGift")) {
    				payCode = "011";
    			} else if (itemIdFinal.equals("D_20")) {
    				payCode = "004";
    			} else if (itemIdFinal.equals("D_50")) {
    				payCode = "005";
    			} else if (itemIdFinal.equals("D_100")) {
    				payCode = "006";
    			} else if (itemIdFinal.equals("D_150")) {
    				payCode = "007";
    			} else if (itemIdFinal.equals("D_200")) {
    				payCode = "008";
    			} else if (itemIdFinal.equals("D_300")) {
    				payCode = "009";
    			} else {
    				System.err.println("未知的ItemId : " + itemIdFinal);
    				// Unknown ids are logged and return before any payment call, so native code
    				// gets no callback.
    				return;
    			}

    			

    	               Utils.getInstances().pay(AppActivity.sActivity, payCode, new Utils.UnipayPayResultListener() {
    						
    						@Override
    						public void PayResult(String paycode, int flag, int flag2, String error) {
    							// flag 1 is success, flags 2 and 3 report failure, and any other
    							// flag does nothing, so native code is not notified.
    							switch (flag) {
    							case 1:
    								String tempItemId = "";
    								// Matches on the last three characters only, so a returned
    								// code ending in "006" maps to "D_100"; a code shorter than
    								// three characters throws StringIndexOutOfBoundsException.
    								String tempLastThreeNum = paycode.substring(paycode
    										.length() - 3);
    								

    								if (tempLastThreeNum.equals("001")) {
    									tempItemId = "NPGift";
    								} else if (tempLastThreeNum.equals("010")) {
    									tempItemId = "FCGift";
    								} else if (tempLastThreeNum.equals("011")) {
    									tempItemId = "VIPGift";
    								} else if (tempLastThreeNum.equals("004")) {
    									tempItemId = "D_20";
    								} else if (tempLastThreeNum.equals("005")) {
    									tempItemId = "D_50";
    								} else if (tempLastThreeNum.equals("006")) {
    									tempItemId = "D_100";
    								} else if (tempLastThreeNum.equals("007")) {
    									tempItemId = "D_150";
    								} else if (tempLastThreeNum.equals("008")) {
    									tempItemId = "D_200";
    								} else if (tempLastThreeNum.equals("009")) {
    									tempItemId = "D_300";
    								} else {
    									System.err.println("未知的paycode : " + paycode);
    									// An unrecognized suffix returns without calling either
    									// native callback.
    									return;
    								}

    								AppActivity.runNativeEGamePaySucceed(tempItemId);

    									break;
    								case 2:
    									AppActivity.runNativeEGamePayFailed();
    									break;
    								case 3:
    									AppActivity.runNativeEGamePayFailed();
    									break;
    								default:
    									break;
    								}
    							}
    	                });
    			
    		}
    	});
    }
    
    public void query(String code) {
        
    }
   

    public void moreGame() {
    }
    
    public void exitGameJava() {
    }

	/**
	 * Pause and resume are the only lifecycle calls this delegate passes on to the SDK.
	 */
	public void onPause() {
		Utils.getInstances().onPause(AppActivity.sActivity);
	}
	
	public void onResume() {
		Utils.getInstances().onResume(AppActivity.sActivity);
	}
}
