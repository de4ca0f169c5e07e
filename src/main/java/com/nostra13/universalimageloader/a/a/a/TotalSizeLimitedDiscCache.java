/*
 * Limits the cache by total bytes: each file counts as its length. A limit below 2 MB only logs a
 * warning and is still used.
 */
package com.nostra13.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.a.a.LimitedDiscCache;
import com.nostra13.universalimageloader.b.L;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;

/**
 * 按文件总字节数限制缓存。
 */
public class TotalSizeLimitedDiscCache extends LimitedDiscCache {

	private static final int	MIN_NORMAL_CACHE_SIZE_IN_MB		= 2;
	/**
	 * 2 * 1024 * 1024 = 2097152 bytes, the threshold for the warning.
	 */
	private static final int	MIN_NORMAL_CACHE_SIZE	= MIN_NORMAL_CACHE_SIZE_IN_MB * 1024 * 1024;

	public TotalSizeLimitedDiscCache(File cacheDir, int maxCacheSize) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxCacheSize);
	}

	public TotalSizeLimitedDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxCacheSize) {
		super(cacheDir, fileNameGenerator, maxCacheSize);
		if (maxCacheSize < MIN_NORMAL_CACHE_SIZE) {
			L.w("You set too small disc cache size (less than %1$d Mb)", MIN_NORMAL_CACHE_SIZE_IN_MB);
		}
	}

	@Override
	protected int getSize(File file) {
		// The length in bytes is narrowed to int to match the parent's counter.
		return (int) file.length();
	}
}
