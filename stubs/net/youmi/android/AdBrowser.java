package net.youmi.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.youmi.android.sdk.web.BrowserParams;

/** Stand-in for the Youmi SDK's browser: shows the url of its BrowserParams extra as text. */
public class AdBrowser extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				if (extras.get(key) instanceof BrowserParams) {
					text.setText(((BrowserParams) extras.get(key)).getUrl());
				}
			}
		}
		setContentView(text);
	}
}
