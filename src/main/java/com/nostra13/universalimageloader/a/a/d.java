/*
 * Started by c's constructor: walks the cache folder once, adds each file's size to the running
 * total and records its last-modified time as its last use.
 */
package com.nostra13.universalimageloader.a.a;

import java.io.File;

class d implements Runnable {

	private final c a;

	d(c cache) {
		a = cache;
	}

	@Override
	public void run() {
		File[] files = a.cacheDir().listFiles();
		if (files == null)
			return;
		int size = 0;
		for (File file : files) {
			size += a.a(file);
			a.e.put(file, file.lastModified());
		}
		a.c_4.addAndGet(size);
	}
}
