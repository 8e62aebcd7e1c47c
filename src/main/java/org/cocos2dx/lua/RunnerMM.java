/*
 * Delegate that RunnerUni.init builds for code 2; every method body is empty, so a pay call never
 * reaches native code with success or failure.
 */
package org.cocos2dx.lua;

public class RunnerMM implements SDKDelegate{
	private static IAPListener mListener;
    
    public void init() {	
    }
    		
    public void pay(String itemId) {
    }
    
    public void query(String code) {
        
    }
   

    public void moreGame() {
    }
    
    public void exitGameJava() {
    }

	public void onPause() {
	}
	
	public void onResume() {
	}
}
