/*
 * A guide row: title and link.
 */
package com.raltara.app.dota2.model;

/**
 * Plain mutable pair with no checks; both fields stay null until set, and the getters return the
 * stored strings as given.
 */
public class StrategyItem {

	private String title;
	private String url;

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
}
