package com.raltara.app.dota2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/** Test helpers: waiting on the app's threads, and the stand-in web site. */
public final class Robo {

	private Robo() {
	}

	/** Runs the main looper until the condition holds (the app's threads post to it), at most 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Starts stubs/site on the JVM's HTTP proxy port, once per JVM. */
	public static void startSite() {
		try {
			SiteServer.start(Integer.getInteger("http.proxyPort"), new File("stubs/site/www"));
		} catch (BindException alreadyRunning) {
			// started by an earlier test class
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}
