/*
 * Shared static bit mask: setFlag ORs the flag's bits in or masks them out, leaving every other
 * bit untouched.
 */
package com.elmetia.core;

/**
 * Badge state as a bit set: each flag is one bit.
 */
public class BadgeFlags {
	public static int flags;

	public static void setFlag(int flag, boolean on) {
		if (on) {
			flags |= flag;
		} else {
			flags &= ~flag;
		}
	}
}
