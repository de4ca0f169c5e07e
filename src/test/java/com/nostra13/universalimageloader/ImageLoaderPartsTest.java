/*
 * Tests the image loader's disc caches, size arithmetic and logger under Robolectric, giving each
 * test a fresh temporary folder. store follows the download path: it asks the cache for a URL's
 * file, writes the bytes, then registers the file with put. It sleeps between entries so each has
 * a different use time. started waits out the folder scan that a limited cache's constructor
 * begins, so the scan does not race the test's own stores. The remaining tests check computed
 * sample sizes and scales, and that L's output can be turned off and on.
 */
package com.nostra13.universalimageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.nostra13.universalimageloader.a.a.a.FileCountLimitedDiscCache;
import com.nostra13.universalimageloader.a.a.a.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.a.a.a.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.a.a.a.UnlimitedDiscCache;
import com.nostra13.universalimageloader.b.ImageSizeUtils;
import com.nostra13.universalimageloader.b.L;
import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderPartsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Stores a file of the given size through UIL's own interface, as UIL does after a download. */
	private static File store(DiscCacheAware cache, String url, int size) throws IOException, InterruptedException {
		File file = cache.get(url);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[size]);
		}
		cache.put(url, file);
		// Without distinct timestamps, which file counts as least recently used would be
		// ambiguous, and the eviction asserts would be flaky.
		Thread.sleep(5); // distinct use times
		return file;
	}

	private DiscCacheAware started(DiscCacheAware cache) throws InterruptedException {
		// A fixed wait, not a signal: a scan that takes longer than 100 ms could still overlap the
		// stores that follow.
		Thread.sleep(100); // the folder walk started by the constructor
		return cache;
	}

	@Test
	public void totalSizeCacheEvictsTheLeastRecentlyUsedFile() throws Exception {
		DiscCacheAware cache = started(new TotalSizeLimitedDiscCache(tmp.getRoot(), 25));
		File first = store(cache, "http://x/1.png", 10);
		File second = store(cache, "http://x/2.png", 10);
		// The get refreshes 1.png's use time; the sleep after it keeps it apart from 3.png's.
		cache.get("http://x/1.png");
		Thread.sleep(5);
		File third = store(cache, "http://x/3.png", 10);
		assertTrue(first.exists());
		assertFalse(second.exists());
		assertTrue(third.exists());
	}

	@Test
	public void fileCountCacheKeepsItsLimitAndClearStartsOver() throws Exception {
		DiscCacheAware cache = started(new FileCountLimitedDiscCache(tmp.getRoot(), 2));
		File first = store(cache, "http://x/1.png", 1);
		store(cache, "http://x/2.png", 1);
		store(cache, "http://x/3.png", 1);
		assertFalse(first.exists());
		assertEquals(2, tmp.getRoot().list().length);
		cache.clear();
		assertEquals(0, tmp.getRoot().list().length);
		store(cache, "http://x/4.png", 1);
		store(cache, "http://x/5.png", 1);
		assertEquals(2, tmp.getRoot().list().length);
	}

	@Test
	public void sizeCacheCountsFilesAlreadyInTheFolder() throws Exception {
		File old = new File(tmp.getRoot(), "old");
		try (FileOutputStream out = new FileOutputStream(old)) {
			out.write(new byte[20]);
		}
		DiscCacheAware cache = started(new TotalSizeLimitedDiscCache(tmp.getRoot(), 25));
		store(cache, "http://x/1.png", 10);
		assertFalse(old.exists());
	}

	@Test
	public void ageCacheDeletesExpiredFilesOnLookup() throws Exception {
		DiscCacheAware cache = new LimitedAgeDiscCache(tmp.getRoot(), 60);
		File fresh = store(cache, "http://x/1.png", 1);
		File stale = cache.get("http://x/2.png");
		// createNewFile returns true only if get had not already created the file.
		assertTrue(stale.createNewFile());
		stale.setLastModified(System.currentTimeMillis() - 120000);
		assertFalse(cache.get("http://x/2.png").exists());
		assertTrue(cache.get("http://x/1.png").exists());
		assertTrue(fresh.exists());
	}

	@Test
	public void unlimitedCacheNeverEvicts() throws Exception {
		DiscCacheAware cache = new UnlimitedDiscCache(tmp.getRoot());
		for (int i = 0; i < 5; i++) {
			store(cache, "http://x/" + i, 100);
		}
		assertEquals(5, tmp.getRoot().list().length);
	}

	@Test
	public void sampleSizeFollowsTheScaleType() {
		ImageSize src = new ImageSize(1000, 600);
		ImageSize target = new ImageSize(200, 200);
		assertEquals(4, ImageSizeUtils.computeImageSampleSize(src, target, ViewScaleType.FIT_INSIDE, true));
		assertEquals(5, ImageSizeUtils.computeImageSampleSize(src, target, ViewScaleType.FIT_INSIDE, false));
		assertEquals(2, ImageSizeUtils.computeImageSampleSize(src, target, ViewScaleType.CROP, true));
		assertEquals(3, ImageSizeUtils.computeImageSampleSize(src, target, ViewScaleType.CROP, false));
		assertEquals(1, ImageSizeUtils.computeImageSampleSize(target, src, ViewScaleType.CROP, false));
	}

	@Test
	public void scaleShrinksOnlyUnlessStretched() {
		ImageSize src = new ImageSize(1000, 600);
		ImageSize target = new ImageSize(200, 200);
		assertEquals(0.2f, ImageSizeUtils.computeImageScale(src, target, ViewScaleType.FIT_INSIDE, false), 1e-6);
		assertEquals(0.333f, ImageSizeUtils.computeImageScale(src, target, ViewScaleType.CROP, false), 1e-6);
		assertEquals(1f, ImageSizeUtils.computeImageScale(target, src, ViewScaleType.FIT_INSIDE, false), 1e-6);
		assertEquals(3f, ImageSizeUtils.computeImageScale(target, src, ViewScaleType.FIT_INSIDE, true), 1e-6);
	}

	@Test
	public void loggerFormatsAndCanBeSilenced() {
		// Clearing first stops log lines from earlier tests being counted.
		ShadowLog.clear();
		L.w("size %1$d Mb", 2);
		L.disableLogging();
		L.e("hidden");
		// Logging is turned back on so the disabled state does not leak into other tests.
		L.enableLogging();
		assertEquals(1, ShadowLog.getLogsForTag("ImageLoader").size());
		assertEquals("size 2 Mb", ShadowLog.getLogsForTag("ImageLoader").get(0).msg);
		assertEquals(Log.WARN, ShadowLog.getLogsForTag("ImageLoader").get(0).type);
	}
}
