/*
 * Keeps a file cache under a limit by deleting the least recently used files. Every store and
 * every lookup stamps the file with the current time, both on disk and in the shared map e. A
 * store also adds the subclass-defined size of the file to the running total c_4. When that total
 * would go past d, c() deletes the entry with the smallest time and subtracts its size. Clearing
 * resets the map and the counter, then calls the superclass. The constructor also starts a thread
 * that is given this instance.
 */
package com.nostra13.universalimageloader.a.a;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class c extends a_2 {

	// c() 在没有可删除的文件时返回此值
	private static final int	b	= -1;

	// 缓存大小上限
	private final int			d;
	// 当前缓存大小
	final AtomicInteger			c_4;
	// 每个文件最后一次使用的时间
	final Map<File, Long>		e	= Collections.synchronizedMap(new HashMap<File, Long>());

	public c(File cacheDir, int sizeLimit) {
		this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), sizeLimit);
	}

	public c(File cacheDir, FileNameGenerator fileNameGenerator, int sizeLimit) {
		super(cacheDir, fileNameGenerator);
		d = sizeLimit;
		c_4 = new AtomicInteger();
		b();
	}

	/**
	 * 启动后台线程。
	 */
	private void b() {
		// Called from the constructor, so the thread gets this instance before any subclass
		// constructor body has run.
		new Thread(new d(this)).start();
	}

	@Override
	public void a(String key, File value) {
		int valueSize = a(value);
		int curCacheSize = c_4.get();
		// Example: with d = 10, a total of 9 and a new file of size 3, one eviction of a size-2
		// file gives 7, and 7 + 3 = 10 ends the loop. If eviction runs out of entries, the size is
		// still added below, so the total can end above d.
		while (curCacheSize + valueSize > d) {
			int freedSize = c();
			if (freedSize == b)
				break; // cache is empty (have nothing to delete)
			// addAndGet returns the fresh total, so changes made by other threads count in the
			// next loop test.
			curCacheSize = c_4.addAndGet(-freedSize);
		}
		c_4.addAndGet(valueSize);

		Long currentTime = System.currentTimeMillis();
		// The same time goes to disk and to e, which c() scans for the smallest value.
		value.setLastModified(currentTime);
		e.put(value, currentTime);
	}

	@Override
	public File a(String key) {
		File file = super.a(key);
		// A lookup counts as a use, so recently read files are evicted last.
		Long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		e.put(file, currentTime);
		return file;
	}

	@Override
	public void a() {
		e.clear();
		c_4.set(0);
		super.a();
	}

	// 文件计入缓存上限的大小
	protected abstract int a(File file);

	/**
	 * 删除最老的
	 * @return 所删除文件的大小，缓存为空时返回 b
	 */
	private int c() {
		if (e.isEmpty())
			return b;
		Set<Map.Entry<File, Long>> entries = e.entrySet();

		File oldest = null;
		Long oldestUsage = null;

		// Iterating a synchronizedMap's entry set requires holding its lock; without the lock, a
		// concurrent put can throw ConcurrentModificationException.
		synchronized (e) {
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
		// If e emptied after the isEmpty check, oldest stays null and 0 is returned, so the loop
		// in a(String, File) re-reads the total and tries again.
		int fileSize = 0;
		if (oldest != null) {
			if (oldest.exists()) {
				fileSize = a(oldest);
				if (oldest.delete()) {
					e.remove(oldest);
				}
			} else {
				// A file already gone from disk is dropped from e and counts as 0 bytes freed.
				e.remove(oldest);
			}
		}
		return fileSize;
	}

}
