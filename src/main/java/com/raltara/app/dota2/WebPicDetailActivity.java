/*
 * Reads the image address from the "url" extra, then queues a SaveImageTask for this activity on
 * PageParser's shared executor.
 */
package com.raltara.app.dota2;

import android.app.Activity;
import android.os.Bundle;

import com.raltara.app.dota2.crawler.PageParser;

public class WebPicDetailActivity extends Activity {

	String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a);

		readImageUrl();
		initViews();
	}

	private void readImageUrl() {
		// Set before the task is queued.
		imageUrl = getIntent().getStringExtra("url");
		PageParser.executor.execute(new SaveImageTask(this));
	}

	private void initViews() {

	}

}
