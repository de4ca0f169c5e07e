/*
 * Keeps the request state for one ad slot, such as slot id, session id, page index, layout type
 * and keywords, and loads lists of com.umeng.newxp.a_2 entries either from the network or from a
 * SharedPreferences cache. a(Context, b.d) works out the preferences file and key names, reads the
 * stored mode under J, and starts an a_2 worker thread. That thread uses d() to build the request
 * map. It then parses the response, which rewrites shared fields (x, z, s, d_3, e, m and the
 * stored mode), and hands the list to a Handler built from g. The field n is set only in
 * a(Context, b.d), so d(), the report methods and the thread all need a load call first.
 */
package com.umeng.newxp.c;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.umeng.common.net.n;
import com.umeng.common.net.o;
import com.umeng.newxp.UBroadcastReceiver;
import com.umeng.newxp.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class a {

	String v = a.class.getName();
	/**
	 * Name of the SharedPreferences file, rebuilt on every load as K + "_" + keywords + "_" +
	 * autofill; keywords "game" with c = 1 give "EXCHANGE_PRELOAD_ADS_game_1", so each
	 * keyword/autofill pair has its own cache.
	 */
	String D;
	private static final String K = "EXCHANGE_PRELOAD_ADS";

	/**
	 * Context of the last load.
	 */
	public Context n;

	/**
	 * Creation time of this object. Format: currentTimeMillis()
	 */
	public long a_3;

	/**
	 * Timing of a request. index=0 and index=1 refer to the start and end of fetching the first
	 * page, from the cache or from the server.
	 */
	public long[] b = new long[4];

	/**
	 * Sent as "autofill" when not 1.
	 * 
	 * Default: 1.
	 */
	public int c = 1;

	/**
	 * The id of the current request session.
	 */
	public String d_3 = "";

	/**
	 * The extra info value returned with the current request.
	 */
	public String e = "";

	/**
	 * Layout type of the request.
	 */
	public int f = -1;

	public int g = 0;

	/**
	 * Sent as "require_desc" when not 1.
	 * 
	 * Default: 1.
	 */
	public int h_2 = 1;

	/**
	 * Keywords, sent as "keywords" when not empty and also part of the preferences file name D.
	 */
	private String w = "";
	/**
	 * Overwritten from response.c on every parsed response unless y has been set.
	 */
	boolean x = true;
	/**
	 * Becomes true once a(boolean) is called; after that, server responses no longer change x.
	 */
	private boolean y = false;
	/**
	 * Style, kept at 0 or 1 by a(int); A stops server responses from replacing it.
	 */
	private int z = 0;
	private boolean A = false;
	/**
	 * Mode values stored under key J and passed as the worker thread type: B requests from the
	 * network, C reads the cache first.
	 */
	private static final int B = 0;
	private static final int C = 1;
	/**
	 * When com.umeng.newxp.b.a.b is true and this is above -1, it replaces the server's response.j
	 * as the value of s.
	 */
	public static int t = -1;
	public String i = "";
	public String j = "";
	public boolean k = false;
	public boolean l = true;
	/**
	 * Copied from response.i, or "" when the response has none.
	 */
	public String m = "";
	/**
	 * Page index: -1 until paging starts, reset by a forced load; "sid" is sent only while this is
	 * above -1.
	 */
	public int o = -1;

	// extra listener, also told when no ads can be shown
	public b.d p = null;

	// //////////////HOLDERS/////////////////
	public b_2 r;
	public b.g q;

	// ///////////////////Constructors
	/**
	 * Instantiates object with specified slot id.
	 * 
	 * @param slot
	 *            AD slot id.
	 */
	public a(String slot) {
		i = slot;
		a_3 = System.currentTimeMillis();
	}
	
	/**
	 * Returns the two timing spans joined by "_"; b = {1000, 1300, 2000, 2450} gives "300_450". It
	 * returns null when b[0] is unset or either span is not positive.
	 */
	public String a() {
		if (b != null && b.length == 4
				&& b[0] > 0) {
			long t0, t1, t2, t3;
			t0 = b[0];// requestAd start
			t1 = b[1];// requestAd end
			t2 = b[2];
			t3 = b[3];
			long reqAdPeriod = t1 - t0;// cost on requesting ad
			long imgLdPeriod = t3 - t2;
			if (reqAdPeriod > 0 && imgLdPeriod > 0) {
				return reqAdPeriod + "_" + imgLdPeriod;
			}
		}
		return null;
	}

	// //////////////////loading & requesting/////////////////////
	private String E = "PROMOTERS_FIRST_PAGE_";
	private String F = "PROMOTERS_NEXT_PAGE_";
	private String G = "";
	private String H = "";
	String I = "";
	private String J = "";
	public int s = -1;

	/**
	 * Delegates with an empty slot, so d() and the key names fall back to the app key.
	 */
	public a() {
		this("");
		a_3 = System.currentTimeMillis();
	}

	/**
	 * Loads the promoters into the loader.
	 * 
	 * @param ctx
	 * @param listener
	 *            A callback when data fetched.
	 * @param adType
	 *            layout type.
	 */
	public void a(final Context ctx, final b.l listener, final int adType) {
		a(ctx, null, listener, adType);
	}

	/**
	 * Loads the promoters into the loader, using the given promoters if there are any. A layout
	 * type other than the first one is refused.
	 * 
	 * @param ctx
	 * @param installed
	 * @param listener
	 * @param adType
	 *            layout type.
	 */

	public void a(final Context ctx, final List<com.umeng.newxp.a_2> installed,
			final b.l listener, final int adType) {
		// The layout type is fixed by the first call; a later call with a different type, e.g. f =
		// 2 and adType = 3, is logged and ignored.
		if (this.f > -1 && this.f != adType) {
			com.umeng.common.a_2.e(v, "sorry  type is no match ");
			return;
		} else {
			this.f = adType;
		}
		// The b_2 holder is created once; later calls only rebind its listener before loading
		// either the given list or its own.
		if (r == null) {
			this.r = new b_2(ctx, this, listener);
		} else {
			r.a(listener);
		}
		if (installed != null && installed.size() > 0) {
			r.a(installed);
		} else {
			r.a();
		}
	}

	/**
	 * Removes entries whose p.t d.a reports for n, walking backwards so a removal does not shift
	 * indices still to be visited. Removed entries go out in one post, and the method returns how
	 * many of them had v == 1; null input returns 0.
	 */
	private int a(final List<com.umeng.newxp.a_2> promoters) {
		if (promoters == null) {
			return 0;
		}

		List<com.umeng.newxp.a_2> removed = new ArrayList<com.umeng.newxp.a_2>();
		int apkInstalledCount = 0;
		for (int i = promoters.size() - 1; i >= 0; i--) {
			com.umeng.newxp.a_2 p = promoters.get(i);
			if (com.umeng.common.d.a(p.t, n)) {
				com.umeng.common.a_2.a(com.umeng.newxp.b.a.x, "Installed: " + p.k + ". Remove from the list.");
				removed.add(promoters.remove(i));
				if (p.v == 1) {
					apkInstalledCount++;
				}
			}
		}

		if (removed.size() > 0) {
			// Zero-length array only gives toArray its element type.
			com.umeng.newxp.a_2[] ds = new com.umeng.newxp.a_2[0];
			com.umeng.newxp.d.f post = new com.umeng.newxp.d.f.a(n).a(-1).b(-1).d(-1)
					.c(f)
					.a(removed.toArray(ds)).d(a()).c(d_3).b(com.umeng.newxp.b.h.a(n, this)).a(this.i).a();
			new com.umeng.newxp.d.a(n).a((o) post, (n.a) null);
		}

		return apkInstalledCount;
	}

	/**
	 * 构造组装发送到服务器的数据。
	 * 
	 * @return 组装数据
	 */
	final Map<String, Object> d() {
		Map<String, Object> data = new HashMap<String, Object>();
		try {
			data.put("sdk_version", com.umeng.newxp.b.a.a);
			data.put("protocol_version", com.umeng.newxp.b.a.A);
			String appkey = "";
			// The slot id wins; the app key is sent only when the slot is empty, and when both are
			// empty null is returned, which makes the worker thread return no list.
			if (!com.umeng.common.util.h.d(i)) {
				data.put("slot_id", i);
			} else {
				appkey = com.umeng.newxp.b.h.a(n, this);
				if (!com.umeng.common.util.h.d(appkey)) {
					data.put("app_key", appkey);
				} else {
					com.umeng.common.a_2.b(com.umeng.newxp.b.a.x, "Both UMENG_APPKEY and UMENG_SLOTID are empty, please specify either one. Request aborted.");
					return null;
				}
			}

			final String device_id = com.umeng.common.d.g(n);
			data.put("device_id", device_id);
			String idMD5 = com.umeng.common.util.h.a(device_id);
			data.put("idmd5", idMD5);
			data.put("device_model", android.os.Build.MODEL);
			data.put("os", "android");

			String testMode = com.umeng.common.d.r(n);
			if (!TextUtils.isEmpty(testMode)) {
				data.put("mc", testMode);
			}

			if (!TextUtils.isEmpty(com.umeng.newxp.b.h.y(n))) {
				data.put("channel", com.umeng.newxp.b.h.y(n));
			}

			data.put("layout_type", this.f);
			data.put("os_version", android.os.Build.VERSION.RELEASE);
			data.put("channel", com.umeng.newxp.b.h.y(n));

			Configuration conf = n.getResources().getConfiguration();
			if (conf != null && conf.locale != null) {
				data.put("locale", conf.locale.getDisplayName());
				data.put("language", conf.locale.toString());
			} else {
				data.put("locale", "null");
				data.put("language", "null");
			}
			data.put("timezone", com.umeng.common.d.o(n));
			data.put("resolution", com.umeng.common.d.j(n));
			String[] accessTypes;
			// access_subtype is added only for "2G/3G"; any exception here, such as a too-short
			// array, records access as "Unknown".
			try {
				accessTypes = com.umeng.common.d.k(n);
				data.put("access", accessTypes[0]);
				if ("2G/3G".equals(accessTypes[0])) {
					data.put("access_subtype", accessTypes[1]);
				}
			} catch (Exception e1) {
				data.put("access", "Unknown");
			}
			data.put("carrier", com.umeng.common.d.i(n));

			Location lastLoc = com.umeng.common.d.m(n);
			if (lastLoc != null) {
				data.put("lat", String.valueOf(lastLoc.getLatitude()));
				data.put("lng", String.valueOf(lastLoc.getLongitude()));
				data.put("gpst", String.valueOf(lastLoc.getTime()));
			}

			data.put("cpu", com.umeng.common.d.a());

			// The combined string is split on a space: the first token becomes the date and the
			// second the time.
			String dateTime = com.umeng.common.util.h.a();
			String date = dateTime.split(" ")[0];
			String time = dateTime.split(" ")[1];
			data.put("date", date);
			data.put("time", time);

			data.put("timezone", com.umeng.common.d.o(n));

			// app info
			String apName = com.umeng.common.d.v(n);
			if (!TextUtils.isEmpty(apName)) {
				data.put("apnm", apName);
			}
			String apVersion = com.umeng.common.d.e(n);
			if (!TextUtils.isEmpty(apVersion)) {
				data.put("apvn", apVersion);
			}
			String apCode = com.umeng.common.d.d(n);
			if (!TextUtils.isEmpty(apCode)) {
				data.put("apvc", apCode);
			}
			String adName = com.umeng.common.d.f(n);
			if (!TextUtils.isEmpty(adName)) {
				data.put("adnm", adName);
			}
			if (w != null && !"".equals(w)) {
				data.put("keywords", w);
			}
			if (c != 1) {
				data.put("autofill", c);
			}
			if (h_2 != 1) {
				data.put("require_desc", h_2);
			}
			// The session id is sent only once paging has started, so the first request after a
			// forced load carries no "sid".
			if (!com.umeng.common.util.h.d(d_3) && o > -1) {
				data.put("sid", d_3);
				com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "sid = " + d_3 + "\tpage_index = " + o);
			}
			if (k) {
				data.put("more", 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			com.umeng.common.a_2.e(com.umeng.newxp.b.a.x, "ERROR GET INPUT.");
		}
		return data;
	}

	// //////Loader
	/**
	 * Requests an AD spot, from the cache or from the server.
	 * 
	 * @param ctx
	 * @param callback
	 *            called with the loaded data.
	 * @param force
	 *            whether to start again from the first page.
	 */
	public void a(final Context ctx, b.d callback, boolean force) {
		// force clears the session so the next request is a first page; otherwise the page index
		// moves on only inside a session, e.g. d_3 = "abc" and o = 0 become o = 1.
		if (force) {
			d_3 = "";
			o = -1;
		} else {
			if (!TextUtils.isEmpty(d_3)) {
				o++;
			}
		}
		a(ctx, callback);
	}

	/**
	 * Requests an AD spot, from the cache or from the server.
	 * 
	 * @param ctx
	 * @param callback
	 *            called with the loaded data.
	 */
	public void a(final Context ctx, b.d callback) {
		// Rebuilt on every call, so changing keywords or c between loads switches to a different
		// preferences file.
		D = K + "_"
				+ w + "_" + c;
		n = ctx;
		// Key names are derived once; if neither slot nor app key exists they stay empty and
		// derivation is tried again on the next call.
		if (TextUtils.isEmpty(J)
				|| TextUtils.isEmpty(G)
				|| TextUtils.isEmpty(I)
				|| TextUtils.isEmpty(H)) {
			if (TextUtils.isEmpty(i)) {
				String appkey = com.umeng.newxp.b.h.a(n, this);
				if (TextUtils.isEmpty(appkey)) {
					com.umeng.common.a_2.b(v, "No found Slot_id or Appkey!!!!!");
				} else {
					J = "PRELOAD_KEY_" + appkey;
					G = E + appkey;
					I = F + appkey;
					H = "PRELOAD_UPDATE_DATE_" + appkey;
				}
			} else {
				J = "PRELOAD_KEY_" + i;
				G = E + i;
				I = F + i;
				H = "PRELOAD_UPDATE_DATE_" + i;
			}
		}
		// In this case both callback and p get a(0, null) and no thread starts.
		if (com.umeng.newxp.b.a.z
				&& !com.umeng.common.d.a(n)) {
			com.umeng.common.a_2.b(com.umeng.newxp.b.a.x, "English os can not show ads");
			callback.a(0, null);
			if (p != null) {
				p.a(0, null);
			}
			return;
		}
		SharedPreferences preferences = n.getSharedPreferences(D, 0);
		// A slot with no stored mode reads 0 and goes to the network.
		int type = preferences.getInt(J, 0);

		a(callback, type);
	}

	/**
	 * Any value other than C, including unknown ones, falls through to a network request.
	 */
	private void a(b.d callback, int type) {
		switch (type) {
			case B:
			default:
				// no preload, request from network.
				new a_2(callback, B, null).start();
				break;
			case C:
				// load from cache preferentially
				b(callback, type);
				break;
		}
	}

	private void b(b.d callback, int type) {
		// The first-page flag is fixed before the thread starts and given to e together with the
		// caller's callback; the thread then runs in cache mode.
		final boolean firstPage = TextUtils.isEmpty(d_3);
		e cacheCallback = new e(this, callback, firstPage);
		new a_2(cacheCallback, C, null).start();
	}

	/**
	 * Sets keywords.
	 * 
	 * @param word
	 */
	public void a(String word) {
		this.w = word;
	}

	/**
	 * Checks whether Exchange is enabled.
	 * 
	 * @return true if Exchange is enabled.
	 */
	public boolean b() {
		return x;
	}

	/**
	 * Sets whether Exchange is enabled.
	 * 
	 * @param enabled
	 */
	public void a(boolean enabled) {
		// Marks the value as set by the caller, so a(d.h) stops taking it from responses.
		this.y = true;
		this.x = enabled;
	}

	/**
	 * Negative styles are ignored and anything above 1 is clamped, so 5 becomes 1; A then keeps
	 * the server from changing it.
	 */
	public void a(int style) {
		if (style > -1) {
			// style应为0 或 1
			this.z = (style > 1) ? 1 : style;
			this.A = true;
		}
	}

	public int c() {
		return this.z;
	}

	private String L;

	/**
	 * Gets the broadcast action name.
	 * 
	 * @param ctx
	 *            Context for generate the action name.
	 * 
	 * @return Broadcast action name.
	 */
	public String a(Context ctx) {
		// Computed on the first call and cached, so later calls ignore ctx: the package name, a
		// dot, then h.a of the slot id or, if that is empty, the app key.
		if (TextUtils.isEmpty(this.L)) {
			String appkey = com.umeng.newxp.b.h.a(ctx, this);
			String id = TextUtils.isEmpty(i) ? appkey : i;
			String broadcastId = com.umeng.common.util.h.a(id);
			String packageName = com.umeng.common.d.v(ctx);
			L = packageName + "." + broadcastId;
		}
		com.umeng.common.a_2.c(v, "Get BroadcastAction " + this.L);
		return L;
	}

	public boolean u = false;

	/**
	 * Registers the BroadcastReceiver.
	 * 
	 * @param ctx
	 *            Context for registering the BroadcastReceiver.
	 * @param receiver
	 *            A broadcast receiver for handling the UM broadcast.
	 */
	public void a(Context ctx, UBroadcastReceiver receiver) {
		// Flags that a receiver was registered; the filter listens only for this slot's action
		// name, with priority 1000.
		u = true;

		IntentFilter filter = new IntentFilter(a(ctx));
		filter.setPriority(1000);
		ctx.registerReceiver(receiver, filter);
	}

	/**
	 * Unregisters the BroadcastReceiver.
	 * 
	 * @param ctx
	 *            Context for unregister the BroadcastReceiver.
	 * @param receiver
	 *            A broadcast receiver for handling the UM broadcast.
	 */
	public void b(Context ctx, UBroadcastReceiver receiver) {
		ctx.unregisterReceiver(receiver);
	}

	/**
	 * Sends impression reports of promoters.
	 * 
	 * @param promoters
	 */
	public void a(com.umeng.newxp.a_2... promoters) {

		// Null or empty input is logged and nothing is sent.
		if (promoters == null || promoters.length == 0) {
			com.umeng.common.a_2.e(v, "unable send impression report.[promoters="
					+ (promoters != null ? promoters.length : 0) + "]");
			return;
		}
		com.umeng.newxp.d.f post = new com.umeng.newxp.d.f.a(n).a(0).b(0).d(3)
				.c(f).a(promoters).b(com.umeng.newxp.b.h.a(n, this)).a(this.i)
				.d(a()).c(d_3).a();
		new com.umeng.newxp.d.a(n).a((o) post, (n.a) null);
	}

	/**
	 * Delegates to d.a with the current layout type f and false.
	 */
	public void a(com.umeng.newxp.a_2 p) {
		d.a(p, n, this, f, false);
	}

	/**
	 * c selects the source: 1 reads the cache through b(), anything else asks the network through
	 * a(); either result, even null, is posted to handler e as Message.obj.
	 */
	class a_2 extends Thread {
		private Handler e = new g(this);
		b.d b;
		private int c;

		/**
		 * Request parameters; when null, a() builds them from the outer d() at run time.
		 */
		private Map<String, Object> d;

		public a_2(b.d listener,
				int type,
				Map<String, Object> params) {
			this.b = listener;
			this.c = type;
			this.d = params;
		}

		private List<com.umeng.newxp.a_2> a() {
			List<com.umeng.newxp.a_2> promoters = null;
			// Only labels the error log line for this attempt.
			int rand = new Random().nextInt(1000);
			Map<String, Object> data = (d != null) ? d : a.this.d();
			if (data == null) {
				return null;
			}

			// A request without a non-empty "sid" counts as a first page, which selects whether
			// the response is cached under G or I.
			boolean firstPage = data.containsKey("sid") ? 
					(TextUtils.isEmpty((String)data.get("sid")) ? true : false) : true;

			com.umeng.newxp.d.c homeRequest = new com.umeng.newxp.d.c();
			com.umeng.newxp.d.g params = new com.umeng.newxp.d.g(data);
			com.umeng.newxp.d.h responseData = homeRequest.a(params);

			if (responseData != null && responseData.m != null) {
				com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "\trequestLive get resStr:\t" + responseData.m.toString());
				try {
					promoters = a(responseData);
					if (promoters != null && promoters.size() > 0) {
						// The raw response JSON and its time are stored only when the thread has
						// no listener, so only requests without a listener fill the cache.
						if (b == null) {
							SharedPreferences preferences = n
									.getSharedPreferences(D, 0);
							// Edits from several worker threads are serialized on the preferences
							// object, which Android shares per file name within a process.
							synchronized (preferences) {
								SharedPreferences.Editor edit = preferences.edit();
								edit.putLong(H,
										System.currentTimeMillis());
								if (firstPage) {
									edit.putString(G,
											responseData.m.toString());
									edit.commit();
								} else {
									edit.putString(I,
											responseData.m.toString());
									edit.commit();
								}
							}
						}
					} else {
						promoters = null;
					}
				} catch (Exception e) {
					com.umeng.common.a_2.b(v, rand + "  request from network error:", e);
					promoters = null;
				}
			}
			return promoters;
		}

		/**
		 * Applies a parsed response to the outer object and returns response.l. d_3 changes only
		 * when response.d is not empty, so an empty sid keeps the current session, and response.e
		 * = 30 sets com.umeng.newxp.b.a.C to 30000 unless that is locked by D. A changed
		 * response.g is stored under J and picks the mode of the next load.
		 */
		private List<com.umeng.newxp.a_2> a(com.umeng.newxp.d.h response) {
			if (!y) {
				x = response.c == 1;
			}
			com.umeng.newxp.b.a.G = response.b == 1;
			m = TextUtils.isEmpty(response.i) ? "" : response.i;
			if (!A) {
				z = response.k;
			}
			if (com.umeng.newxp.b.a.b && a.t > -1) {
				s = a.t;
			} else {
				s = response.j;
			}
			if (!com.umeng.common.util.h.d(response.d)) {
				d_3 = response.d;
			}
			if (response.e > 3 && !com.umeng.newxp.b.a.D) {
				com.umeng.newxp.b.a.C = response.e * 1000;
			}
			SharedPreferences preferences = n.getSharedPreferences(D, 0);
			if (preferences.getInt(J, 0) != response.g) {
				SharedPreferences.Editor edit = preferences.edit();
				edit.putInt(J, response.g);
				edit.commit();
				com.umeng.common.a_2.c(v, "Change the " + J + "   " + response.g);
			}
			if (!com.umeng.common.util.h.d(response.h)) {
				a.this.e = response.h;
			}
			return response.l;
		}

		private List<com.umeng.newxp.a_2> b() {
			List<com.umeng.newxp.a_2> promoters = null;
			try {
				SharedPreferences preference = n.getSharedPreferences(
						D,
						Context.MODE_PRIVATE);
				boolean firstPage = TextUtils.isEmpty(d_3);
				String selectedKey = "";
				if (firstPage) {
					com.umeng.common.a_2.c(v, "Request data from first-cache..");
					Long updateDate = preference.getLong(H, 0);
					// 判断缓存是否过期
					if ((System.currentTimeMillis() - updateDate) / 1000 > 169200L) {
						// 清空缓存
						synchronized (preference) {
							SharedPreferences.Editor edit = preference.edit();
							edit.remove(G);
							edit.remove(I);
							edit.remove(H);
							edit.commit();
						}
						com.umeng.common.a_2.e(v, "Cache data is inactivation...");
						return promoters;
					} else {
						selectedKey = G;
					}
				} else {
					com.umeng.common.a_2.c(v, "Request data from second-cache..");
					selectedKey = I;
				}
				String promoterjson = preference.getString(selectedKey, null);
				// 缓存中预加载广告不为空处理缓存数据
				if (promoterjson != null) {
					synchronized (preference) {
						SharedPreferences.Editor edit = preference.edit();
						edit.remove(selectedKey);
						edit.commit();
					}
					JSONObject json = new JSONObject(promoterjson);
					com.umeng.newxp.d.h ret = new com.umeng.newxp.d.h(json);
					List<com.umeng.newxp.a_2> parsed = a(ret);
					if (parsed != null && parsed.size() > 0) {
						promoters = parsed;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return promoters;
		}

		@Override
		public void run() {
			List<com.umeng.newxp.a_2> promoters = null;
			// Computed once before fetching because parsing may set d_3, and b[1] must be recorded
			// for the same request whose start went into b[0].
			boolean isFirstPage = TextUtils.isEmpty(d_3);
			if (isFirstPage) {
				a.this.b[0] = System.currentTimeMillis();
			}
			if (c == 1) {
				promoters = b();
			} else {
				promoters = a();
			}
			
			if (isFirstPage) {
				a.this.b[1] = System.currentTimeMillis();
			}
			Message m = new Message();
			m.obj = promoters;
			e.sendMessage(m);
		}
	}
}
