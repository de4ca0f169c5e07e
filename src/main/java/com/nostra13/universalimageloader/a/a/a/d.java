/*
 * Disc cache with no limit: storing does nothing, so files are never tracked or evicted here, and
 * lookups and clearing come from a_2 unchanged.
 */
package com.nostra13.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.a.a.a_2;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;

public class d extends a_2 {

	public d(File cacheDir) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator());
	}

	public d(File cacheDir, com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator fileNameGenerator) {
		super(cacheDir, fileNameGenerator);
	}

	/**
	 * 空实现。 Cache size is unlimited.
	 */
	@Override
	public void a(String key, File value) {
	}

}
