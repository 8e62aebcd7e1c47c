/*
 * An empty class; the only use shown is RunnerMM's private static field of this type, which
 * nothing assigns.
 */
package org.cocos2dx.lua;

public class IAPListener {
    
}
