/*
 * One game item, as DataLoader.loadItems fills it; serializable so it can travel in an intent.
 */
package com.raltara.app.dota2.model;

import java.io.Serializable;

public class HeroStats implements Serializable {

	private String name;
	private String attackType;
	private int level;
	private String icon;
	private String primaryAttr;
	private int rank;
	private int[] skillIds;
	private int[] itemIds;
	private String url;
	private String[][] stats;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAttackType() {
		return attackType;
	}

	public void setAttackType(String attackType) {
		this.attackType = attackType;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPrimaryAttr() {
		return primaryAttr;
	}

	public void setPrimaryAttr(String primaryAttr) {
		this.primaryAttr = primaryAttr;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int[] getSkillIds() {
		return skillIds;
	}

	public void setSkillIds(int[] skillIds) {
		this.skillIds = skillIds;
	}

	public int[] getItemIds() {
		return itemIds;
	}

	public void setItemIds(int[] itemIds) {
		this.itemIds = itemIds;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String[][] getStats() {
		return stats;
	}

	public void setStats(String[][] stats) {
		this.stats = stats;
	}
}
