/*
 * Reads JSON files from the app cache directory and turns them into model objects. It builds the
 * hero list from localCachedJson, item entries from localCachedJsonOfItems, and one HeroDetail
 * from a given path. Each parser reads the whole file through readFile and then maps JSON keys to
 * setters. Image addresses pass through decodeIcon, and HTML text passes through
 * CacheUtils.unescapeHtml. The class holds no state.
 */
package com.raltara.app.dota2;

import android.content.Context;

import com.raltara.app.dota2.crawler.CacheUtils;
import com.raltara.app.dota2.crawler.UrlUtils;
import com.raltara.app.dota2.model.HeroDetail;
import com.raltara.app.dota2.model.HeroInfo;
import com.raltara.app.dota2.model.HeroStats;
import com.raltara.app.dota2.model.SkillInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataLoader {

	/**
	 * Appends one HeroInfo per array element to heroList and returns that same list. On any
	 * failure it returns null, but heroes added before the failing element stay in heroList. An
	 * unreadable file yields a null string whose parse fails, so the result is also null.
	 */
	public List<HeroInfo> loadHeroes(Context context, List<HeroInfo> heroList) {

		String filePath = CacheUtils.getCacheDir(context) + "/localCachedJson";

		File file = new File(filePath);
		if (file == null) {
			return null;
		}

		String json = readFile(context, filePath);

		try {
			JSONArray jsonArray = new JSONArray(json);

			int length = jsonArray.length();

			for (int i = 0; i < length; i++) {
				JSONObject jsObject = jsonArray.getJSONObject(i); // 一个HeroInfo信息

				// getString throws when a key is missing, and that aborts the whole load instead
				// of skipping one hero.
				String icon = jsObject.getString("icon");
				String team = jsObject.getString("team");
				String key = jsObject.getString("key");
				String primaryAttr = jsObject.getString("main");
				String name = jsObject.getString("name");

				// Only the "icon" value is decoded.
				icon = decodeIcon(icon);

				HeroInfo heroInfo = new HeroInfo();
				heroInfo.setName(name);

				heroInfo.setIcon(icon);
				heroInfo.setTeam(team);
				heroInfo.setPrimaryAttr(primaryAttr);
				heroInfo.setKey(key);

				heroList.add(heroInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return heroList;
	}

	/**
	 * Returns the whole file as one string, decoded with the platform default charset by
	 * ByteArrayOutputStream.toString, or null when opening or reading throws.
	 */
	private String readFile(Context context, String filePath) {

		String json = null;

		try {

			ByteArrayOutputStream bo = new ByteArrayOutputStream();

			File fileIn = new File(filePath);

			FileInputStream input = new FileInputStream(fileIn);

			byte[] buffer = new byte[1024];

			int len = -1;

			// Copies at most 1024 bytes per pass until read returns -1; a 2,500-byte file could
			// arrive as 1024, 1024 and 452.
			while ((len = input.read(buffer)) != -1) {
				bo.write(buffer, 0, len);
			}

			json = bo.toString();

			input.close();
			bo.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * A straight pass-through to UrlUtils.decodeUrl, used for every image address in this class.
	 */
	public String decodeIcon(String url) {

		return UrlUtils.decodeUrl(url);
	}

	/**
	 * Builds a HeroDetail from a file holding a "heroData" object, a "heroSkill" array and a
	 * "stat" object. heroDetail is created only after every key has been read, so a missing key or
	 * bad JSON yields null, never a half-filled object.
	 */
	public HeroDetail parseHero(Context context, String filePath) {

		File file = new File(filePath);
		if (file == null) {
			return null;
		}

		String json = readFile(context, filePath);
		HeroDetail heroDetail = null;

		try {

			JSONObject jsonObject = new JSONObject(json);
			JSONObject heroData = jsonObject.getJSONObject("heroData");

			String title = heroData.getString("Name");
			String summary = heroData.getString("Summary");

			summary = CacheUtils.unescapeHtml(summary);

			String subname = heroData.getString("PlayerReg");
			String specialty = heroData.getString("Specialty");

			String url = heroData.getString("HeroIcon");
			JSONArray heroSkill = jsonObject.getJSONArray("heroSkill");

			int aLength = heroSkill.length();
			List<SkillInfo> skillInfos = new ArrayList<SkillInfo>();

			for (int aIndex = 0; aIndex < aLength; aIndex++) {
				JSONObject skill = heroSkill.getJSONObject(aIndex);

				SkillInfo skillInfo = new SkillInfo();

				String name = skill.getString("dname");

				// 实际的图标url
				String src = skill.getString("icon");
				String abilityType = skill.getString("cmb");

				String affects = skill.getString("affects");
				affects = CacheUtils.unescapeHtml(affects);

				String description = skill.getString("desc");
				description = CacheUtils.unescapeHtml(description);
				String notes = skill.getString("notes");
				notes = CacheUtils.unescapeHtml(notes);
				String attribute = skill.getString("attrib");
				attribute = CacheUtils.unescapeHtml(attribute);

				skillInfo.setName(name);
				skillInfo.setIcon(decodeIcon(src));
				skillInfo.setAbilityType(abilityType);
				skillInfo.setAffects(affects);
				skillInfo.setDescription(description);
				skillInfo.setNotes(notes);
				skillInfo.setAttribute(attribute);
				skillInfos.add(skillInfo);

			}

			JSONObject stat = jsonObject.getJSONObject("stat");

			String armor = stat.getString("amror");

			String strength = stat.getString("str");
			String intelligence = stat.getString("int");
			String moveSpeed = stat.getString("ms");
			String agility = stat.getString("agi");
			String damage = stat.getString("damage");

			heroDetail = new HeroDetail();

			heroDetail.setName(title);

			heroDetail.setSummary(summary);
			heroDetail.setSubname(subname);
			heroDetail.setSpecialty(specialty);

			heroDetail.setSkills(skillInfos);

			heroDetail.setArmor(armor);
			heroDetail.setStrength(strength);
			heroDetail.setIntelligence(intelligence);
			heroDetail.setMoveSpeed(moveSpeed);
			heroDetail.setAgility(agility);
			heroDetail.setDamage(damage);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return heroDetail;
	}

	/**
	 * Follows the same flow as loadHeroes, for the items file. Entries are appended to itemList,
	 * and null is returned on any failure, with earlier entries left in the list.
	 */
	public List<HeroStats> loadItems(Context context, List<HeroStats> itemList) {

		String filePath = CacheUtils.getCacheDir(context)
				+ "/localCachedJsonOfItems";

		File file = new File(filePath);
		if (file == null) {
			return null;
		}

		String json = readFile(context, filePath);

		try {
			JSONArray jsonArray = new JSONArray(json);

			int length = jsonArray.length();

			for (int i = 0; i < length; i++) {
				JSONObject jsObject = jsonArray.getJSONObject(i); // 一个Items信息

				String src = decodeIcon(jsObject.getString("src"));
				String name = jsObject.getString("name");
				int id = jsObject.getInt("id");

				String price = jsObject.getString("price");
				String summary = jsObject.getString("content");
				int manaCost = jsObject.getInt("mp");
				String cooldown = jsObject.getString("cd");

				// Both id arrays keep JSON order; an empty JSON array gives a zero-length int
				// array, not null.
				JSONArray needitem = jsObject.getJSONArray("needitem"); // items id array
				int[] needIds = new int[needitem.length()];
				for (int aIndex = 0; aIndex < needitem.length(); aIndex++) {
					needIds[aIndex] = needitem.getInt(aIndex);
				}

				JSONArray othercompose = jsObject.getJSONArray("othercompose"); // items id array
				int[] composeIds = new int[othercompose.length()];
				for (int aIndex = 0; aIndex < othercompose.length(); aIndex++) {
					composeIds[aIndex] = othercompose.getInt(aIndex);
				}

				JSONArray desc = jsObject.getJSONArray("desc");

				// Each desc entry becomes a row of {content, title}. For example, two entries give
				// a 2×2 array in which stats[1][0] is the second entry's content.
				String[][] stats = new String[desc.length()][2];

				for (int j = 0; j < desc.length(); j++) {

					JSONObject dhObject = desc.getJSONObject(j);

					String content = dhObject.getString("content");
					String title = dhObject.getString("title");
					stats[j][0] = content;
					stats[j][1] = title;
				}

				HeroStats item = new HeroStats();

				item.setName(name);
				item.setIcon(src);
				item.setId(id);
				item.setPrice(price);
				item.setSummary(summary);
				item.setManaCost(manaCost);
				item.setNeedIds(needIds);
				item.setComposeIds(composeIds);
				item.setCooldown(cooldown);
				item.setStats(stats);

				itemList.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return itemList;
	}
}
