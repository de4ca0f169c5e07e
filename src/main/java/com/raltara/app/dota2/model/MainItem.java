/*
 * A news row: title, link and date.
 */
package com.raltara.app.dota2.model;

/**
 * Fields start null. DotaDatabase.saveMains stores title, url and date in that order, keeping date
 * as plain text in the main_date column.
 */
public class MainItem {

	private String title;
	private String url;
	private String date;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
