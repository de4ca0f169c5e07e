/*
 * One hero's detail page, as DataLoader.parseHero fills it.
 */
package com.raltara.app.dota2.model;

import java.util.List;

/**
 * Every setter stores its argument unchecked and every getter returns it unchanged, so any field
 * not yet filled reads as null.
 */
public class HeroDetail {

	private String name;
	private String summary;
	private String subname;
	private String specialty;
	private String icon;
	private List<SkillInfo> skills;
	/**
	 * The stat fields from armor to damage are held as Strings, so no numeric parsing or range
	 * check happens here. Callers get back exactly the text that was set.
	 */
	private String armor;
	private String strength;
	private String intelligence;
	private String moveSpeed;
	private String agility;
	private String damage;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSubname() {
		return subname;
	}

	public void setSubname(String subname) {
		this.subname = subname;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public List<SkillInfo> getSkills() {
		return skills;
	}

	/**
	 * No copy is made: the same List reference is kept and returned by getSkills, so edits to the
	 * list after this call show through. Null is accepted and comes back as null.
	 */
	public void setSkills(List<SkillInfo> skills) {
		this.skills = skills;
	}

	public String getArmor() {
		return armor;
	}

	public void setArmor(String armor) {
		this.armor = armor;
	}

	public String getStrength() {
		return strength;
	}

	public void setStrength(String strength) {
		this.strength = strength;
	}

	public String getIntelligence() {
		return intelligence;
	}

	public void setIntelligence(String intelligence) {
		this.intelligence = intelligence;
	}

	public String getMoveSpeed() {
		return moveSpeed;
	}

	public void setMoveSpeed(String moveSpeed) {
		this.moveSpeed = moveSpeed;
	}

	public String getAgility() {
		return agility;
	}

	public void setAgility(String agility) {
		this.agility = agility;
	}

	public String getDamage() {
		return damage;
	}

	public void setDamage(String damage) {
		this.damage = damage;
	}
}
