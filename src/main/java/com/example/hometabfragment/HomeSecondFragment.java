/*
 * Image tab: a grid of pictures whose titles, images and link urls come from PageParser.pictures.
 * onCreate registers a receiver for the "update" broadcast, builds the image display options and
 * takes the current picture list. onCreateView attaches a grid adapter only if that list was
 * present. Each "update" broadcast re-reads the list and installs a fresh adapter, and tapping a
 * cell opens WebDetailActivity with the cell's link url.
 */
package com.example.hometabfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.raltara.app.dota2.R;
import com.raltara.app.dota2.WebDetailActivity;
import com.raltara.app.dota2.model.Banner;
import com.raltara.app.dota2.crawler.PageParser;

import java.util.List;

public class HomeSecondFragment extends Fragment implements AdapterView.OnItemClickListener {
	
	/**
	 * Created and registered in initImageLoader and unregistered in onDestroy.
	 */
	UpdateViewRecevier updateReceiver;
	
	ImageGridAdapter gridAdapter;
    
	GridView gridView;

    /**
     * Points at the PageParser.pictures list itself, as plain assignment copies no elements, and
     * stays null until a parsed list exists.
     */
    private List<Banner> imageList;
    
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

	/**
	 * 加载图片list
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initImageLoader();
		// Runs after the receiver is registered, so a list already parsed is used right away and
		// later lists arrive through refreshImages.
		loadImageList();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}


	private void loadImageList() {
		if (PageParser.pictures != null) {
			imageList = PageParser.pictures;
		}
		
	}

	/**
	 * 创建页面
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View homeSecondFragmentView = inflater.inflate(R.layout.secondfragment, null);
		initViews(homeSecondFragmentView);
		
		return homeSecondFragmentView;
	}
	
	private void initImageLoader() {
		
		this.updateReceiver = new UpdateViewRecevier();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update");
		this.getActivity().registerReceiver(updateReceiver, intentFilter);
		
		imageLoader = ImageLoader.getInstance();
		
		// These options apply to every grid cell. The launcher icon stands in for empty or failed
		// images, the view is cleared before each load, and files are cached on disk. RGB_565 uses
		// 2 bytes per pixel instead of ARGB_8888's 4.
		displayOptions = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.ic_launcher)
        .showImageOnFail(R.drawable.ic_launcher)
        .resetViewBeforeLoading(true)
        .cacheOnDisc(true)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .considerExifParams(true)
        .displayer(new FadeInBitmapDisplayer(300))       		 //淡入
        .build();
		
	}

	private void initViews(View view) {
        gridView = (GridView) view.findViewById(R.id.dota_img_grid);
        // Without a picture list the grid stays empty until refreshImages installs an adapter.
        if (imageList != null) {
        	gridAdapter = new ImageGridAdapter();
        	gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(this);
        }
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.getActivity().unregisterReceiver(updateReceiver);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position >= 0) {
	        Object obj = view.getTag();
	        // Only cells built by ImageGridAdapter carry this holder as their tag.
	        if(obj instanceof ImageGridViewHolder) {
		    	ImageGridViewHolder holder = (ImageGridViewHolder) obj;
		    	Intent webIntent=new Intent(getActivity(),WebDetailActivity.class);
		    	// An empty-string prefix turns a null link into the text "null".
		    	webIntent.putExtra("url", "" + holder.url);
		    	startActivity(webIntent);        
	        }
        }
	}
	
    /**
     * Holds one grid cell's cached views plus the link url it was last bound to, which onItemClick
     * reads back.
     */
    private class ImageGridViewHolder {
    	public TextView titleView;
    	public ImageView imageView;
    	public String url;
    }
    
    /**
     * 适配器
     */
    class ImageGridAdapter extends BaseAdapter {
    	
    	LayoutInflater inflater;
    	
        public ImageGridAdapter() {
        	this.inflater = LayoutInflater.from(getActivity());
		}

		/**
		 * Reads the fragment's imageList on every call, so the count follows whatever list was
		 * current when the grid asks.
		 */
		@Override
        public int getCount() {
                return imageList.size();
        }

        @Override
        public Object getItem(int position) {
                return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
                return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	ImageGridViewHolder holder;
            if(convertView == null){
            	// With a null parent, the layout_ attributes on the item's root are not applied,
            	// and the grid sets the cell's layout params.
            	convertView = inflater.inflate(R.layout.dota_meitu_gridview_item, null);
            	holder = new ImageGridViewHolder();
            	holder.imageView = (ImageView) convertView.findViewById(R.id.meitu_show_img);
            	holder.titleView = (TextView) convertView.findViewById(R.id.meitu_show_txt);
            	convertView.setTag(holder);
            } else {
                holder = (ImageGridViewHolder) convertView.getTag();
            }
            
            Banner item = imageList.get(position);
            if (item != null) {
            	holder.titleView.setText(item.getTitle());
            	holder.url = item.getLinkUrl();
            	// Each bind starts a fresh load into this ImageView. Because
            	// resetViewBeforeLoading is set, a recycled cell does not keep its old picture
            	// while the new one loads.
            	imageLoader.displayImage(item.getImageUrl(), 
            			holder.imageView, displayOptions, new SecondFragmentImageListener(this));
            } 
    		return convertView;
        }

 
    }

	public class UpdateViewRecevier extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("D2C", "onReceive " + intent.getAction());
			// Only the "update" action registered in initImageLoader triggers a refresh.
			if (intent.getAction().equals("update")) {
				refreshImages();
			}
		}
		
	}
	
	/**
	 * Each update builds a new adapter rather than notifying the old one, so the grid recreates
	 * all cells from the current list.
	 */
	private void refreshImages() {
		if (PageParser.pictures == null) {
			Log.e("D2C", "DOTAIMG = null");
		} else {
			if(PageParser.pictures!=null){
				imageList = PageParser.pictures;
			}
			if(imageList!=null){
				gridAdapter = new ImageGridAdapter();
	        	gridView.setAdapter(gridAdapter);
	            gridView.setOnItemClickListener(this);
			}
		}
	}
}
