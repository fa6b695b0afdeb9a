/*
 * Robolectric tests for the trains-from-station search: a code is typed, the date is set and send
 * is pressed, then the started intent is followed. A known station must list its trains under a
 * header row, and tapping one must show its space answer as a toast. A station with no answer must
 * open the no-record screen.
 */
package common.pms.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrainFromFirstActivityTest extends JobTest {

	private Intent search(String station) throws InterruptedException {
		TrainFromFirstActivity activity = Robolectric.setupActivity(TrainFromFirstActivity.class);
		((EditText) activity.findViewById(R.id.sourceSTN)).setText(station);
		((DatePicker) activity.findViewById(R.id.datePicker1)).updateDate(2026, 11, 5);
		activity.findViewById(R.id.send).performClick();
		return awaitStarted(activity);
	}

	@Test
	public void listsTrainsAndShowsTheSpaceOnATappedTrain() throws Exception {
		Intent intent = search("NDLS");
		TrainFromSecondActivity activity = Robolectric.buildActivity(TrainFromSecondActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.findViewById(R.id.listView3);
		ListAdapter rows = list.getAdapter();
		// The four rows are one header row, with station and loading date, followed by one row per
		// train, so three trains.
		assertEquals(4, rows.getCount());
		assertEquals("NDLS: Date Of Loading :05/12/2026", rows.getItem(0));
		assertEquals("\n\nTrain No: 00101\tTrain Name: PUNJAB KANPUR PARCEL: \r\n Departure :10:30\tArrival :10:00: \r\n"
				+ " Scale :P\tTrain Type : PARCEL EXPRESS", rows.getItem(1));
		assertTrue(rows.getItem(3).toString().contains("Train No: 00303\tTrain Name: DELHI PARCEL: \r\n Departure :06:00\tArrival :Source:"));

		// Tapping the first train row sends a space request. The expected toast is the answer's
		// JSON text, in which slashes come escaped, and the latest dialog must be closed once the
		// answer arrives.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("{\"TrainNo\":\"00101\",\"stncode\":\"NDLS\",\"sysDate\":\"05\\/12\\/2026\",\"spaceavailable\":\"120\"}",
				awaitToast().trim());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void stationWithNoTrainOpensNoRecordScreen() throws Exception {
		Intent intent = search("BPL");
		assertEquals(NoRecFoundActivity.class.getName(), intent.getComponent().getClassName());
	}
}
