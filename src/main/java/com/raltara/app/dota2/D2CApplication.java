/*
 * Application entry point. When the process starts, it configures the shared ImageLoader
 * singleton, then starts HeroItemLoader and then InternetDataLoader, each given this application.
 * The handler field is set when the object is constructed, so it is already non-null when onCreate
 * starts the loaders.
 */
package com.raltara.app.dota2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class D2CApplication extends Application {
	public Handler handler = new UpdateHandler(this);

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化ImageLoader
		initImageLoader(getApplicationContext());
		// 启动HeroItemLoader线程
		startWorker();
		// 启动InternetDataLoader线程
		startLoader();
	}

	public void startLoader(){
		InternetDataLoader loader = new InternetDataLoader(this);
		loader.start();
	}

	private void startWorker() {
		HeroItemLoader heroItemLoader = new HeroItemLoader(this);
		heroItemLoader.start();
	}

	public static void initImageLoader(Context context){
		// Lower thread priority keeps image work below normal threads. LIFO handles the most
		// recent request first. denyCacheImageMultipleSizesInMemory keeps only one size of each
		// image in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.discCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.writeDebugLogs() // Remove for release app
		.build();
		// This runs first in onCreate, so the loaders and activities that follow find the
		// singleton configured.
		ImageLoader.getInstance().init(config);
	}
}
