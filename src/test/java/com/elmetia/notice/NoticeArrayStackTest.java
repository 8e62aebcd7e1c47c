/*
 * Robolectric tests of NoticeArrayStack with the real application started. Each test resets the
 * singleton and the badge bits, adds batches of NoticeItem, and checks the kept lists, the badge
 * bits, the recorded ids and the interstitial copy stored in preferences under
 * kt_strong_notice_info. The interstitial switch is turned back on after each test because it is a
 * static field shared by all tests.
 */
package com.elmetia.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elmetia.core.AppContextHolder;
import com.elmetia.core.BadgeFlags;
import com.elmetia.core.FeatureFlags;
import com.elmetia.model.NoticeBase;
import com.elmetia.model.NoticeItem;
import com.kryptanium.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notice stack in the app as it starts itself. */
@RunWith(RobolectricTestRunner.class)
public class NoticeArrayStackTest {
	NoticeArrayStack stack;

	@Before
	public void freshStack() {
		// Nulls the singleton so that getInstance builds a new stack, and zeroes the static badge
		// bits, since both outlive a test.
		NoticeArrayStack.instance = null;
		BadgeFlags.flags = 0;
		stack = NoticeArrayStack.getInstance();
	}

	@After
	public void interstitialsOn() {
		FeatureFlags.interstitialEnabled = true;
	}

	static NoticeItem notice(String id, int type) {
		NoticeItem item = new NoticeItem();
		item.id = id;
		item.type = type;
		return item;
	}

	static ArrayList<NoticeBase> batch(NoticeBase... items) {
		return new ArrayList<NoticeBase>(Arrays.asList(items));
	}

	/**
	 * Reads the stored interstitial copy from the same preferences file; null means nothing is
	 * stored.
	 */
	static String stored() {
		return PreferenceUtils.getPreferences(AppContextHolder.getContext()).getString("kt_strong_notice_info", null);
	}

	@Test
	public void addKeepsWeakInOrderAndOnlyTheNewestMediumAndInterstitial() {
		NoticeItem w1 = notice("w1", 0), m1 = notice("m1", 1), s1 = notice("s1", 3);
		NoticeItem w2 = notice("w2", 0), m2 = notice("m2", 1), s2 = notice("s2", 3);
		stack.addNotifications(batch(w1, m1, s1, w2, m2, s2));

		assertEquals(List.of(w1, w2), stack.weakList);
		// Within one batch only the first medium and the first interstitial are kept (m1 and s1),
		// while m2 and s2 still reach noticeIds.
		assertEquals(List.of(m1), stack.getMediumNotifications());
		assertEquals(List.of(s1), stack.getInterstitialNotifications());
		// With all three kinds present, three badge bits are set: 128 | 64 | 32 = 224.
		assertEquals(128 | 64 | 32, BadgeFlags.flags);
		assertEquals(List.of("w1", "m1", "s1", "w2", "m2", "s2"), stack.noticeIds);

		NoticeItem m3 = notice("m3", 1);
		// A medium notice from a later batch replaces the one held, so m3 stands alone.
		stack.addNotifications(batch(m3));
		assertEquals(List.of(m3), stack.getMediumNotifications());
	}

	@Test
	public void storedInterstitialComesBackAfterRestart() {
		stack.addNotifications(batch(notice("s1", 3)));

		// Dropping the singleton and rerunning Application.onCreate imitates a restart, so the
		// stack must rebuild the interstitial, with both id and type, from the stored JSON.
		NoticeArrayStack.instance = null;
		RuntimeEnvironment.getApplication().onCreate();

		List<NoticeBase> loaded = NoticeArrayStack.getInstance().getInterstitialNotifications();
		assertEquals(1, loaded.size());
		assertEquals("s1", ((NoticeItem) loaded.get(0)).id);
		assertEquals(3, ((NoticeItem) loaded.get(0)).type);
	}

	@Test
	public void interstitialsOffDropsTypeThreeAndStoresNothing() {
		FeatureFlags.interstitialEnabled = false;
		stack.addNotifications(batch(notice("s1", 3)));

		assertTrue(stack.getInterstitialNotifications().isEmpty());
		assertNull(stored());
		// A dropped interstitial sets no badge bit, yet its id is still recorded below.
		assertEquals(0, BadgeFlags.flags);
		assertEquals(List.of("s1"), stack.noticeIds);
	}

	@Test
	public void removeTakesTheNoticeOutAndClearsTheStoredCopy() {
		NoticeItem m1 = notice("m1", 1), s1 = notice("s1", 3);
		stack.addNotifications(batch(m1, s1));

		// Removing null changes nothing: the interstitial and its stored copy stay, and no refresh
		// is flagged.
		stack.removeNotification(null);
		assertEquals(List.of(s1), stack.getInterstitialNotifications());
		assertNotNull(stored());
		assertFalse(stack.needsRefresh);

		// Removing the interstitial deletes the stored copy and sets needsRefresh.
		stack.removeNotification(s1);
		assertTrue(stack.getInterstitialNotifications().isEmpty());
		assertNull(stored());
		assertTrue(stack.needsRefresh);

		// Once m1 also goes, noticeIds is empty, so removal takes ids out as well.
		stack.removeNotification(m1);
		assertTrue(stack.getMediumNotifications().isEmpty());
		assertTrue(stack.noticeIds.isEmpty());
	}
}
