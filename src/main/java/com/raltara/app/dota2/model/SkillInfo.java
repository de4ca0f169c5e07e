/*
 * One hero skill, as DataLoader.parseHero fills it.
 */
package com.raltara.app.dota2.model;

public class SkillInfo {

	private String icon;
	private String name;
	private String abilityType;
	private String cooldown;
	private String description;
	private String manaCost;
	private String range;
	private String damage;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAbilityType(String abilityType) {
		this.abilityType = abilityType;
	}

	public String getCooldown() {
		return cooldown;
	}

	public void setCooldown(String cooldown) {
		this.cooldown = cooldown;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getManaCost() {
		return manaCost;
	}

	public void setManaCost(String manaCost) {
		this.manaCost = manaCost;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getDamage() {
		return damage;
	}
}
