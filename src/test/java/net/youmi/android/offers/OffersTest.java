/*
 * Tests SDK offers code: the request factory and its JSON tasks, points storage and its listeners,
 * the script callback registry and dispatcher, earn feedback, the offers wall launcher and the
 * bitmap decoder. setUp clears the static instance field of PointsStorage and PointsNotifier by
 * reflection, so each test builds them again on its own application. run() calls JsonTask.execute
 * by reflection with a new TaskContext and returns the JSON answer. ScriptCallbackRegistry and
 * ScriptDispatcher are never reset here, and each test that uses them registers callback names no
 * other test uses.
 */
package net.youmi.android.offers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import java.lang.reflect.*;
import java.util.*;
import java.util.stream.IntStream;

import net.youmi.android.AdBrowser;
import net.youmi.android.image.bitmap.BitmapDecoder;
import net.youmi.android.offers.config.OffersUrls;
import net.youmi.android.offers.internal.request.OffersRequestFactory;
import net.youmi.android.offers.internal.request.task.*;
import net.youmi.android.offers.internal.service.points.*;
import net.youmi.android.offers.internal.service.wall.OffersWallLauncher;
import net.youmi.android.sdk.web.*;
import net.youmi.android.sdk.web.task.*;
import net.youmi.android.sdk.web.view.script.ScriptDispatcher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		for (Class<?> single : new Class<?>[] {PointsStorage.class, PointsNotifier.class}) {
			Field instance = single.getDeclaredField("instance");
			instance.setAccessible(true);
			// The fields are static, so the target object passed to set is null.
			instance.set(null, null);
		}
	}

	/** Runs a JsonTask as the SDK's web view does (execute is protected). */
	private static JSONObject run(Task task, RequestExecutor executor, JSONObject json) throws Exception {
		// The method is looked up on JsonTask, where it is declared, so this works for any
		// subclass task passed in.
		Method execute = JsonTask.class.getDeclaredMethod("execute", RequestExecutor.class, TaskContext.class,
				JSONObject.class);
		execute.setAccessible(true);
		return (JSONObject) execute.invoke(task, executor, new TaskContext(), json);
	}

	private static String shownText(View content) {
		// The first child of the content view is expected to be a TextView.
		return ((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString();
	}

	@Test
	public void registeredScriptCallbackIsToldConsumedPointsAndBalance() throws Exception {
		Task register = new OffersRequestFactory().createTask(102, 4);
		// Both the valid and the invalid name are answered with code 0. Only the valid name is
		// later expected to receive a script.
		assertEquals(0, run(register, null, new JSONObject().put("", "app.onPoints")).getInt("code"));
		assertEquals(0, run(register, null, new JSONObject().put("", "bad name()")).getInt("code"));
		ScriptCallbackRegistry.getInstance().addCallback("jsNull", null);
		// The test expects the runnable, given 5 and 100, to script only "app.onPoints". The
		// invalid name and the null value are expected to get nothing.
		new CallbackRunnable(ScriptCallbackRegistry.getInstance(), 5, 100).run();
		ScriptDispatcher dispatcher = ScriptDispatcher.getInstance();
		assertEquals("javascript:app.onPoints(5,100);", dispatcher.getLastScript("app.onPoints"));
		assertNull(dispatcher.getLastScript("bad name()"));
		assertNull(dispatcher.getLastScript("jsNull"));
	}

	@Test
	public void factoryMakesATaskPerIdOnlyForTheOffersFlag() {
		OffersRequestFactory factory = new OffersRequestFactory();
		assertTrue(factory.createTask(102, 0) instanceof ShowOffersTask);
		assertTrue(factory.createTask(102, 1) instanceof QueryOrderTask);
		assertTrue(factory.createTask(102, 3) instanceof ReportErrorTask);
		assertTrue(factory.createTask(102, 4) instanceof RegisterCallbackTask);
		// Second argument 2, and first argument 101, are each expected to give no task.
		assertNull(factory.createTask(102, 2));
		assertNull(factory.createTask(101, 1));
	}

	@Test
	public void queryOrderAnswersACodePerRequestStatus() throws Exception {
		// The codes are indexed by ordinal, so Success, Exception and Failure must keep ordinals
		// 0, 1 and 2. They map to codes 0, 3 and 4.
		int[] codes = {0, 3, 4};
		for (RequestStatus status : new RequestStatus[] {RequestStatus.Success, RequestStatus.Exception,
				RequestStatus.Failure}) {
			// The executor lambda ignores the id it is given and returns the status for this pass
			// of the loop.
			JSONObject answer = run(new QueryOrderTask(), id -> status, new JSONObject());
			assertEquals(codes[status.ordinal()], answer.getInt("code"));
		}
	}

	/** The prefs names stay hidden as the code has them; the listener is told what the storage reads back. */
	@Test
	public void pointsAreStoredAndListenersToldTheBalance() {
		List<Integer> told = new ArrayList<>();
		// The cast gives the method reference PointsChangeNotify as its target type.
		PointsNotifier.getInstance(app).addListener((PointsChangeNotify) told::add);
		PointsStorage storage = PointsStorage.getInstance(app);
		assertTrue(storage.addPoints(30));
		assertFalse(storage.addPoints(0));
		assertFalse(storage.consumePoints(storage.getBalance() + 1));
		// Adding 30 succeeds, adding 0 is refused, and consuming more than the balance is refused.
		// The listener is expected to be told once, with the balance read back.
		assertEquals(List.of(storage.getBalance()), told);
	}

	/** Callbacks registered on one thread while another tells the scripts are all kept. */
	@Test
	public void callbacksRegisteredWhileScriptsAreToldAreKept() throws Exception {
		ScriptCallbackRegistry registry = ScriptCallbackRegistry.getInstance();
		// One thread adds 3000 callbacks while another keeps notifying for as long as the adder
		// runs.
		Thread adder = new Thread(() -> IntStream.range(0, 3000).forEach(i -> registry.addCallback("js" + i, "onPoints")));
		Thread teller = new Thread(() -> {
			while (adder.isAlive()) registry.notifyScripts(1, 2);
		});
		adder.start();
		teller.start();
		adder.join();
		// The join is bounded, so a notify that never ends fails the assertion instead of hanging
		// the build.
		teller.join(10000);
		assertFalse(teller.isAlive()); // telling the scripts ends while callbacks are added
		// A final notify after both threads have ended checks that the last callback added was
		// kept.
		registry.notifyScripts(1, 2);
		assertEquals("javascript:onPoints(1,2);", ScriptDispatcher.getInstance().getLastScript("js2999"));
	}

	@Test
	public void earnedPointsShowAToastInForegroundAndANotification() {
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app, AdBrowser.class);
		// Making AdBrowser the top activity of the running task puts the app in the foreground,
		// which leads to the toast. "activity" is the name of the activity manager service.
		shadowOf((ActivityManager) app.getSystemService("activity")).setTasks(Collections.singletonList(top));
		EarnPointsNotifier.showEarnFeedback(app, new EarnPointsOrderInfo("order1", "+10 points"));
		// The test expects exactly one notification afterwards, so the null order adds none.
		EarnPointsNotifier.showEarnFeedback(app, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("+10 points", ShadowToast.getTextOfLatestToast());
		NotificationManager nm = (NotificationManager) app.getSystemService("notification");
		assertEquals(1, shadowOf(nm).size());
		// The notification id is expected to be the hashCode of the order id.
		assertNotNull(shadowOf(nm).getNotification("order1".hashCode()));
	}

	@Test
	public void offersWallOpensTheBrowserOrADialog() {
		Intent intent = OffersWallLauncher.createIntent(app, Intent.FLAG_ACTIVITY_NEW_TASK);
		assertEquals(AdBrowser.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		AdBrowser browser = Robolectric.buildActivity(AdBrowser.class, intent).setup().get();
		// The browser's first content child is expected to show the query text. The status url is
		// expected to be empty.
		assertEquals("?type=1&model=0", shownText(browser.findViewById(android.R.id.content)));
		assertEquals("", OffersUrls.getStatusUrl());

		// Called with null as the second argument, the default dialog is expected to show and to
		// display its own query text.
		assertTrue(OffersWallLauncher.showDefaultDialog(app, null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("?type=32&model=0", shownText(dialog.findViewById(android.R.id.content)));
	}

	@Test
	public void bitmapDecoderDecodesBase64Png() {
		Bitmap bitmap = BitmapDecoder.decodeBitmap(
				"iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==");
		// A text that is not base64, and a null text, are both expected to decode to null.
		assertEquals(3, bitmap.getWidth());
		assertEquals(2, bitmap.getHeight());
		assertNull(BitmapDecoder.decodeBitmap("not base64!"));
		assertNull(BitmapDecoder.decodeBitmap(null));
	}
}
