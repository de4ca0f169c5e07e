/*
 * Turns loader status codes, delivered as messages, into broadcasts sent through the application.
 * Codes 101, 102, 103 and 201 each set a distinct action on the intent.
 */
package com.raltara.app.dota2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class UpdateHandler extends Handler {

	final D2CApplication app;
	UpdateHandler(D2CApplication app){
		this.app = app;
	}

		@Override
		public void handleMessage(Message msg) {
			Log.e("D2C", "msg.what = " + msg.what);
			Intent intent = new Intent();

			
	        switch(msg.what){
	        case 101:
	        	intent.setAction("updateHot");
	        	break;
	        case 102:
	        	intent.setAction("updateMain");
	        	break;
	        case 103:
	        	intent.setAction("updateStrategy");
	        	break;
	        case 201:
	        	intent.setAction("update");
	        	break;
	        // 404 is the code InternetDataLoader sends when there is no network or the crawl
	        // fails; here it shows a long toast.
	        case 404:
	        	Toast.makeText(app.getApplicationContext(), R.string.loading_data_no_internet, Toast.LENGTH_LONG).show();
	        	break;
	        }
			// Runs for every code, so 404 and any unknown code still broadcast an intent with no
			// action set.
			app.sendBroadcast(intent);
	        
	}
}
