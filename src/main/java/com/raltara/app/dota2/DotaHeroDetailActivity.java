/*
 * Screen for one hero. loadHeroData reads the herokey and heroIcon extras, opens the matching JSON
 * file from assets under json/, passes it through CacheUtils, and has DataLoader parse the result
 * into heroInfo. bindViews then fills the text fields and adds one inflated row per skill, with
 * images decoded from assets under img/. loadHeroData must run before bindViews because it sets
 * inflater, assets and heroInfo, which bindViews reads. If loading fails, heroInfo stays null and
 * only the empty layout is shown.
 */
package com.raltara.app.dota2;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.TextView;

import com.raltara.app.dota2.crawler.CacheUtils;
import com.raltara.app.dota2.model.HeroDetail;
import com.raltara.app.dota2.model.SkillInfo;
import com.raltara.app.dota2.widget.HeroSkillsShowView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DotaHeroDetailActivity extends Activity{
	HeroDetail heroInfo;
	private LayoutInflater inflater;
	AssetManager assets;
	private ImageView avatarView; //头像
	private TextView nameView; //名字
	private TextView subnameView;//副标题
	private TextView categoryView; //职业
	private TextView summaryView; //简介
	private TextView strView;
	private TextView intView;
	private TextView agiView;
	private TextView defenceView;
	private TextView attackView;
	private TextView speedView;
	private LinearLayout skillLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hero_detail_layout);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		loadHeroData();
		bindViews();
	}

	private void loadHeroData() {
		inflater = LayoutInflater.from(this);
		Intent intent = getIntent();
		String herokey = intent.getStringExtra("herokey");
		String heroIcon = intent.getStringExtra("heroIcon");
		// Example: herokey "k" gives "detail_k.json", read from "json/detail_k.json".
		String localHeroJson = "detail_" +herokey+".json";
		Log.e("D2C", "localHeroJson = " + localHeroJson);
		// A missing asset makes open throw IOException, which is caught below and leaves heroInfo
		// null.
		try {
			assets =getAssets();
			InputStream input = assets.open("json/" + localHeroJson);
			if(null == input){
				Log.e("D2C", "input is null = " + this.getClass());
				return;
			}
			// The string returned here is what gets parsed, not the raw stream.
			String jsonContent = CacheUtils.saveStreamToCache(this, input, localHeroJson);
			input.close();
			DataLoader loader = new DataLoader();
			heroInfo = loader.parseHero(this, jsonContent);
			if (null != heroInfo) {
				// The icon is the heroIcon extra, which bindViews later uses as the base name of the
				// avatar file.
				heroInfo.setIcon(heroIcon);
				Log.e("D2C", " === " + heroInfo.getName());
				Log.e("D2C", " === " + heroInfo.getSummary());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void bindViews() {
		avatarView = (ImageView) findViewById(R.id.hero_detail_avatar);
		nameView = (TextView) findViewById(R.id.hero_detail_name);
		subnameView = (TextView) findViewById(R.id.hero_detail_subname);
		categoryView = (TextView) findViewById(R.id.hero_detail_category);
		summaryView = (TextView) findViewById(R.id.hero_detail_summary);
		strView = (TextView) findViewById(R.id.txt_str);
		intView = (TextView) findViewById(R.id.txt_int);
		agiView = (TextView) findViewById(R.id.txt_agi);
		defenceView = (TextView) findViewById(R.id.txt_defince);
		attackView = (TextView) findViewById(R.id.txt_attack);
		speedView = (TextView) findViewById(R.id.txt_speed);
		skillLayout = (LinearLayout) findViewById(R.id.hero_detail_skill_layout);
		// The views are always looked up but are only filled when loading produced a hero.
		if (null != heroInfo) {
			avatarView.setImageBitmap(loadAvatar(heroInfo.getIcon()));
			nameView.setText(heroInfo.getName());
			subnameView.setText(getResources().getString(R.string.detail_hero_subname) + heroInfo.getSubname());
			categoryView.setText(getResources().getString(R.string.detail_hero_specialty) + heroInfo.getSpecialty());
			summaryView.setText(heroInfo.getSummary());
			strView.setText(heroInfo.getStrength());
			intView.setText(heroInfo.getIntelligence());
			agiView.setText(heroInfo.getAgility());
			defenceView.setText(heroInfo.getArmor());
			attackView.setText(heroInfo.getDamage());
			speedView.setText(heroInfo.getMoveSpeed());
			List<SkillInfo> skillList = heroInfo.getSkills();
			// One row per skill, added in list order; getSkills must not return null when heroInfo
			// exists.
			for (int i = 0; i < skillList.size(); i++) {
				SkillInfo skillInfo = skillList.get(i);
				// Inflating with a null parent ignores the row root's own layout params, so the
				// params built below set the full width and top margin.
				View skillRow = inflater.inflate(R.layout.hero_skills_show_layout, null);
				HeroSkillsShowView skillView = (HeroSkillsShowView) skillRow.findViewById(R.id.hero_skills_show_view);
				skillView.setHeroImage(loadSkillIcon(skillInfo.getIcon()));
				skillView.setHeroName(skillInfo.getName());
				skillView.setHeroDesc(skillInfo.getDescription() );
				skillView.setHeroNotes( skillInfo.getNotes());
				skillView.setHeroDamage(skillInfo.getDamage());
				skillView.setHeroAttribute(skillInfo.getAttribute());
				skillView.setHeroAffects(skillInfo.getAffects());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// setMargins takes pixels, so the gap is 5 px whatever the screen density.
				lp.setMargins(0, 5, 0, 0);
				skillLayout.addView(skillRow, lp);
			}
		}
	}

	/**
	 * Decodes img/<s>.avatar.jpg from assets and returns null on any failure, so the image view is
	 * simply left without a bitmap.
	 */
	private Bitmap loadAvatar(String s) {
		Log.e("D2C", "s = " + s);
		try {
			InputStream input = assets.open("img/" + s + ".avatar.jpg");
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

	/**
	 * Same lookup as loadAvatar but with the .ability.jpg suffix, keyed by the skill icon.
	 */
	private Bitmap loadSkillIcon(String s) {
		Log.e("D2C", "s = " + s);
		try {
			InputStream input = assets.open("img/" + s + ".ability.jpg");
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
		// The event still goes to super whatever the item id.
		return super.onOptionsItemSelected(item);
	}
}
