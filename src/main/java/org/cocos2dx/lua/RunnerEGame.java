/*
 * Billing delegate used for carrier code 3, built on EgamePay. pay maps each game item id to a
 * tool alias and also passes the item id itself as itemName. On success, itemName is read back
 * from the callback parameters to report to native code, so no reverse table is needed. Cancel and
 * failure both report failure. Pause and resume go to EgameAgent.
 */
package org.cocos2dx.lua;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import java.util.HashMap;
import java.util.Map;

public class RunnerEGame implements SDKDelegate{
    
    public void init() {	
    	EgamePay.init(AppActivity.sActivity);
    	} 
    public void pay(String itemId) {
    	final String itemIdFinal = itemId;
    	AppActivity.sActivity.runOnUiThread(new Runnable(){
    		public void run(){
    			// Holds toolsAlias for the SDK and itemName for recovering the game id in
    			// paySuccess.
    			HashMap<String, String> payParams = new HashMap<String, String>();
    			
    			if (itemIdFinal.equals("NPGift")) {
    				payParams.put("toolsAlias", "TOOL16");
    			} else if (itemIdFinal.equals("FCGift")) {
    				payParams.put("toolsAlias", "TOOL17");
    			} else if (itemIdFinal.equals("VIPGift")) {
    				payParams.put("toolsAlias", "TOOL18");
    			} else if (itemIdFinal.equals("D_20")) {
    				payParams.put("toolsAlias", "TOOL10");
    			} else if (itemIdFinal.equals("D_50")) {
    				payParams.put("toolsAlias", "TOOL11");
    			} else if (itemIdFinal.equals("D_100")) {
    				payParams.put("toolsAlias", "TOOL12");
    			} else if (itemIdFinal.equals("D_150")) {
    				payParams.put("toolsAlias", "TOOL13");
    			} else if (itemIdFinal.equals("D_200")) {
    				payParams.put("toolsAlias", "TOOL14");
    			} else if (itemIdFinal.equals("D_300")) {
    				payParams.put("toolsAlias", "TOOL15");
    			} else {
    				System.err.println("未知的ItemId : " + itemIdFinal);
    				// Unknown ids are logged and return before EgamePay.pay, so no listener method
    				// runs.
    				return;
    			}
    			
    			// paySuccess calls toString on this entry from its params, so a missing itemName
    			// there would throw NullPointerException.
    			payParams.put("itemName",itemIdFinal);
    			// 支付
    			EgamePay.pay(AppActivity.sActivity, payParams, new EgamePayListener() {
    				@Override
    				public void payCancel(Map params) {
    					AppActivity.runNativeEGamePayFailed();
    				}

    				@Override
    				public void payFailed(Map params, int errorInt) {
    					System.out.println("道具 : " + params.get("toolsAlias") + " ,支付失败：错误代码：" + errorInt);
    					AppActivity.runNativeEGamePayFailed();
    				}

    				@Override
    				public void paySuccess(Map params) {
    					System.out.println("道具 ： " + params.get("toolsAlias") + "， 支付成功");
    					AppActivity.runNativeEGamePaySucceed(params.get("itemName").toString());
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

	public void onPause() {
		EgameAgent.onPause(AppActivity.sActivity);
	}
	
	public void onResume() {
		EgameAgent.onResume(AppActivity.sActivity);
	}
}
