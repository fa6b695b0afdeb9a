package common.pms.parcel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;

/** Starts the stand-in server and waits for the app's AsyncTasks, which run on real threads. */
abstract class JobTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// start() returns at once once the server runs, so every test class can call it.
		stub.ParcelServer.start();
	}

	/**
	 * Polls every 25 ms, up to 400 times (about 10 seconds). Between polls it idles the main
	 * looper so that work posted there runs. It fails with "timed out".
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The next activity that the given one starts once its request has been answered. */
	static Intent awaitStarted(Activity activity) throws InterruptedException {
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// peek only looks. get removes the intent, so a later call sees the next started screen.
		return shadowOf(activity).getNextStartedActivity();
	}

	static String awaitToast() throws InterruptedException {
		await(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity activity, int id) {
		TextView view = activity.findViewById(id);
		assertNotNull(view);
		return view.getText().toString();
	}
}
