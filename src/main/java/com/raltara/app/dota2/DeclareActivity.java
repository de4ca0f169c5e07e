/*
 * Shows the app's declaration text, opened from the declare row of AboutFragment. Up acts as back.
 */
package com.raltara.app.dota2;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds its view in code rather than from a layout: the declaration string sits in a padded
 * TextView inside a ScrollView, so long text can scroll.
 */
public class DeclareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle(R.string.declare);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		TextView textView = new TextView(this);
		textView.setText(R.string.declare_all);
		textView.setPadding(20, 20, 20, 20);
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(textView);
		setContentView(scrollView);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up arrow arrives as android.R.id.home, and routing it to onBackPressed closes this
		// screen the same way the back key does.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
