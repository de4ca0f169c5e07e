/*
 * One game item, as DataLoader.loadItems fills it; serializable so it can travel in an intent.
 */
package com.raltara.app.dota2.model;

import java.io.Serializable;

/**
 * Every field is a String, an int, or an array of these, so default Java serialization carries the
 * whole object, arrays included.
 */
public class HeroStats implements Serializable {

	private String name;
	private String icon;
	/**
	 * id and manaCost default to 0 until set, so 0 cannot be told apart from a value that was
	 * never filled.
	 */
	private int id;
	private String price;
	private String summary;
	private int manaCost;
	/**
	 * The id arrays and the stats table are stored and returned as the same references with no
	 * copy, so changes made to them after setting are seen by every holder of this object.
	 */
	private int[] needIds;
	private int[] composeIds;
	private String cooldown;
	private String[][] stats;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setManaCost(int manaCost) {
		this.manaCost = manaCost;
	}

	public int[] getNeedIds() {
		return needIds;
	}

	public void setNeedIds(int[] needIds) {
		this.needIds = needIds;
	}

	public int[] getComposeIds() {
		return composeIds;
	}

	public void setComposeIds(int[] composeIds) {
		this.composeIds = composeIds;
	}

	public String getCooldown() {
		return cooldown;
	}

	public void setCooldown(String cooldown) {
		this.cooldown = cooldown;
	}

	public String[][] getStats() {
		return stats;
	}

	public void setStats(String[][] stats) {
		this.stats = stats;
	}
}
