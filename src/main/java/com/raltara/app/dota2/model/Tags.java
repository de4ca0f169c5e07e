/*
 * What PageParser.loadArticle returns for an article page; nothing is read from it yet.
 */
package com.raltara.app.dota2.model;

public class Tags {
}
