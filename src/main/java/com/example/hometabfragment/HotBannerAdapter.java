/*
 * Pager adapter that shows one image per hot item, loaded through the shared ImageLoader. Pages
 * are inflated on demand in instantiateItem, and each gets its own BannerImageListener tied to
 * that page's spinner. destroyItem removes them again. The page view itself is the key object the
 * pager tracks.
 */
package com.example.hometabfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.raltara.app.dota2.R;
import com.raltara.app.dota2.model.HotItem;

import java.util.ArrayList;
import java.util.List;

public class HotBannerAdapter extends PagerAdapter {
	
	/**
	 * The constructor replaces this with the list it is given, and getCount and instantiateItem
	 * both read from it.
	 */
	List<HotItem> hotList = new ArrayList<HotItem>();
	
	Context context;
	LayoutInflater inflater;
	
	protected ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	
	public HotBannerAdapter(Context cxt, List<HotItem> list) {
		this.context = cxt;
		this.hotList = list;
		inflater = LayoutInflater.from(context);
		
		imageLoader = ImageLoader.getInstance();
		// Empty or failed image urls fall back to the load-failed drawable. Caching, scaling,
		// colour format and fade-in match the options used by the image grid.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ku_recommend_detail_load_failed)
        .showImageOnFail(R.drawable.ku_recommend_detail_load_failed)
        .resetViewBeforeLoading(true)
        .cacheOnDisc(true)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .considerExifParams(true)
        .displayer(new FadeInBitmapDisplayer(300))       	// 淡入
        .build();
	}

	@Override
	public int getCount() {
		return hotList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This comparison works because instantiateItem returns the page view itself as its key.
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
		
        imageLayout.setClickable(true);
        
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        // FIT_XY stretches the image to fill the page in both directions, ignoring its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        final ProgressBar loadingBar = (ProgressBar) imageLayout.findViewById(R.id.loading);

        // Each page gets a new listener, so a load only toggles the spinner inside its own page.
        imageLoader.displayImage(hotList.get(position).getImage(), imageView, 
        		displayOptions, new BannerImageListener(this, loadingBar));
        
		container.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that instantiateItem returned for this position.
		container.removeView((View) object);
	}

}
