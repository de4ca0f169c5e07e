/*
 * A picture entry: title, link and image address.
 */
package com.raltara.app.dota2.model;

/**
 * Mutable holder with no constructor arguments. Each setter stores its value as given without
 * checks, so any field stays null until its setter is called.
 */
public class Banner {

	private String title;
	private String linkUrl;
	private String imageUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
