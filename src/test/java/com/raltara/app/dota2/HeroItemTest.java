/*
 * Tests the hero and item grids and their detail screens against the JSON files HeroItemLoader
 * copies into the cache directory, and DataLoader's handling of malformed entries. Before each
 * test, setUp clears the registry's items and waits until both files load in full. openFromGrid
 * goes from the sliding menu to a grid, checks a cell, taps it and builds the detail activity from
 * the intent. itemDetail instead builds the item detail intent by hand from a HeroStats, which
 * lets a test pick items the grids do not need to reach.
 */
package com.raltara.app.dota2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltara.app.dota2.crawler.CacheUtils;
import com.raltara.app.dota2.model.HeroInfo;
import com.raltara.app.dota2.model.HeroStats;
import com.raltara.app.dota2.registry.RecordRegistry;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeroItemTest {

	private Context app;
	/**
	 * One loader per test instance, used both for the wait in setUp and for the direct parse
	 * checks.
	 */
	private final DataLoader loader = new DataLoader();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Clears the registry's item list so an earlier test's setItems does not carry over; only
		// detailScreensHideWhatIsMissing sets it again.
		new RecordRegistry().setItems(null);
		// HeroItemLoader has copied both JSON files in full once they parse.
		Robo.waitFor(() -> loader.loadHeroes(app, new ArrayList<>()) != null
				&& loader.loadItems(app, new ArrayList<>()) != null);
	}

	@Test
	public void heroGridOpensHeroDetail() {
		// Grid position 0 of 3 cells; the detail screen should show that hero's strength, attack
		// range and three skill rows.
		Activity detail = openFromGrid(R.id.menu_hero, R.id.hero_grid, 0, 3, "余烬守卫",
				DotaHeroDetailActivity.class);
		assertEquals("余烬守卫", text(detail, R.id.hero_detail_name));
		assertEquals("25 + 2.9", text(detail, R.id.txt_str));
		assertEquals("55 - 61", text(detail, R.id.txt_attack));
		assertEquals(3, ((ViewGroup) detail.findViewById(R.id.hero_detail_skill_layout)).getChildCount());
		assertNotNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.hero_detail_avatar)).getDrawable()).getBitmap());
	}

	@Test
	public void itemGridOpensItemDetailWithNeededItems() {
		// Position 3 of 6 items. The two needed items are shown in order, and the component
		// section is hidden.
		Activity detail = openFromGrid(R.id.menu_object, R.id.object_grid, 3, 6, "守望者护符",
				DotaObjectItemDetailActivity.class);
		assertEquals("守望者护符", text(detail, R.id.item_detail_name));
		assertEquals("主动：守望", text(detail, R.id.item_detail_title3));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.item_detail_attr_layout2).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.item_detail_attr_layout3).getVisibility());
		ViewGroup need = detail.findViewById(R.id.item_detail_need_content);
		assertEquals(2, need.getChildCount());
		assertEquals("铜护腕", ((TextView) need.getChildAt(0).findViewById(R.id.item_show_name)).getText().toString());
		assertEquals("灵晶石", ((TextView) need.getChildAt(1).findViewById(R.id.item_show_name)).getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.item_detail_compose_content).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.item_detail_compose_tag).getVisibility());
	}

	@Test
	public void loadersReturnNullOnBadDataButKeepEarlierEntries() throws Exception {
		String dir = CacheUtils.getCacheDir(app);
		// The second hero has only a name, so loadHeroes returns null. The first, complete hero is
		// still added to the caller's list, giving size 1.
		write(dir + "/localCachedJson", "[{\"name\":\"a\",\"team\":\"t\",\"key\":\"k\",\"main\":\"m\",\"icon\":\"i\"},{\"name\":\"b\"}]");
		List<HeroInfo> heroes = new ArrayList<>();
		assertNull(loader.loadHeroes(app, heroes));
		assertEquals(1, heroes.size());

		// The same applies to items: the second entry lacks every field but id and name, so the
		// call returns null while the first item stays in the list.
		write(dir + "/localCachedJsonOfItems", "[{\"id\":1,\"name\":\"x\",\"src\":\"s\",\"price\":\"1\",\"content\":\"\",\"mp\":0,\"cd\":\"\","
				+ "\"needitem\":[],\"othercompose\":[],\"desc\":[]},{\"id\":2,\"name\":\"y\"}]");
		List<HeroStats> items = new ArrayList<>();
		assertNull(loader.loadItems(app, items));
		assertEquals(1, items.size());

		// The prefix leaves stat open. good.json adds damage and closes both objects, while
		// bad.json closes them with no damage, and that missing key alone turns the result into
		// null.
		String hero = "{\"heroData\":{\"Name\":\"n\",\"Summary\":\"s\",\"PlayerReg\":\"p\",\"Specialty\":\"b\",\"HeroIcon\":\"h\"},"
				+ "\"heroSkill\":[],\"stat\":{\"amror\":\"1\",\"str\":\"2\",\"int\":\"3\",\"ms\":\"4\",\"agi\":\"5\"";
		write(dir + "/good.json", hero + ",\"damage\":\"6\"}}");
		assertNotNull(loader.parseHero(app, dir + "/good.json"));
		write(dir + "/bad.json", hero + "}}");
		assertNull(loader.parseHero(app, dir + "/bad.json"));
	}

	@Test
	public void detailScreensHideWhatIsMissing() {
		// The list is put into the registry that setUp cleared, before any detail screen is
		// opened.
		List<HeroStats> items = loader.loadItems(app, new ArrayList<>());
		new RecordRegistry().setItems(items);

		Activity lantern = itemDetail(items.get(5)); // no needed or component items, 1 desc
		for (int id : new int[] { R.id.item_detail_need_content, R.id.item_detail_need_tag,
				R.id.item_detail_compose_content, R.id.item_detail_compose_tag,
				R.id.item_detail_attr_layout2, R.id.item_detail_attr_layout3 }) {
			assertEquals(View.GONE, lantern.findViewById(id).getVisibility());
		}
		assertEquals(View.VISIBLE, lantern.findViewById(R.id.item_detail_summary_layout).getVisibility());

		Activity shoes = itemDetail(items.get(1)); // empty summary
		assertEquals(View.GONE, shoes.findViewById(R.id.item_detail_summary_layout).getVisibility());
		assertEquals(View.GONE, shoes.findViewById(R.id.item_detail_summary_tag).getVisibility());
		assertEquals(1, ((ViewGroup) shoes.findViewById(R.id.item_detail_compose_content)).getChildCount());

		// An unknown hero key still opens the screen, with an empty name and no skill rows.
		Intent unknown = new Intent(app, DotaHeroDetailActivity.class).putExtra("herokey", "nobody").putExtra("heroIcon", "x");
		Activity hero = Robolectric.buildActivity(DotaHeroDetailActivity.class, unknown).setup().get();
		assertEquals("", text(hero, R.id.hero_detail_name));
		assertEquals(0, ((ViewGroup) hero.findViewById(R.id.hero_detail_skill_layout)).getChildCount());
	}

	private Activity openFromGrid(int menuRow, int gridId, int position, int count, String name,
			Class<? extends Activity> detailClass) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		main.findViewById(menuRow).performClick();
		idle();
		GridView grid = main.findViewById(gridId);
		assertEquals(count, grid.getAdapter().getCount());
		// getChildAt takes an on-screen index, so this relies on the grid showing its first cell
		// at index 0.
		View child = grid.getChildAt(position);
		assertEquals(name, ((TextView) child.findViewById(R.id.hero_show_txt)).getText().toString());
		// The grid's own id for that position is passed, as a real tap would pass it.
		grid.performItemClick(child, position, grid.getItemIdAtPosition(position));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(detailClass.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(detailClass, next).setup().get();
	}

	private Activity itemDetail(HeroStats item) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("object_item", item);
		// The bundle key and the extra key must match what the item detail activity reads.
		Intent intent = new Intent(app, DotaObjectItemDetailActivity.class).putExtra("obj_item_bundle", bundle);
		return Robolectric.buildActivity(DotaObjectItemDetailActivity.class, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void write(String path, String s) throws Exception {
		// FileWriter replaces the file's contents, so the written JSON stands in place of the
		// copied file for the rest of the test.
		try (FileWriter w = new FileWriter(path)) {
			w.write(s);
		}
	}

	private static void idle() {
		// Runs the main-looper tasks already due without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
