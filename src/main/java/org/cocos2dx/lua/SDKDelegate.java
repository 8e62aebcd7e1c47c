/*
 * The contract every carrier billing delegate implements; RunnerUni holds one instance and
 * forwards each of its static calls to it.
 */
package org.cocos2dx.lua;

public interface SDKDelegate {
    public void init();
    
    public void pay(String itemId);
    public void query(String code);
    public void moreGame();
    public void exitGameJava();

	public void onPause();
	public void onResume();
}
