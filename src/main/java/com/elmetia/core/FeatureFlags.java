/*
 * One static, mutable switch that starts on; when it is off, interstitial notices are not kept.
 */
package com.elmetia.core;

/**
 * Switches for optional features.
 */
public class FeatureFlags {
	public static boolean interstitialEnabled = true;
}
