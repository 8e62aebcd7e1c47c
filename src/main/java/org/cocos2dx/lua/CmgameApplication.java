/*
 * The application's startup hook stores the application context first, because the notice stack's
 * load step reads shared preferences through AppContextHolder. It then restores saved interstitial
 * notices and asks RunnerUni for the carrier code. That same call also stores the code in
 * RunnerUni.netType, which RunnerUni.init reads later to choose the billing delegate.
 */
package org.cocos2dx.lua;

import android.app.Application;

import com.elmetia.core.AppContextHolder;
import com.elmetia.notice.NoticeArrayStack;
import com.unicom.dcLoader.Utils;

/**
 * Picks the carrier code once at startup and loads per-code native libraries. The ElmeTia libraries
 * then load for every code.
 */
public class CmgameApplication extends Application
{
	private int netType = -1;

	public String province = "";

      @Override
      public void onCreate ()
	{
          super.onCreate();
          AppContextHolder.setContext(this);
          NoticeArrayStack.getInstance().loadInterstitialNotifications();


           // netType starts at -1, so this branch runs on every onCreate.
           if(netType == -1) {
               netType = RunnerUni.getProvidersName(this);
           }

          System.out.println("call, onCreate, netType = " + netType);

		switch (netType) {
        case 0:
            break;
        case 1:
            System.loadLibrary("megjb");
            break;
        case 2:
            break;
        case 3:
            break;
        // For code 4 the dcLoader SDK is initialized here with an empty result listener;
        // RunnerCU.init therefore does nothing.
        case 4:
            Utils.getInstances().initSDK(this,
                    new Utils.UnipayPayResultListener() {
                        @Override
                        public void PayResult(String paycode, int flag, int flag2,
                                String error) {

                        }

            });
            break;
        default:
            break;
        }

          // These four libraries load after the switch regardless of which case ran.
          System.loadLibrary("ElmeTia");
          System.loadLibrary("KTAccountmanager");
          System.loadLibrary("KTFriendship");
          System.loadLibrary("KTLeaderboard");
      }
}
