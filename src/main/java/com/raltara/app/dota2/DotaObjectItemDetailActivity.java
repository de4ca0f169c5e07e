/*
 * Screen for one game item. onCreate takes a HeroStats object serialized in the obj_item_bundle
 * extra and binds it to views. The stats array fills up to three attribute rows. Two id arrays are
 * resolved through RecordRegistry.findById into further HeroStats objects, each shown as an
 * inflated row with image, name and price. Sections with no data are hidden, and images come from
 * assets under img/ with the .item.jpg suffix. loadItem must run before bindViews because it sets
 * inflater, assets and itemInfo.
 */
package com.raltara.app.dota2;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltara.app.dota2.model.HeroStats;
import com.raltara.app.dota2.registry.RecordRegistry;
import com.raltara.app.dota2.widget.ObjectItemShowView;

import java.io.InputStream;

public class DotaObjectItemDetailActivity extends Activity {
	HeroStats itemInfo;
	LayoutInflater inflater;
	AssetManager assets;
	private ImageView avatarView;//头像
	private TextView nameView;//名字
	private TextView priceView;//价格
	private TextView categoryView;//物品属性
	private TextView summaryView;//初步属性
	private TextView title1View;//属性描述条目1
	private TextView title2View;
	private TextView title3View;
	private TextView content1View;//属性描述内容1
	private TextView content2View;
	private TextView content3View;
	private RelativeLayout attrLayout1;//属性描述区域
	private RelativeLayout attrLayout2;
	private RelativeLayout attrLayout3;
	private LinearLayout summaryTagView;//属性总结标签
	private LinearLayout summaryLayout;//属性区域
	private LinearLayout needContentLayout;//需求内容视图
	private LinearLayout needTagView;//需求标签
	private LinearLayout composeContentLayout;//组成物品视图
	private LinearLayout composeTagView;//组成物品标签

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_detail_layout);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		loadItem();
		bindViews();
	}

	private void loadItem() {
		inflater = LayoutInflater.from(this);
		Bundle bundle = getIntent().getBundleExtra("obj_item_bundle");
		// The intent must carry the bundle; if the extra is missing, bundle is null and this line
		// throws.
		HeroStats item = (HeroStats) bundle.getSerializable("object_item");
		if(null != item){
			itemInfo = item;
			String stats[][] = itemInfo.getStats();
			// Each stats row holds the content at index 0 and the title at index 1; this loop only
			// logs them.
			for (int i = 0; i < stats.length; i++) {
				String content = stats[i][0];
				String title = stats[i][1];
				Log.e("jordan", "a = "+content);
				Log.e("jordan", "c = "+title);
			}
		}
		
		try {
			// Assets are fetched even when no item was found, so loadAvatar always has an
			// AssetManager.
			assets = getAssets();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindViews() {
		avatarView = (ImageView) findViewById(R.id.item_detail_avatar);
		nameView = (TextView) findViewById(R.id.item_detail_name);
		priceView = (TextView) findViewById(R.id.item_detail_price);
		categoryView = (TextView) findViewById(R.id.item_detail_category);
		summaryView = (TextView) findViewById(R.id.item_detail_summary);
		summaryTagView = (LinearLayout) findViewById(R.id.item_detail_summary_tag);
		summaryLayout = (LinearLayout) findViewById(R.id.item_detail_summary_layout);
		attrLayout1 = (RelativeLayout)findViewById(R.id.item_detail_attr_layout1);
		attrLayout2 = (RelativeLayout)findViewById(R.id.item_detail_attr_layout2);
		attrLayout3 = (RelativeLayout)findViewById(R.id.item_detail_attr_layout3);
		title1View = (TextView) findViewById(R.id.item_detail_title1);
		title2View = (TextView) findViewById(R.id.item_detail_title2);
		title3View = (TextView) findViewById(R.id.item_detail_title3);
		content1View = (TextView) findViewById(R.id.item_detail_content1);
		content2View = (TextView) findViewById(R.id.item_detail_content2);
		content3View = (TextView) findViewById(R.id.item_detail_content3);
		needTagView = (LinearLayout) findViewById(R.id.item_detail_need_tag);
		needContentLayout = (LinearLayout) findViewById(R.id.item_detail_need_content);
		composeTagView = (LinearLayout) findViewById(R.id.item_detail_compose_tag);
		composeContentLayout = (LinearLayout) findViewById(R.id.item_detail_compose_content);
		if (null != itemInfo) {
			avatarView.setImageBitmap(loadAvatar(itemInfo.getIcon()));
			nameView.setText(itemInfo.getName());
			priceView.setText(getResources().getString(R.string.detail_item_subname) + itemInfo.getPrice());
			categoryView.setText(getResources().getString(R.string.detail_item_specialty) + itemInfo.getCooldown());
			// getSummary must not be null; an empty string hides both the summary tag and the
			// summary area.
			if (!itemInfo.getSummary().equals("")) {//若summary不为空设置初步属性
				summaryView.setText(itemInfo.getSummary());
			} else {//否则不显示初步属性这一栏
				summaryTagView.setVisibility(View.GONE);
				summaryLayout.setVisibility(View.GONE);
			}
			String stats[][] = itemInfo.getStats(); 
			// At least one stats row is required. Rows two and three are made visible only when
			// present; for example, a 2-row array shows the first two rows and leaves the third
			// layout as the layout file defines it.
			title1View.setText(stats[0][1]);
			content1View.setText(stats[0][0]);
			if(stats.length > 1){
				attrLayout2.setVisibility(View.VISIBLE);
				title2View.setText(stats[1][1]);
				content2View.setText(stats[1][0]);
			}
			if(stats.length > 2){
				attrLayout3.setVisibility(View.VISIBLE);
				title3View.setText(stats[2][1]);
				content3View.setText(stats[2][0]);
			}
			//初始化需求内容
			int[] needIds = itemInfo.getNeedIds();
			// For each id, a row is inflated and filled from the looked-up item, in array order.
			if(needIds.length > 0){
				for (int i = 0; i < needIds.length; i++) {
					// Every id must resolve; a null result throws on getIcon below.
					HeroStats needItem = RecordRegistry.findById(needIds[i]);//通过ID找到HEROSTATES物品
					View view = inflater.inflate(R.layout.item_detail_need_layout, null);
					ObjectItemShowView itemView = (ObjectItemShowView) view.findViewById(R.id.object_item_show_view);
					itemView.setItemImage(loadAvatar(needItem.getIcon()));
					itemView.setItemName(needItem.getName());
					itemView.setItemPrice(needItem.getPrice());
					// Added without params, so the row gets the container's default LinearLayout
					// params.
					needContentLayout.addView(view);
				}
			}else{//若没有需求内容则不显示需求这一栏
				// An empty array hides both the content area and its tag.
				needContentLayout.setVisibility(View.GONE);
				needTagView.setVisibility(View.GONE);
			}
			
			//初始化组成内容
			int itemsIds[] = itemInfo.getComposeIds();
			// Component items are shown the same way as needed items, reusing the same row layout.
			if(itemsIds.length > 0){
				for (int i = 0; i < itemsIds.length; i++) {
					// As above, each component id must resolve to a non-null item.
					HeroStats composeItem = RecordRegistry.findById(itemsIds[i]);
					View composeView = inflater.inflate(R.layout.item_detail_need_layout, null);
					ObjectItemShowView composeItemView = (ObjectItemShowView) composeView.findViewById(R.id.object_item_show_view);
					composeItemView.setItemImage(loadAvatar(composeItem.getIcon()));
					composeItemView.setItemName(composeItem.getName());
					composeItemView.setItemPrice(composeItem.getPrice());
					composeContentLayout.addView(composeView);
				}
			}else{//如没有组成内容则不显示组成这一栏
				// With no components, both the component area and its tag are hidden.
				composeContentLayout.setVisibility(View.GONE);
				composeTagView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * The item image's base name comes from getIcon; for example, "x" is read from
	 * img/x.item.jpg, and any failure returns null.
	 */
	private Bitmap loadAvatar(String s) {
		Log.e("D2C", "s = " + s);
		try {
			InputStream input = assets.open("img/" + s + ".item.jpg");
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			input.close();
			if (null != bitmap) {
				return bitmap;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow enabled in onCreate acts as the back button.
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
