/*
 * Expires cached files by age rather than by size. Storing stamps the file's modification time and
 * records it in map c. A lookup compares the recorded time, or the on-disk modification time when
 * none is recorded, against b and deletes a file older than that. Expiry only happens on lookup;
 * nothing is removed in the background.
 */
package com.nostra13.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.a.a.a_2;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 生存时限内的存储。
 *
 */
public class b extends a_2 {

	// 最大存活时间（毫秒）
	private final long							b;
	// 每个文件的加载时间
	private final Map<File, Long>	c	= Collections.synchronizedMap(new HashMap<File, Long>());

	public b(File cacheDir, long maxAge) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
	}

	public b(File cacheDir, com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator fileNameGenerator, long maxAge) {
		super(cacheDir, fileNameGenerator);
		// maxAge is taken in seconds; for example, 3600 becomes 3600000 ms.
		this.b = maxAge * 1000; // to milliseconds
	}

	@Override
	public void a(String key, File value) {
		long currentTime = System.currentTimeMillis();
		value.setLastModified(currentTime);
		c.put(value, currentTime);
	}

	@Override
	public File a(String key) {
		File file = super.a(key);
		if (file.exists()) {
			boolean cached;
			Long loadingDate = c.get(file);
			// No recorded time, for example after the process restarts: the file's lastModified is
			// used and then remembered in c.
			if (loadingDate == null) {
				cached = false;
				loadingDate = file.lastModified();
			} else {
				cached = true;
			}

			if (System.currentTimeMillis() - loadingDate > b) {
				file.delete();
				c.remove(file);
			} else if (!cached) {
				c.put(file, loadingDate);
			}
		}
		// The same File is returned whether or not it was deleted, so callers can check exists()
		// to see an expired entry.
		return file;
	}

}
