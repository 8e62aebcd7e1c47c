/*
 * Checks the default start with no SIM configured: Robolectric starts CmgameApplication, which
 * picks carrier code 1. Launching AppActivity then publishes it in sActivity, and the first call
 * into the code-1 SDK is initializeApp.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void appStartsOnCodeOneWithoutSim() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertEquals(1, RunnerUni.netType);

		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

		assertSame(activity, AppActivity.sActivity);
		assertEquals("initializeApp", ShadowLog.getLogsForTag("GameInterface").get(0).msg);
	}
}
