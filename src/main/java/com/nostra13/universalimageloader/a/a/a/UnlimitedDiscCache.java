/*
 * Disc cache with no limit: storing does nothing, so files are never tracked or evicted here, and
 * lookups and clearing come from BaseDiscCache unchanged.
 */
package com.nostra13.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;

public class UnlimitedDiscCache extends BaseDiscCache {

	public UnlimitedDiscCache(File cacheDir) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator());
	}

	public UnlimitedDiscCache(File cacheDir, FileNameGenerator fileNameGenerator) {
		super(cacheDir, fileNameGenerator);
	}

	/**
	 * 空实现。 Cache size is unlimited.
	 */
	@Override
	public void put(String key, File value) {
	}

}
