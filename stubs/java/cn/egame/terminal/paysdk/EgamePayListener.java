/*
 * Stand-in for China Telecom's billing SDK's result listener (code 3): what RunnerEGame implements.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void payCancel(Map params);

	void payFailed(Map params, int errorInt);

	void paySuccess(Map params);
}
