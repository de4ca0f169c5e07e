/*
 * Base of the disc caches in this package, joined to UIL's BaseDiscCache: a(String) returns a
 * key's file, a() clears the folder and a(String, File) stores. UIL's get, put and clear reach the
 * subclasses' overrides, so these caches also serve as UIL disc caches.
 */
package com.nostra13.universalimageloader.a.a;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public abstract class a_2 extends BaseDiscCache {

	public a_2(File cacheDir, FileNameGenerator fileNameGenerator) {
		super(cacheDir, fileNameGenerator);
	}

	public File a(String key) {
		return super.get(key);
	}

	public void a() {
		super.clear();
	}

	public abstract void a(String key, File value);

	File cacheDir() {
		return cacheDir;
	}

	@Override
	public File get(String key) {
		return a(key);
	}

	@Override
	public void put(String key, File value) {
		a(key, value);
	}

	@Override
	public void clear() {
		a();
	}
}
