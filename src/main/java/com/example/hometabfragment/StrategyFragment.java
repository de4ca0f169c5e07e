/*
 * Guide tab: a list of titled links read from the local database when the fragment is created.
 * StrategyUpdateReceiver calls refreshStrategies on an "updateStrategy" broadcast. That method
 * takes PageParser.guides, saves it through the database helper, and then either attaches the list
 * adapter or notifies it. Tapping a row opens WebDetailActivity with the row's url.
 */
package com.example.hometabfragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raltara.app.dota2.MainActivity;
import com.raltara.app.dota2.R;
import com.raltara.app.dota2.WebDetailActivity;
import com.raltara.app.dota2.model.StrategyItem;
import com.raltara.app.dota2.db.DotaDatabase;
import com.raltara.app.dota2.crawler.PageParser;

import java.util.ArrayList;
import java.util.List;

public class StrategyFragment extends Fragment implements AdapterView.OnItemClickListener {
	
DotaDatabase database;
	
	private List<StrategyItem> strategyList;
	private ListView strategyListView;
	private StrategyAdapter strategyAdapter;
	
	private MainActivity mainActivity;
	
	/**
	 * The field initializer creates the receiver before onCreate registers it. onDestroy must pass
	 * this same instance to unregisterReceiver.
	 */
	BroadcastReceiver strategyReceiver = new StrategyUpdateReceiver(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initReceiverAndData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View thirdFragmentView = inflater.inflate(R.layout.thirdfragment, null);
		initViews(thirdFragmentView);
		
		return thirdFragmentView;
	}
	
	private void initReceiverAndData() {
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("updateStrategy");
		getActivity().registerReceiver(strategyReceiver, filter);
		
		// The cast requires the host activity to be MainActivity, whose dataHelper provides the
		// database.
		mainActivity = (MainActivity) getActivity();
		database = mainActivity.dataHelper;
		
		loadStrategiesFromDb();
	}

	private void loadStrategiesFromDb() {
		Cursor cursor = database.queryStrategy();
		// No rows leave strategyList null, so initViews attaches no adapter until a refresh brings
		// data.
		if (cursor.getCount() == 0) {
			cursor.close();
			return;
		}
		List<StrategyItem> list = new ArrayList<StrategyItem>();
		// Each row becomes one StrategyItem with its title and url, in the order queryStrategy
		// returns them.
		while (cursor.moveToNext()) {
			StrategyItem item = new StrategyItem();
			item.setTitle(
					cursor.getString(cursor.getColumnIndex("strategy_title")));
			item.setUrl(
					cursor.getString(cursor.getColumnIndex("url")));
			list.add(item);
		}
		strategyList = list;
		cursor.close();
	}
	

	private void initViews(View view) {
		strategyListView = (ListView) view.findViewById(R.id.home_strategy_list);
		// A null list leaves the ListView empty, and refreshStrategies then attaches the adapter
		// on its first run.
		if (strategyList != null) {
			strategyAdapter = new StrategyAdapter();
			strategyListView.setAdapter(strategyAdapter);
			strategyListView.setOnItemClickListener(this);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position >= 0) {
	        Object obj = view.getTag();
	        // Only rows built by StrategyAdapter carry a StrategyViewHolder tag.
	        if(obj instanceof StrategyViewHolder) {
		    	StrategyViewHolder holder = (StrategyViewHolder) obj;
	    		Intent webIntent = new Intent(getActivity(), WebDetailActivity.class);
	    		// An empty-string prefix turns a null url into the text "null".
	    		webIntent.putExtra("url", "" + holder.url);
	    		startActivity(webIntent);
	        }
        }

	}
	
	/**
	 * Reads the fragment's strategyList on every call, so notifyDataSetChanged after a refresh is
	 * enough to show the new list.
	 */
	private class StrategyAdapter extends BaseAdapter {

		LayoutInflater inflater;

		public StrategyAdapter() {
			inflater = LayoutInflater.from(getActivity());
		}

		@Override
		public int getCount() {
			return strategyList.size();
		}

		@Override
		public Object getItem(int position) {
			return strategyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			StrategyViewHolder viewHolder;
			if (convertView == null) {
				// Inflated without a parent, so the row's root layout_ attributes are not applied.
				convertView = inflater.inflate(R.layout.thrid_news_item_layout, null);
				viewHolder = new StrategyViewHolder();
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.main_news_item_title);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (StrategyViewHolder) convertView.getTag();
			}
			// Alternates the background by position, so row 0 is white and row 1 is tinted. It is
			// set on every bind because recycled rows keep their old colour.
			if (position %2 == 0) {
				convertView.setBackgroundColor(0xFFFFFFFF);
			} else {
				convertView.setBackgroundColor(0xFFCCCC99);
			}
			StrategyItem item = strategyList.get(position);
			if (item != null) {
				viewHolder.titleView.setText(item.getTitle());
				// The url kept in the holder is what onItemClick passes on for this row.
				viewHolder.url = item.getUrl();
			}
			return convertView;
		}
		
	}
	
	private class StrategyViewHolder {
		public TextView titleView;
		public String url;
	}
	
	/**
	 * Called by StrategyUpdateReceiver, and does nothing while PageParser.guides is null.
	 */
	protected void refreshStrategies() {
		if (PageParser.guides != null) {
			Log.e("D2Debug", "strategies makeViews");
			strategyList = PageParser.guides;
			// Saves the new list through the same helper that loadStrategiesFromDb reads with
			// queryStrategy.
			database.saveStrategy(strategyList);
			if (strategyAdapter == null) {
				strategyAdapter = new StrategyAdapter();
				strategyListView.setAdapter(strategyAdapter);
	            strategyListView.setOnItemClickListener(this);
			} else {
				// Notifying is enough because the adapter reads strategyList from this fragment on
				// each call.
				strategyAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Uses the same receiver instance that initReceiverAndData registered on the activity.
		getActivity().unregisterReceiver(strategyReceiver);
	}

}
