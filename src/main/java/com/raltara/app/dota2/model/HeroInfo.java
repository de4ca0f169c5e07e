/*
 * One hero of the champions list, as DataLoader.loadHeroes fills it.
 */
package com.raltara.app.dota2.model;

/**
 * Filled field by field through setters with no checks. team and primaryAttr are stored like the
 * rest, and any field not set stays null.
 */
public class HeroInfo {

	private String name;
	private String icon;
	private String team;
	private String primaryAttr;
	private String key;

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

	public void setTeam(String team) {
		this.team = team;
	}

	public void setPrimaryAttr(String primaryAttr) {
		this.primaryAttr = primaryAttr;
	}

	/**
	 * Returned exactly as set, with no check here for null or uniqueness.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
