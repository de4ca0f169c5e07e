/*
 * Limits the cache by total bytes: each file counts as its length. A limit below 2 MB only logs a
 * warning and is still used.
 */
package com.nostra13.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;

/**
 * 按文件总字节数限制缓存。
 */
public class c extends com.nostra13.universalimageloader.a.a.c {

	private static final int	b		= 2;
	/**
	 * 2 * 1024 * 1024 = 2097152 bytes, the threshold for the warning.
	 */
	private static final int	c_5	= b * 1024 * 1024;

	public c(File cacheDir, int maxCacheSize) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxCacheSize);
	}

	public c(File cacheDir, com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator fileNameGenerator, int maxCacheSize) {
		super(cacheDir, fileNameGenerator, maxCacheSize);
		if (maxCacheSize < c_5) {
			com.nostra13.universalimageloader.b.c.c("You set too small disc cache size (less than %1$d Mb)", b);
		}
	}

	@Override
	protected int a(File file) {
		// The length in bytes is narrowed to int to match the parent's counter.
		return (int) file.length();
	}
}
