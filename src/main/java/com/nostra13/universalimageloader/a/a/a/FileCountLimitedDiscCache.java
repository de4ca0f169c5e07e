/*
 * Limits the cache by file count: every file counts as size 1, so the parent's size limit becomes
 * the maximum number of files.
 */
package com.nostra13.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.a.a.LimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;

/**
 * 每个文件计为 1，按文件数量限制缓存。
 */
public class FileCountLimitedDiscCache extends LimitedDiscCache {

	public FileCountLimitedDiscCache(File cacheDir, int maxFileCount) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxFileCount);
	}

	public FileCountLimitedDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxFileCount) {
		super(cacheDir, fileNameGenerator, maxFileCount);
	}

	@Override
	protected int getSize(File file) {
		// With a limit of 100, the 101st store triggers eviction of the oldest file.
		return 1;
	}
}
