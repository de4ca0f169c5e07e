/*
 * Expires cached files by age rather than by size. Storing stamps the file's modification time and
 * records it in map loadingDates. A lookup compares the recorded time, or the on-disk modification
 * time when none is recorded, against maxFileAge and deletes a file older than that. Expiry only happens on lookup;
 * nothing is removed in the background.
 */
package com.nostra13.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 生存时限内的存储。
 *
 */
public class LimitedAgeDiscCache extends BaseDiscCache {

	// 最大存活时间（毫秒）
	private final long							maxFileAge;
	// 每个文件的加载时间
	private final Map<File, Long>	loadingDates	= Collections.synchronizedMap(new HashMap<File, Long>());

	public LimitedAgeDiscCache(File cacheDir, long maxAge) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
	}

	public LimitedAgeDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, long maxAge) {
		super(cacheDir, fileNameGenerator);
		// maxAge is taken in seconds; for example, 3600 becomes 3600000 ms.
		this.maxFileAge = maxAge * 1000; // to milliseconds
	}

	@Override
	public void put(String key, File value) {
		long currentTime = System.currentTimeMillis();
		value.setLastModified(currentTime);
		loadingDates.put(value, currentTime);
	}

	@Override
	public File get(String key) {
		File file = super.get(key);
		if (file.exists()) {
			boolean cached;
			Long loadingDate = loadingDates.get(file);
			// No recorded time, for example after the process restarts: the file's lastModified is
			// used and then remembered in loadingDates.
			if (loadingDate == null) {
				cached = false;
				loadingDate = file.lastModified();
			} else {
				cached = true;
			}

			if (System.currentTimeMillis() - loadingDate > maxFileAge) {
				file.delete();
				loadingDates.remove(file);
			} else if (!cached) {
				loadingDates.put(file, loadingDate);
			}
		}
		// The same File is returned whether or not it was deleted, so callers can check exists()
		// to see an expired entry.
		return file;
	}

}
