/*
 * Holds a single compile-time flag, DEBUG_ENABLED, fixed at true.
 */
package com.raltara.app.dota2;

public final class AppConfig {

	public static final boolean DEBUG_ENABLED = true;

}
