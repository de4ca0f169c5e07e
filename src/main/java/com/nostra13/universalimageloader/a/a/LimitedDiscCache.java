/*
 * Keeps a file cache under a limit by deleting the least recently used files. Every store and
 * every lookup stamps the file with the current time, both on disk and in the shared map
 * lastUsageDates. A store also adds the subclass-defined size of the file to the running total
 * cacheSize. When that total would go past sizeLimit, removeNext() deletes the entry with the
 * smallest time and subtracts its size. Clearing
 * resets the map and the counter, then calls the superclass. The constructor also starts a thread
 * that is given this instance.
 */
package com.nostra13.universalimageloader.a.a;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LimitedDiscCache extends BaseDiscCache {

	// removeNext() 在没有可删除的文件时返回此值
	private static final int	INVALID_SIZE	= -1;

	// 缓存大小上限
	private final int			sizeLimit;
	// 当前缓存大小
	final AtomicInteger			cacheSize;
	// 每个文件最后一次使用的时间
	final Map<File, Long>		lastUsageDates	= Collections.synchronizedMap(new HashMap<File, Long>());

	public LimitedDiscCache(File cacheDir, int sizeLimit) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), sizeLimit);
	}

	public LimitedDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, int sizeLimit) {
		super(cacheDir, fileNameGenerator);
		this.sizeLimit = sizeLimit;
		cacheSize = new AtomicInteger();
		calculateCacheSizeAndFillUsageMap();
	}

	/**
	 * 启动后台线程。
	 */
	private void calculateCacheSizeAndFillUsageMap() {
		// Called from the constructor, so the thread gets this instance before any subclass
		// constructor body has run.
		new Thread(new CacheSizeCalculator(this)).start();
	}

	File cacheDir() {
		return cacheDir;
	}

	@Override
	public void put(String key, File value) {
		int valueSize = getSize(value);
		int curCacheSize = cacheSize.get();
		// Example: with sizeLimit = 10, a total of 9 and a new file of size 3, one eviction of a size-2
		// file gives 7, and 7 + 3 = 10 ends the loop. If eviction runs out of entries, the size is
		// still added below, so the total can end above sizeLimit.
		while (curCacheSize + valueSize > sizeLimit) {
			int freedSize = removeNext();
			if (freedSize == INVALID_SIZE)
				break; // cache is empty (have nothing to delete)
			// addAndGet returns the fresh total, so changes made by other threads count in the
			// next loop test.
			curCacheSize = cacheSize.addAndGet(-freedSize);
		}
		cacheSize.addAndGet(valueSize);

		Long currentTime = System.currentTimeMillis();
		// The same time goes to disk and to lastUsageDates, which removeNext() scans for the smallest value.
		value.setLastModified(currentTime);
		lastUsageDates.put(value, currentTime);
	}

	@Override
	public File get(String key) {
		File file = super.get(key);
		// A lookup counts as a use, so recently read files are evicted last.
		Long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		lastUsageDates.put(file, currentTime);
		return file;
	}

	@Override
	public void clear() {
		lastUsageDates.clear();
		cacheSize.set(0);
		super.clear();
	}

	// 文件计入缓存上限的大小
	protected abstract int getSize(File file);

	/**
	 * 删除最老的
	 * @return 所删除文件的大小，缓存为空时返回 INVALID_SIZE
	 */
	private int removeNext() {
		if (lastUsageDates.isEmpty())
			return INVALID_SIZE;
		Set<Map.Entry<File, Long>> entries = lastUsageDates.entrySet();

		File oldest = null;
		Long oldestUsage = null;

		// Iterating a synchronizedMap's entry set requires holding its lock; without the lock, a
		// concurrent put can throw ConcurrentModificationException.
		synchronized (lastUsageDates) {
			for (Map.Entry<File, Long> entry : entries) {
				if (oldest == null) {
					oldest = entry.getKey();
					oldestUsage = entry.getValue();
				} else {
					Long lastValueUsage = entry.getValue();
					if (lastValueUsage < oldestUsage) {
						oldest = entry.getKey();
						oldestUsage = lastValueUsage;
					}
				}
			}
		}
		// If lastUsageDates emptied after the isEmpty check, oldest stays null and 0 is returned,
		// so the loop in put re-reads the total and tries again.
		int fileSize = 0;
		if (oldest != null) {
			if (oldest.exists()) {
				fileSize = getSize(oldest);
				if (oldest.delete()) {
					lastUsageDates.remove(oldest);
				}
			} else {
				// A file already gone from disk is dropped from lastUsageDates and counts as 0 bytes freed.
				lastUsageDates.remove(oldest);
			}
		}
		return fileSize;
	}

}
