/*
 * Runs the app's crawler against the local site and checks the rows it stores in DotaDatabase and
 * the broadcasts it sends. Before each test, any crawl left from application start-up is waited
 * out, the site is started, and the recorded broadcasts are cleared, so actions() sees only this
 * test's broadcasts. rows() turns each query into strings joined by "|" with the site prefix
 * removed. The second test feeds parseTopPictures hand-made HTML and calls loadArticle on three
 * urls.
 */
package com.raltara.app.dota2.crawler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.raltara.app.dota2.D2CApplication;
import com.raltara.app.dota2.Robo;
import com.raltara.app.dota2.db.DotaDatabase;
import com.raltara.app.dota2.model.Banner;
import com.raltara.app.dota2.model.MainItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrawlTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void settle() throws Exception {
		// TestD2CApplication has joined the start-up loader; its crawl's tasks may still be storing
		if (siteAnswers()) Robo.waitFor(() -> actions().containsAll(ALL));
		Robo.startSite();
		// Clearing after the wait keeps broadcasts left from start-up out of this test's actions()
		// list.
		shadowOf(app).clearBroadcastIntents();
	}

	private static final String SITE = "http://dota2.pcgames.com.cn/";
	private static final List<String> ALL = List.of("updateHot", "updateMain", "updateStrategy", "update");

	/**
	 * Any IOException counts as the site not answering. The stream is closed at once because only
	 * the connection matters.
	 */
	private static boolean siteAnswers() {
		try {
			HttpFetcher.openStream(AppConstants.PCGAMES_URL).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private List<String> actions() {
		List<String> list = new ArrayList<>();
		for (Intent i : shadowOf(app).getBroadcastIntents()) list.add(i.getAction());
		return list;
	}

	private static List<String> rows(Cursor c) {
		List<String> list = new ArrayList<>();
		while (c.moveToNext()) {
			StringBuilder row = new StringBuilder();
			// Every column is read with getString, and a "|" is placed before each column except
			// the first.
			for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
			// For example, SITE + "article/1.html" becomes "article/1.html".
			list.add(row.toString().replace(SITE, ""));
		}
		c.close();
		return list;
	}

	@Test
	public void crawlStoresRowsAndBroadcasts() throws Exception {
		// The application's handler receives the crawler's results. waitFor idles the main looper
		// so that those posted results are handled and broadcast.
		PageParser.loadAll(app, ((D2CApplication) app).handler);
		Robo.waitFor(() -> actions().containsAll(ALL));
		DotaDatabase db = DotaDatabase.getInstance(app);
		// gb2312 text intact; the third banner has no "#src1", so its src is used
		assertEquals(List.of("冰川之巅新版本前瞻|article/1.html|img/banner1.png", "天梯赛季开战|article/2.html|img/banner2.png",
				"新英雄登场|article/3.html|img/banner3.png"), rows(db.queryHots()));
		// the news row with an empty title is skipped
		assertEquals(List.of("版本更新日志：平衡性调整|article/1.html|12-15", "职业联赛决赛回顾|article/2.html|12-14",
				"新手入门：补刀与控线|article/3.html|12-12"), rows(db.queryMains()));
		assertEquals(List.of("中单英雄出装思路|article/4.html", "辅助眼位详解|article/5.html", "打野路线规划|article/6.html"),
				rows(db.queryStrategy()));
		// The fourth of four pictures. Its link and image urls are expected to be absolute, with
		// SITE in front.
		Banner pic = PageParser.pictures.get(3);
		assertEquals("4 玩家原画四 " + SITE + "article/10.html " + SITE + "img/pic4.png", PageParser.pictures.size() + " "
				+ pic.getTitle() + " " + pic.getLinkUrl() + " " + pic.getImageUrl());

		MainItem one = new MainItem(); // a later save replaces the rows
		db.saveMains(List.of(one));
		assertEquals(1, rows(db.queryMains()).size());
	}

	@Test
	public void topPicturesAndArticles() throws Exception {
		StringBuilder html = new StringBuilder("<div class=mod-tab-bd><div class=J_content><div class=mod-pic><ul>");
		// This builds eleven items, u0 to u10, and only the first ten are expected to be kept.
		for (int i = 0; i < 11; i++) html.append("<li><a href=u").append(i).append(" title=t").append(i).append(">x</a>");
		List<Banner> top = PageParser.parseTopPictures(html + "</ul></div></div></div>");
		assertEquals(10, top.size());
		assertEquals("t9 u9", top.get(9).getTitle() + " " + top.get(9).getLinkUrl());
		// Cutting the HTML before u9 leaves items u0 to u8 with the markup unclosed, and all nine
		// are still expected to parse.
		String nine = html.substring(0, html.indexOf("<li><a href=u9"));
		assertEquals(9, PageParser.parseTopPictures(nine).size());

		assertNotNull(PageParser.loadArticle(app, SITE + "article/1.html"));
		// the home page has no div.artDes; a missing page fails
		assertNotNull(PageParser.loadArticle(app, SITE));
		assertThrows(IOException.class, () -> PageParser.loadArticle(app, SITE + "article/99.html"));
	}
}
