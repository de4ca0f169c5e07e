/*
 * One hero of the champions list, as DataLoader.loadHeroes fills it.
 */
package com.raltara.app.dota2.model;

public class HeroInfo {

	private String id;
	private String name;
	private String localName;
	private String icon;
	private String avatar;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
