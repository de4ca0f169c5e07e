/*
 * One hero skill, as DataLoader.parseHero fills it.
 */
package com.raltara.app.dota2.model;

/**
 * Plain mutable holder with no validation or conversion; a field is assigned only in its setter,
 * so any field never set stays null, and the getters return the stored string unchanged.
 */
public class SkillInfo {

	private String name;
	private String icon;
	private String abilityType;
	private String affects;
	private String description;
	private String notes;
	private String attribute;
	private String damage;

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

	public void setAbilityType(String abilityType) {
		this.abilityType = abilityType;
	}

	public String getAffects() {
		return affects;
	}

	public void setAffects(String affects) {
		this.affects = affects;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getDamage() {
		return damage;
	}
}
