/*
 * Robolectric tests for looking up a parcel booking by its PRR number: each types a number,
 * presses send and checks where the activity goes. Known numbers are followed into
 * SecondMainActivity, built from the started intent, and its labels and list rows are compared
 * with the expected text. An unknown number must open the no-record screen. An empty field and a
 * lost connection must each end in a toast.
 */
package common.pms.parcel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineStatusActivityTest extends JobTest {

	/**
	 * Does not check which screen was started; callers assert that on the returned intent.
	 */
	private Intent submit(OnlineStatusActivity activity, String prr) throws InterruptedException {
		((EditText) activity.findViewById(R.id.prrNo)).setText(prr);
		activity.findViewById(R.id.send).performClick();
		return awaitStarted(activity);
	}

	private SecondMainActivity status(String prr) throws InterruptedException {
		Intent intent = submit(Robolectric.setupActivity(OnlineStatusActivity.class), prr);
		assertEquals(SecondMainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SecondMainActivity.class, intent).setup().get();
	}

	/**
	 * Each list item is a map, and the shown text is held under the key "multippleList"; the cast
	 * fails if the adapter holds anything else.
	 */
	private static String row(SecondMainActivity activity, int position) {
		ListAdapter rows = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
		return ((Map<?, ?>) rows.getItem(position)).get("multippleList").toString();
	}

	@Test
	public void knownPrrShowsBookingWithItsItem() throws Exception {
		SecondMainActivity activity = status("100200300");
		assertEquals("PRR NO. : 100200300", text(activity, R.id.showPrr));
		assertEquals("Booking Date : 10/12/2026", text(activity, R.id.showDbt));
		assertEquals("From Station  : NDLS", text(activity, R.id.showFrom));
		assertEquals("To Station : CNB", text(activity, R.id.showTo));
		assertEquals("Consignor : RAM KUMAR", text(activity, R.id.showCnor));
		assertEquals("Consr Add : 12 KAROL BAGH NEW DELHI", text(activity, R.id.showConAdd));
		assertEquals("Consignee : SITA DEVI", text(activity, R.id.showConee));
		assertEquals("Consnee Add : 4 CIVIL LINES KANPUR", text(activity, R.id.showConeeadd));
		assertEquals("Scale Type : P", text(activity, R.id.showScale));
		assertEquals(" Status : DELIVERED", text(activity, R.id.showSTATUS));
		assertEquals(" Description : BOOKS IN CARTONS", text(activity, R.id.showDESC));
		// A booking with one item gives three rows (description, total count and status date),
		// with no number in front of them.
		assertEquals(3, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals(" Description BOOKS IN CARTONS", row(activity, 0));
		assertEquals(" -- Total No. 2", row(activity, 1));
		assertEquals(" -- Status Date 11/12/2026 - Status DELIVERED", row(activity, 2));
	}

	@Test
	public void bookingWithSeveralItemsListsThemAll() throws Exception {
		SecondMainActivity activity = status("100200301");
		// Rows come in threes per item, so nine rows are three items: row 0 starts item 1 and row
		// 6, that is 2 × 3, starts item 3.
		assertEquals(9, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals("1. Description WOOLLEN HOSIERY IN GUNNY BALES", row(activity, 0));
		assertEquals("3. Description SEWING MACHINE IN WOODEN CRATE", row(activity, 6));
		assertEquals(" Status : AWAITING DELIVERY AT PARCEL OFFICE", text(activity, R.id.showSTATUS));
	}

	@Test
	public void shortItemListIsNotTakenForOneItem() throws Exception {
		SecondMainActivity activity = status("100200302");
		// Two items give six rows, and even here each is numbered, so row 3 begins item 2 with
		// "2.".
		assertEquals(6, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals("2. Description TYRES", row(activity, 3));
	}

	@Test
	public void unknownPrrOpensNoRecordScreen() throws Exception {
		Intent intent = submit(Robolectric.setupActivity(OnlineStatusActivity.class), "999");
		assertEquals(NoRecFoundActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void emptyFieldAsksToCompleteTheForm() throws Exception {
		OnlineStatusActivity activity = Robolectric.setupActivity(OnlineStatusActivity.class);
		// With the field empty no activity is started, so the test waits for the toast instead of
		// an intent.
		activity.findViewById(R.id.send).performClick();
		assertEquals("Complete the form correctly", awaitToast());
	}

	@Test
	public void offlineSaysInternetNotConnected() throws Exception {
		OnlineStatusActivity activity = Robolectric.setupActivity(OnlineStatusActivity.class);
		// Every network the connectivity manager reports is marked disconnected through its
		// shadow, so none reports as connected when send is pressed.
		for (NetworkInfo network : ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		submit(activity, "100200300");
		assertEquals("Internet not connected", awaitToast());
	}
}
