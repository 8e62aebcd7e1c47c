/*
 * Static entry point for carrier billing. getProvidersName reads the SIM operator code, picks
 * carrier code 1, 3 or 4, and stores it in netType. init then builds the matching delegate, and
 * the other static methods forward to it, doing nothing while delegate is null. getProvidersName
 * must run before init, as CmgameApplication.onCreate does, or netType stays 0 and no delegate is
 * made.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.telephony.TelephonyManager;

public class RunnerUni {
    
    static int netType;
    static SDKDelegate delegate = null;
    
    public static int getProvidersName(Context context)
    {
    	 // Stays 1 when no SIM data is found, when no prefix matches, or when an exception is
    	 // thrown, so codes 0 and 2 are never returned.
    	 int temp = 1;
   	  try {
   	    
   	  TelephonyManager teleManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
   	  String imsi = teleManager.getSimOperator();
   	  System.out.println("operator：" + imsi);
   	  if (imsi == null || imsi.equals(""))
   	  {
   	   // The subscriber id (IMSI) begins with the same MCC and MNC digits as the operator code, so
   	   // the prefix checks below work on either value.
   	   imsi = teleManager.getSubscriberId();
   	  }
   	  if (imsi == null || imsi.equals(""))
   	  {
   	   System.out.println("未检测到sim卡信息!");
   	  }

   	  if (imsi != null)
   	  {
    	// Example: operator "46001" gives 4, "46011" gives 3, and "46002" gives 1.
    	if(imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46020"))
   	  {
   	   // 中国移动
   		temp = 1;
   	  }
   	  else if (imsi.startsWith("46001") || imsi.startsWith("46006"))
   	  {
   	   //中国联通
   		  temp = 4;
   	  }
   	  else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011"))
   	  {
   		  
   		  temp = 3;
   	  }
   	  }
   	  
   	  
   	 
   	  
   	  } catch (Exception e) {
   	  e.printStackTrace();
   	  } 
   	  
   	 netType = temp;
   	 
   	System.out.println("getProvidersName, 网络运营商：" + netType);
	
   	  return netType;
    	
    }
    
    public static void pay(String itemId) {
    	if(delegate != null){
    		delegate.pay(itemId);
    	}
    }
    
    public static void query(String code) {
    	if(delegate != null){
    		delegate.query(code);
    	}

    }
    

    /**
     * netType 0 leaves delegate unchanged, so a delegate from an earlier init call is kept and
     * initialized again.
     */
    public static void init(Context context) {

		System.out.println("init, 网络运营商：" + netType);

		if (netType == 0) {

		} else if (netType == 1) {
			delegate = new RunnerCMCC();
		} else if (netType == 2) {
			delegate = new RunnerMM();
		} else if (netType == 3) {
			delegate = new RunnerEGame();
		} else if (netType == 4) {
			delegate = new RunnerCU();
		}
		
		if(delegate != null){
			delegate.init();
		}


    }
   
    public static void moreGame() {
    	if(delegate != null){
    		delegate.moreGame();
    	}
    }
    
    public static void exitGameJava() {
    	if(delegate != null){
    		delegate.exitGameJava();
    	}
    }

	public static void onPause() {
    	if(delegate != null){
    		delegate.onPause();
    	}
	}
	
	public static void onResume() {
		if(delegate != null){
    		delegate.onResume();
    	}
		
	}
}
