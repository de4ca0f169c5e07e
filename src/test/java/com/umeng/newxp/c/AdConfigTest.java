/*
 * Tests ad-config and promoter-list code from an SDK package, together with the app's
 * TopicFragment that uses it. Each test gets the Robolectric application and a cleared ShadowLog,
 * because several assertions search the log text. appKey puts an app key into the package's stored
 * meta-data. md5 produces the hex names the broadcast actions are checked against. callback
 * records each answer so that a test can wait on the number of answers.
 */
package com.umeng.newxp.c;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.*;
import android.widget.*;

import com.example.fragment.TopicFragment;
import com.raltara.app.dota2.MainActivity;
import com.raltara.app.dota2.R;
import com.raltara.app.dota2.Robo;
import com.umeng.newxp.a_2;

import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

	private Application app;
	/**
	 * Each entry is {status, promoters}, in the order the callback was called.
	 */
	private final List<Object[]> answers = new ArrayList<>();
	private final b.d callback = (status, promoters) -> answers.add(new Object[] {status, promoters});

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		ShadowLog.clear();
	}

	private static a_2 promoter(String title) throws Exception {
		// "t" holds a package-like value and "k" holds the title. The cache test later reads the
		// title back through field k.
		return new a_2(new JSONObject().put("t", "pkg." + title).put("k", title));
	}

	/** The manifest's UMENG_APPKEY meta-data. */
	private void appKey(String key) {
		Bundle meta = new Bundle();
		meta.putString("UMENG_APPKEY", key);
		// This changes the package info held by the shadow package manager, so later meta-data
		// reads through the application see the key.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData = meta;
	}

	private static String md5(String s) throws Exception {
		// Signum 1 keeps the BigInteger positive. %032x pads with leading zeros, so a digest that
		// begins with zero bits is still 32 hex digits.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}

	private boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
	}

	@Test
	public void topicFragmentAsksForAdsAndShowsNone() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TopicFragment fragment = new TopicFragment();
		activity.switchContent(fragment);
		shadowOf(Looper.getMainLooper()).idle();
		// With no locale qualifier Robolectric runs in English. The test expects the fragment to
		// log that it shows no ads and to leave its list empty.
		assertEquals(activity.getString(R.string.dota_behind_topic), activity.getActionBar().getTitle());
		assertEquals(0, ((ListView) fragment.getView().findViewById(R.id.list)).getCount());
		assertTrue(logged("English os can not show ads"));
		assertTrue(logged("ad list: status 0, 0 promoters"));

		// The listener class is not public, so it is built by reflection after setAccessible.
		Constructor<?> ctor = Class.forName("com.example.fragment.TopicAdActionListener")
				.getDeclaredConstructor(TopicFragment.class);
		ctor.setAccessible(true);
		b.a listener = (b.a) ctor.newInstance(fragment);
		LinearLayout adView = new LinearLayout(activity);
		Button button = new Button(activity);
		// The button is given the id that the listener is expected to look up in the ad view.
		button.setId(R.id.umeng_xp_ad_action_btn);
		adView.addView(button);
		// The labels are indexed by ordinal, so this array follows the enum's declared order,
		// BROWSE through PHONE.
		String[] labels = {"浏览", "下载", "New", "打开", "拨打"};
		for (b.e type : new b.e[] {b.e.BROWSE, b.e.DOWNLOAD, b.e.NEW, b.e.OPEN, b.e.PHONE}) {
			listener.a(adView, type);
			assertEquals(labels[type.ordinal()], button.getText().toString());
		}
	}

	@Test
	public void promoterIteratorWalksOnceThenCycles() throws Exception {
		a_2 p0 = promoter("p0"), p1 = promoter("p1"), p2 = promoter("p2");
		c it = new c(Arrays.asList(p0, p1, p2));
		assertNull(it.f());
		assertSame(p0, it.next());
		assertSame(p1, it.next());
		assertSame(p1, it.f());
		// After p1 is removed, two promoters remain. The test expects next to give p2 and then d()
		// to repeat p0, p2, p0 over those two.
		it.remove();
		assertEquals(2, it.b());
		assertTrue(it.hasNext());
		assertSame(p2, it.next());
		assertSame(p0, it.d());
		assertSame(p2, it.d());
		assertSame(p0, it.d());

		// Four entries are asked for from three promoters. The fourth is expected to wrap round to
		// p0 with index 0.
		List<c.a> infos = new c(Arrays.asList(p0, p1, p2)).a(4);
		assertEquals(4, infos.size());
		assertSame(p0, infos.get(3).a);
		assertEquals(0, infos.get(3).b);
		assertEquals(2, infos.get(2).b);
		c empty = new c(new ArrayList<>());
		assertNull(empty.d());
		assertNull(empty.a(2));
	}

	@Test
	public void requestDataCarriesSlotOrAppKeyAndOptions() throws Exception {
		a slotted = new a("slot1");
		slotted.n = app;
		Map<String, Object> data = slotted.d();
		assertEquals("slot1", data.get("slot_id"));
		assertFalse(data.containsKey("app_key"));
		assertFalse(data.containsKey("autofill"));
		assertFalse(data.containsKey("require_desc"));
		assertFalse(data.containsKey("sid"));
		// Setting c and h_2 to 0 is expected to add "autofill" and "require_desc", each with value
		// 0.
		slotted.c = 0;
		slotted.h_2 = 0;
		data = slotted.d();
		assertEquals(0, data.get("autofill"));
		assertEquals(0, data.get("require_desc"));

		a keyed = new a();
		keyed.n = app;
		// With neither a slot nor an app key, d() is expected to give null.
		assertNull(keyed.d());
		appKey("key1");
		data = keyed.d();
		assertEquals("key1", data.get("app_key"));
		assertFalse(data.containsKey("slot_id"));
	}

	@Test
	public void broadcastActionAndImpressions() throws Exception {
		a config = new a("slot1");
		config.n = app;
		// The expected name is the package name, a dot, and the MD5 of the slot id.
		assertEquals(app.getPackageName() + "." + md5("slot1"), config.a((Context) app));
		appKey("key1"); // with no slot the key names it, read through the given context before any load
		assertEquals(app.getPackageName() + "." + md5("key1"), new a().a((Context) app));

		config.a(new a_2[0]);
		assertTrue(logged("unable send impression report.[promoters=0]"));
		assertFalse(logged("report not sent"));
		config.a(new a_2[] {promoter("x"), promoter("y")});
		assertTrue(logged("report not sent: report of 2 promoters"));
	}

	@Test
	@Config(qualifiers = "zh")
	public void cacheModeServesTheStoredPageThenPagesOnWithTheSession() throws Exception {
		SharedPreferences prefs = app.getSharedPreferences("EXCHANGE_PRELOAD_ADS__1", 0);
		// The stored first page has a timestamp of now, session "sess", and one promoter whose k
		// is "Ad1".
		prefs.edit().putInt("PRELOAD_KEY_slot1", 1)
				.putLong("PRELOAD_UPDATE_DATE_slot1", System.currentTimeMillis())
				.putString("PROMOTERS_FIRST_PAGE_slot1", new JSONObject().put("d", "sess").put("g", 1)
						.put("l", new org.json.JSONArray().put(new JSONObject().put("k", "Ad1"))).toString())
				.commit();
		a config = new a("slot1");
		config.a(app, callback, true);
		Robo.waitFor(() -> answers.size() == 1);
		assertEquals(1, answers.get(0)[0]);
		assertEquals("Ad1", ((List<a_2>) answers.get(0)[1]).get(0).k);
		// The stored page is expected to be removed once it has been served.
		assertFalse(prefs.contains("PROMOTERS_FIRST_PAGE_slot1"));

		// A call with false is expected to set o to 0 and to send the stored session as "sid".
		config.a(app, callback, false);
		assertEquals(0, config.o);
		assertEquals("sess", config.d().get("sid"));
		Robo.waitFor(() -> answers.size() == 2);
		assertEquals(0, answers.get(1)[0]);

		// Another call with true is expected to clear the session: d_3 becomes empty, o becomes -1
		// and "sid" is dropped.
		config.a(app, callback, true);
		assertEquals("", config.d_3);
		assertEquals(-1, config.o);
		assertFalse(config.d().containsKey("sid"));
		Robo.waitFor(() -> answers.size() == 3);
	}
}
