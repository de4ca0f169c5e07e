/*
 * Home news tab: a pager of hot banner images sits as a list header above a list of news entries.
 * onCreate fills both lists from the local database and registers a receiver. onCreateView then
 * attaches adapters only for the lists that were loaded; the others keep their loading indicators.
 * The "updateHot" and "updateMain" broadcasts swap in the lists held by PageParser and attach any
 * adapter that is still missing. Tapping a banner page or a news row opens WebDetailActivity with
 * that item's url.
 */
package com.example.hometabfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltara.app.dota2.MainActivity;
import com.raltara.app.dota2.R;
import com.raltara.app.dota2.WebDetailActivity;
import com.raltara.app.dota2.model.HotItem;
import com.raltara.app.dota2.model.MainItem;
import com.raltara.app.dota2.db.DotaDatabase;
import com.raltara.app.dota2.crawler.PageParser;
import com.raltara.app.dota2.widget.ChildViewPager;
import com.raltara.app.dota2.widget.DotPagerView;

import java.util.ArrayList;
import java.util.List;

public class HomeFirstFragment extends Fragment implements 
ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, ChildViewPager.OnItemClickListener {
	
	/**
	 * Registered in initData and unregistered in onDestroy, and both calls must use this same
	 * instance.
	 */
	UpdateViewRecevier updateReceiver;
	
    private ChildViewPager topViewPager;
    private DotPagerView dotPagerView;//顶部指示点
    private ListView newsListView;
    
    /**
     * Created in initData so that it exists before initHeaderView needs it.
     */
    LayoutInflater inflater;
    /**
     * Both lists stay null when the database returns no rows. initViews and the refresh methods
     * use that null to decide whether an adapter can be attached.
     */
    private List<HotItem> hotList;
    private List<MainItem> newsList;
	
    private HotBannerAdapter bannerAdapter;//ViewPager数据适配器
    private NewsAdapter newsAdapter;
    
    private DotaDatabase database;
    private MainActivity mainActivity;
    
    private ProgressBar topLoadingBar;
    private RelativeLayout loadingLayout;
    
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before onCreateView, so the lists read from the database are already in place when
		// initViews decides what to show.
		initData();
	}

    /**
     * 创建页面
     */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		

		View homeFirstFragmentView = inflater.inflate(R.layout.firstfragment, null);
		initViews(homeFirstFragmentView);
		
		return homeFirstFragmentView;
	}
	
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// The cast requires the host activity to be MainActivity, whose dataHelper supplies the
		// database.
		mainActivity = (MainActivity) getActivity();
		database = mainActivity.dataHelper;
		inflater = LayoutInflater.from(getActivity());
		
		loadHotFromDb();//从数据库载入热门数据
		loadNewsFromDb();//载入新闻数据
		
		this.updateReceiver = new UpdateViewRecevier();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("updateHot");
		intentFilter.addAction("updateMain");
		// The receiver is registered on the host activity, so onDestroy must unregister it from
		// that same activity.
		this.getActivity().registerReceiver(updateReceiver, intentFilter);
		
	}
	
	private void loadNewsFromDb() {
		Cursor cursor = database.queryMains();
		// An empty result leaves newsList null rather than empty. No adapter is then attached, and
		// the loading layout stays visible until an updateMain broadcast.
		if (cursor.getCount() == 0) {
				cursor.close();
				return;
		}
		List<MainItem> list = new ArrayList<MainItem>();
		// Rows are read in the order queryMains returns them, and each becomes one MainItem
		// carrying its title, url and date.
		while (cursor.moveToNext()) {
			MainItem item = new MainItem();
			item.setTitle(
					cursor.getString(cursor.getColumnIndex("main_title")));
			item.setUrl(
					cursor.getString(cursor.getColumnIndex("url")));
			item.setDate(
					cursor.getString(cursor.getColumnIndex("main_date")));
			list.add(item);
		}
		newsList = list;
		cursor.close();
	}

	private void loadHotFromDb() {
		Cursor cursor =  database.queryHots();
		// As with the news list, zero rows leave hotList null, so the banner keeps its spinner and
		// has no pages.
		if (cursor.getCount() == 0) {
			cursor.close();
			return;
		}
		List<HotItem> list = new ArrayList<HotItem>();
		while (cursor.moveToNext()) {
			HotItem hotItem = new HotItem();
			hotItem.setTitle(cursor.getString(
					cursor.getColumnIndex("hots_title")));
			hotItem.setUrl(cursor.getString(
					cursor.getColumnIndex("url")));
			hotItem.setImage(cursor.getString(
					cursor.getColumnIndex("hots_img")));
			
			list.add(hotItem);
		}
		hotList = list;
		cursor.close();
	}


	/**
	 * 初始化页面
	 */
	private void initViews(View view) {
		
		loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_layout);
        newsListView = (ListView) view.findViewById(R.id.main_news_list);

		// The header has to be added before any adapter is set on newsListView, because older
		// ListView versions reject addHeaderView after setAdapter.
		initHeaderView();
		// hotList is non-null only when the database had rows; otherwise the pager stays empty
		// until refreshHot runs.
		if(hotList != null){
			dotPagerView.setDotCount(hotList.size());//初始化指示点
			topLoadingBar.setVisibility(View.GONE);//隐藏loading
			bannerAdapter = new HotBannerAdapter(getActivity(), hotList);
			topViewPager.setAdapter(bannerAdapter);
			topViewPager.setOnItemClickListener(this);
			topViewPager.setOnPageChangeListener(this);
		}
		if (newsList != null) {
			newsAdapter = new NewsAdapter();
			newsListView.setAdapter(newsAdapter);
			newsListView.setOnItemClickListener(this);
			loadingLayout.setVisibility(View.GONE);
		}
	}
	
	private void initHeaderView() {
		// Inflated without a parent so that the ListView can take it as a header row.
		View headerView = inflater.inflate(R.layout.first_fragment_headview, null);
		
		topViewPager = (ChildViewPager) headerView.findViewById(R.id.top_news_viewpager);//顶部滚动图片ViewPager
		topLoadingBar = (ProgressBar) headerView.findViewById(R.id.top_news_loading);
		dotPagerView = (DotPagerView)headerView.findViewById(R.id.dot_view);
		
		// The header occupies list position 0, which shifts the news rows by one. For that reason
		// onItemClick reads the url from the tapped row's tag instead of indexing newsList by
		// position.
		newsListView.addHeaderView(headerView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.getActivity().unregisterReceiver(updateReceiver);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position >= 0){
	        Object obj = view.getTag();
	        // Only rows built by NewsAdapter carry a NewsViewHolder tag. The header view is not
	        // tagged here, so taps on it are ignored.
	        if(obj instanceof NewsViewHolder) {
		    	NewsViewHolder holder = (NewsViewHolder) obj;
	    		Intent webIntent = new Intent(getActivity(), WebDetailActivity.class);
	    		// Concatenating with an empty string turns a null url into the text "null" rather
	    		// than passing null as the extra.
	    		webIntent.putExtra("url", "" + holder.url);
	    		startActivity(webIntent);	        
	        }
        }

	}

	
	/**
	 * viewpager页面变化
	 */
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		
		if (dotPagerView != null) {
			// Keeps the indicator dots in step with the visible page. For example, swiping to page
			// 2 of 5 selects dot index 2.
			dotPagerView.setSelectedDot(position);
		}
	}
	
	/**
	 * Holds the cached child views of one news row plus the url that row was last bound to, which
	 * onItemClick reads back.
	 */
	private class NewsViewHolder {
		public TextView titleView;
		public TextView dateView;
		public String url;
	}

	private void refreshHot() {
		// Uses whatever banner list PageParser holds; while that list is still null, this refresh
		// changes nothing.
		if (PageParser.banners != null) {
			hotList = PageParser.banners;
			//页面开始显示（即此时bannerAdapter为空）则显示热图
			if (bannerAdapter == null) {
				dotPagerView.setDotCount(hotList.size());//初始化指示点
				topLoadingBar.setVisibility(View.GONE);//隐藏loading
				bannerAdapter = new HotBannerAdapter(getActivity(), hotList);
				topViewPager.setAdapter(bannerAdapter);
				topViewPager.setOnItemClickListener(this);
				topViewPager.setOnPageChangeListener(this);
			} else {
				dotPagerView.setDotCount(hotList.size());
				// On later updates the adapter is replaced rather than notified, so the pager
				// rebuilds every page. The click and page-change listeners set on the first pass
				// stay attached to the pager.
				bannerAdapter = new HotBannerAdapter(getActivity(), hotList);
				topViewPager.setAdapter(bannerAdapter);
			}
			// Stores the refresh time in MainActivity's static lastRefreshMillis. Here it is set
			// only when a banner list actually arrived.
			MainActivity.lastRefreshMillis = System.currentTimeMillis();
			Log.e("D2Debug", "currentTime============>" + MainActivity.lastRefreshMillis);
		}

	}
	
	/**
	 * Follows the same pattern as refreshHot. The first data attaches the adapter and hides the
	 * loading layout; later data only notifies the existing adapter.
	 */
	private void refreshNews() {
		if (PageParser.news != null) {
			newsList = PageParser.news;
			if (newsAdapter == null) {
				newsAdapter = new NewsAdapter();
				newsListView.setAdapter(newsAdapter);
				newsListView.setOnItemClickListener(this);
				loadingLayout.setVisibility(View.GONE);
			} else {
				// Notifying is enough because NewsAdapter reads the fragment's newsList field on
				// every call instead of holding its own copy.
				newsAdapter.notifyDataSetChanged();
			}
			Toast.makeText(mainActivity, "已经刷新最新Dota新闻", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Routes the two actions registered in initData to their refresh methods. A receiver
	 * registered without a handler runs onReceive on the main thread, so it can touch views
	 * directly.
	 */
	public class UpdateViewRecevier extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("D2C", "onReceive " + intent.getAction());
			if (intent.getAction().equals("updateHot")) {
				refreshHot();
			} else if (intent.getAction().equals("updateMain")) {
				refreshNews();
			}
				
		}

	}

	
	/**
	 * getCount and getView read the outer newsList each time, so they always reflect the list the
	 * fragment currently holds.
	 */
	private class NewsAdapter extends BaseAdapter {

		LayoutInflater inflater;

		public NewsAdapter() {
			inflater = LayoutInflater.from(getActivity());
		}

		@Override
		public int getCount() {
			return newsList.size();
		}

		@Override
		public Object getItem(int position) {
			return newsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NewsViewHolder viewHolder;
			// Recycles row views: a new view gets a holder stored as its tag, and a recycled view
			// reuses that holder.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.main_news_item_layout, parent, false);
				viewHolder = new NewsViewHolder();
				viewHolder.dateView = (TextView) convertView.findViewById(R.id.main_news_item_date);
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.main_news_item_title);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (NewsViewHolder) convertView.getTag();
			}
			// Alternates the row background by position, so row 0 is white and row 1 is tinted. It
			// is set on every bind because a recycled view keeps its previous colour.
			if (position %2 == 0) {
				convertView.setBackgroundColor(0xFFFFFFFF);
			} else {
				convertView.setBackgroundColor(0xFFCCCC99);
			}
			MainItem item = newsList.get(position);
			if (item != null) {
				viewHolder.dateView.setText(item.getDate());
				viewHolder.titleView.setText(item.getTitle());
				// Storing the url in the holder lets onItemClick find it from the tapped view
				// alone.
				viewHolder.url = item.getUrl();
			}
			return convertView;
		}

	}

	@Override
	public void onItemClick(int position) {
		// The banner pager has no header, so the position from ChildViewPager indexes hotList
		// directly.
		HotItem item = hotList.get(position);
		if (item != null) {
			Intent intent = new Intent(getActivity(), WebDetailActivity.class);
			intent.putExtra("url", "" + item.getUrl());
			getActivity().startActivity(intent);
		}
	}

}
