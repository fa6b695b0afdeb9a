/*
 * Robolectric tests for the trains-between search: stations are chosen through their autocomplete
 * suggestions, a date is set and send is pressed, after which the test follows the started intent.
 * A known pair must list each train with its times, type, scale and capacities, and only the last
 * tapped row may be marked. A pair with no answer must open the no-record screen. The options menu
 * must offer Settings.
 */
package common.pms.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrainBetweenFistActivityTest extends JobTest {

	/** Types the start of a station's name, then taps the suggestion that ends in its code. */
	private static void pick(TrainBetweenFistActivity activity, int id, String typed, String code) throws InterruptedException {
		AutoCompleteTextView field = activity.findViewById(id);
		field.setText(typed);
		ListAdapter suggestions = field.getAdapter();
		String[] picked = new String[1];
		// Suggestions appear only after the typed text has been filtered, so the list is polled
		// until an item ending in "-" and the code is found. picked is a one-element array because
		// the lambda cannot assign a local.
		await(() -> {
			for (int i = 0; i < suggestions.getCount() && picked[0] == null; i++) {
				if (suggestions.getItem(i).toString().endsWith("-" + code)) {
					picked[0] = suggestions.getItem(i).toString();
				}
			}
			return picked[0] != null;
		});
		// The field then holds the full suggestion text, name and code, as tapping the suggestion
		// would leave it.
		field.setText(picked[0]);
	}

	private Intent search(String source, String sourceCode, String destination, String destinationCode) throws InterruptedException {
		TrainBetweenFistActivity activity = Robolectric.setupActivity(TrainBetweenFistActivity.class);
		pick(activity, R.id.sourceSTN, source, sourceCode);
		pick(activity, R.id.destinationSTN, destination, destinationCode);
		((DatePicker) activity.findViewById(R.id.datePicker1)).updateDate(2026, 11, 5);
		activity.findViewById(R.id.send).performClick();
		// The date was set with month 11, which DatePicker counts from zero, so the twelfth month.
		// The toast is shown on the click itself and reads day/month/year.
		assertEquals("05/12/2026", ShadowToast.getTextOfLatestToast());
		return awaitStarted(activity);
	}

	private static int background(View row) {
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	@Test
	public void listsEachTrainAndMarksTheTappedRow() throws Exception {
		Intent intent = search("NAWASHAR", "NSS", "KANPUR", "CNB");
		TrainBetweenSecondActivity activity = Robolectric.buildActivity(TrainBetweenSecondActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.findViewById(R.id.listView2);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("\n\n00101 - PUNJAB KANPUR PARCEL \r\n Departure. :04:00   \t Arrival : 16:40 \r\nTravel Time :12:40"
				+ "\tTrain Type : PARCEL EXPRESS \r\n Scale: P\tSpace (Qtl):150 \r\n FCRSLR:  4 FCFSLR:  NA FCMSLR:  2"
				+ "\r\n RCRLR:  NA  RCFLR: 1  RCMLR: 3", list.getAdapter().getItem(0));
		assertTrue(list.getAdapter().getItem(1).toString().startsWith("\n\n00202 - NAWASHAR CARGO \r\n"));

		// Tapping row 0 and then row 1 checks that the highlight moves: the tapped row turns green
		// and the one before returns to the light blue of rgb(186, 238, 245).
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(Color.GREEN, background(list.getChildAt(0)));
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(Color.GREEN, background(list.getChildAt(1)));
		assertEquals(Color.rgb(186, 238, 245), background(list.getChildAt(0)));
	}

	@Test
	public void pairWithNoTrainOpensNoRecordScreen() throws Exception {
		Intent intent = search("KANPUR", "CNB", "NEW DELHI", "NDLS");
		assertEquals(NoRecFoundActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void optionsMenuShowsSettingsAndConsumesIt() {
		TrainBetweenFistActivity activity = Robolectric.setupActivity(TrainBetweenFistActivity.class);
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
	}
}
