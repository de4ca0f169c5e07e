/*
 * A home-page banner: title, image address and link.
 */
package com.raltara.app.dota2.model;

/**
 * Plain mutable holder. DotaDatabase.saveHots writes title, url and image in that order into the
 * hots table, and fields never set are null.
 */
public class HotItem {

	private String title;
	private String image;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
