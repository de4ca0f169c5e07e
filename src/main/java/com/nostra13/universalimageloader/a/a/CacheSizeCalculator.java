/*
 * Started by LimitedDiscCache's constructor: walks the cache folder once, adds each file's size to
 * the running total and records its last-modified time as its last use.
 */
package com.nostra13.universalimageloader.a.a;

import java.io.File;

class CacheSizeCalculator implements Runnable {

	private final LimitedDiscCache cache;

	CacheSizeCalculator(LimitedDiscCache cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		File[] files = cache.cacheDir().listFiles();
		if (files == null)
			return;
		int size = 0;
		for (File file : files) {
			size += cache.getSize(file);
			cache.lastUsageDates.put(file, file.lastModified());
		}
		cache.cacheSize.addAndGet(size);
	}
}
