/*
 * Robolectric tests that fill the freight form, press send and follow the next activity the form
 * starts, relying on JobTest to start the server and wait for the answer. A known station pair
 * must open the result screen with every field shown. A pair the server has no answer for must
 * open the no-record screen.
 */
package common.pms.parcel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreightCalculatorActivityTest extends JobTest {

	/**
	 * Returns the intent the activity starts once its request is answered; awaitStarted fails with
	 * "timed out" if nothing is started in time.
	 */
	private Intent calculate(String source, String destination, String weight, String scale) throws InterruptedException {
		FreightCalculatorActivity activity = Robolectric.setupActivity(FreightCalculatorActivity.class);
		((EditText) activity.findViewById(R.id.sourceSTN)).setText(source);
		((EditText) activity.findViewById(R.id.destinationSTN)).setText(destination);
		((EditText) activity.findViewById(R.id.weight)).setText(weight);
		((EditText) activity.findViewById(R.id.scaleType)).setText(scale);
		activity.findViewById(R.id.send).performClick();
		return awaitStarted(activity);
	}

	@Test
	public void knownPairShowsTheTotalFreight() throws Exception {
		Intent intent = calculate("NDLS", "CNB", "250", "P");
		// The result screen is built from the captured intent, so it sees exactly the extras the
		// form copied from the answer.
		SecondMainFreightActivity activity = Robolectric.buildActivity(SecondMainFreightActivity.class, intent).setup().get();
		assertEquals("Source Station : NDLS", text(activity, R.id.showSSTN));
		assertEquals("Destination Station : CNB", text(activity, R.id.showDSTN));
		assertEquals("Weight : 250", text(activity, R.id.showWEIGHT));
		assertEquals("Scale : P", text(activity, R.id.showSCALE));
		// 3 quintals begun, 440 km between the two on the first train that stops at both, at 0.9 a quintal-km
		assertEquals("Total Freight : 1188  Service Tax. Applicable", text(activity, R.id.showFREIGHTRATE));
	}

	@Test
	public void unknownPairOpensNoRecordScreen() throws Exception {
		Intent intent = calculate("NDLS", "BPL", "250", "P");
		assertEquals(NoRecFoundActivity.class.getName(), intent.getComponent().getClassName());
	}
}
