/*
 * Tests MainActivity's home tabs under Robolectric against the home page read from
 * stubs/site/www/index.html. Before each test, settle lets any start-up crawl finish, then empties
 * the saved hot, main and strategy rows, so each test starts from an empty database. Some tests
 * save parsed rows first (store) and only then start the activity. Others start it empty, set
 * PageParser's static lists and post handler codes 101, 102, 103 or 201. titles reads row texts
 * through the adapter. tap and opened follow a click to WebDetailActivity and return the URL its
 * WebView loaded.
 */
package com.example.hometabfragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltara.app.dota2.D2CApplication;
import com.raltara.app.dota2.MainActivity;
import com.raltara.app.dota2.R;
import com.raltara.app.dota2.Robo;
import com.raltara.app.dota2.WebDetailActivity;
import com.raltara.app.dota2.crawler.AppConstants;
import com.raltara.app.dota2.crawler.HttpFetcher;
import com.raltara.app.dota2.crawler.PageParser;
import com.raltara.app.dota2.db.DotaDatabase;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
	/**
	 * Prefix of every article URL the tests expect a tap to open; the page file names follow it.
	 */
	private static final String SITE = "http://dota2.pcgames.com.cn/article/";
	private final Application app = RuntimeEnvironment.getApplication();
	private MainActivity activity;

	/**
	 * Order matters: the wait comes before the clearing, because the crawl's tasks could otherwise
	 * write rows after the database is emptied.
	 */
	@Before
	public void settle() throws Exception {
		// TestD2CApplication has joined the start-up loader; its crawl's tasks may still be storing
		boolean crawled = true; // when the site answers, the start-up crawl got the page too
		try {
			// Only probes whether the site answers; the stream is closed unread, and an
			// IOException means no crawl ran, so there is nothing to wait for.
			HttpFetcher.openStream(AppConstants.PCGAMES_URL).close();
		} catch (IOException e) {
			crawled = false;
		}
		// containsAll passes once each of the four actions has been broadcast at least once, in
		// any order and with duplicates allowed.
		if (crawled) Robo.waitFor(() -> shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction)
				.collect(Collectors.toList()).containsAll(List.of("updateHot", "updateMain", "updateStrategy", "update")));
		DotaDatabase db = DotaDatabase.getInstance(app);
		// Saving empty lists leaves the three tables with no rows, so the tabs start in their
		// empty, loading state.
		db.saveHots(List.of());
		db.saveMains(List.of());
		db.saveStrategy(List.of());
		// The bytes are decoded as GB2312 into a static field, so the value carries across tests
		// and is reset here before each one.
		PageParser.homePageHtml = new String(Files.readAllBytes(Paths.get("stubs/site/www/index.html")), "GB2312");
	}

	/** What the crawl's tasks store, parsed from the stand-in site's home page. */
	private void store() {
		// Saving before start means the activity finds the rows already in the database when it is
		// created.
		DotaDatabase db = DotaDatabase.getInstance(app);
		db.saveHots(PageParser.parseBanners());
		db.saveMains(PageParser.parseNews());
		db.saveStrategy(PageParser.parseGuides());
	}

	/**
	 * setup drives the activity through create, start and resume. idle then runs the main-looper
	 * work posted meanwhile, so the views are filled before the lookup. The return type is
	 * whatever view type the caller's variable declares.
	 */
	private <T extends View> T start(int id) {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity.findViewById(id);
	}

	/**
	 * Idling right after the send makes the handler run before the method returns, so the caller's
	 * assertions see its effect.
	 */
	private void post(int code) {
		((D2CApplication) app).handler.sendEmptyMessage(code);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The loop re-checks the adapter on every pass, so a list with no adapter yields an empty
	 * list. Rows without the id view are skipped, so the banner header at position 0 adds nothing.
	 * Three news rows give three titles.
	 */
	private static List<String> titles(AbsListView list, int id) {
		List<String> t = new ArrayList<>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// Passing null instead of a recycled view builds each row fresh, so rows that are not
			// on screen are read too.
			View row = list.getAdapter().getView(i, null, list); // as scrolled into view
			if (row.findViewById(id) != null) t.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return t;
	}

	/** Taps the row at the adapter position; returns the url the opened page loads. */
	private String tap(AbsListView list, int position) {
		// getChildAt takes an on-screen index, so the adapter position is shifted by the first
		// visible position. The row must therefore be laid out. The position also serves as the
		// row id.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		return opened();
	}

	private String opened() {
		// getNextStartedActivity consumes the recorded intent, so each click can be followed only
		// once.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
		// The detail activity is built from the recorded intent itself, so the URL returned is
		// whatever that intent made it load.
		WebView web = Robolectric.buildActivity(WebDetailActivity.class, next).setup().get().findViewById(R.id.web_detail_view);
		return shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void newsTabShowsStoredBannersAndNewsAndOpensThem() {
		store();
		AbsListView news = start(R.id.main_news_list);
		// One dot is shown per stored banner, so three banners give three dots.
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.dot_view)).getChildCount());
		assertEquals(List.of("版本更新日志：平衡性调整", "职业联赛决赛回顾", "新手入门：补刀与控线"),
				titles(news, R.id.main_news_item_title));
		// With the header at position 0, position 2 is the second news row.
		assertEquals(SITE + "2.html", tap(news, 2)); // position 0 is the banner header

		ViewPager banners = activity.findViewById(R.id.top_news_viewpager);
		// Jumping without animation, straight to the third banner, so the tap below lands on it.
		banners.setCurrentItem(2, false);
		// A down and an up at the same point, 10 ms apart, count as a tap on the current page
		// rather than a swipe.
		banners.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
		banners.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 20, 0));
		assertEquals(SITE + "3.html", opened());
	}

	@Test
	public void newsTabFillsOnUpdateBroadcasts() {
		AbsListView news = start(R.id.main_news_list);
		// With the database empty, the tab shows its loading view until the handler messages
		// arrive.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
		// The returned lists are dropped here. The posts below rely on the same PageParser static
		// lists that later steps reassign directly.
		PageParser.parseBanners();
		PageParser.parseNews();
		post(101);
		post(102);
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.dot_view)).getChildCount());
		assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
		assertTrue(ShadowToast.showedToast("已经刷新最新Dota新闻"));
		assertEquals(3, titles(news, R.id.main_news_item_title).size());

		// subList(2, 3) keeps only the third news item. After the post the list shows that one
		// title, so a refresh replaces the rows rather than appending to them.
		PageParser.news = PageParser.news.subList(2, 3);
		post(102);
		assertEquals(List.of("新手入门：补刀与控线"), titles(news, R.id.main_news_item_title));

		// With one banner left, both the dot count and the pager's page count fall from 3 to 1.
		PageParser.banners = PageParser.banners.subList(2, 3);
		post(101);
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.dot_view)).getChildCount());
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.top_news_viewpager)).getAdapter().getCount());
	}

	@Test
	public void strategyTabListsGuidesAndFollowsTheRadioButtons() {
		store();
		AbsListView guides = start(R.id.home_strategy_list);
		ViewPager pager = activity.findViewById(R.id.viewpager);
		// The third radio button maps to pager page 1 and the first to page 0, so there are two
		// pages.
		activity.findViewById(R.id.third).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(List.of("中单英雄出装思路", "辅助眼位详解", "打野路线规划"), titles(guides, R.id.main_news_item_title));
		// The strategy list has no header, so position 1 is the second guide.
		assertEquals(SITE + "5.html", tap(guides, 1));
		activity.findViewById(R.id.first).performClick();
		assertEquals(0, pager.getCurrentItem());
		// Checks the reverse link: moving the pager checks the matching radio button.
		pager.setCurrentItem(1);
		assertTrue(((RadioButton) activity.findViewById(R.id.third)).isChecked());
		pager.setCurrentItem(0);
		assertTrue(((RadioButton) activity.findViewById(R.id.first)).isChecked());
	}

	@Test
	public void strategyTabRefreshesAndSavesOnUpdateStrategy() {
		AbsListView guides = start(R.id.home_strategy_list);
		PageParser.parseGuides();
		post(103);
		assertEquals(3, titles(guides, R.id.main_news_item_title).size());
		// Three rows in the database show that the 103 handler path saves the guides as well as
		// showing them.
		assertEquals(3, DotaDatabase.getInstance(app).queryStrategy().getCount());
	}

	@Test
	public void galleryShowsPicturesRefreshesOnUpdateAndOpensThem() {
		// Only the first picture is set before the gallery fragment exists, so the later post can
		// be seen to grow the grid from 1 to 4.
		PageParser.pictures = PageParser.parseGalleryPictures().subList(0, 1);
		start(R.id.content_frame);
		activity.switchContent(new HomeSecondFragment());
		shadowOf(Looper.getMainLooper()).idle();
		AbsListView grid = activity.findViewById(R.id.dota_img_grid);
		assertEquals(List.of("玩家原画一"), titles(grid, R.id.meitu_show_txt));
		PageParser.pictures = PageParser.parseGalleryPictures();
		post(201);
		assertEquals(List.of("玩家原画一", "玩家原画二", "玩家原画三", "玩家原画四"), titles(grid, R.id.meitu_show_txt));
		// Position 3 is the fourth picture, with no header in the grid.
		assertEquals(SITE + "10.html", tap(grid, 3));
	}
}
