/*
 * Takes the text of four fields on each send click and hands it to a new SubmitPnrAsyncFreight
 * task, with the callback set before execute. An answer that trims to the text "null" opens
 * NoRecFoundActivity. Any other answer is parsed as a JSON object, and its five fields become
 * string extras for SecondMainFreightActivity.
 */
package common.pms.parcel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;

/**
 * Screen for the source and destination station codes, the weight and the scale type. It passes
 * them to SubmitPnrAsyncFreight, then opens the freight result or the no-record screen.
 */
public class FreightCalculatorActivity extends Activity {

	EditText edtsstn, edtdstn, edtweight, edtscale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freight_calculator);
		edtsstn = (EditText) findViewById(R.id.sourceSTN);
		edtdstn = (EditText) findViewById(R.id.destinationSTN);
		edtweight = (EditText) findViewById(R.id.weight);
		edtscale = (EditText) findViewById(R.id.scaleType);
		Button btn = (Button) findViewById(R.id.send);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fields are read at click time, and each click builds a fresh task, since an
				// AsyncTask can be executed only once.
				SubmitPnrAsyncFreight task = new SubmitPnrAsyncFreight(FreightCalculatorActivity.this,
						edtsstn.getText().toString(), edtdstn.getText().toString(),
						edtweight.getText().toString(), edtscale.getText().toString());
				task.setNameOfListener(new NameOfInterfaceFreight() {
					@Override
					public void nameOfMehodCallback(String s) throws Exception {
						if (s.trim().equals("null")) {
							startActivity(new Intent(FreightCalculatorActivity.this, NoRecFoundActivity.class));
						} else {
							// SecondMainFreightActivity reads the answer's fields under their own names
							JSONObject freight = new JSONObject(s);
							Bundle bnd = new Bundle();
							// getString throws if any of the five keys is absent, so a partial
							// answer opens no screen and the exception leaves the callback.
							for (String key : new String[] { "SSTN", "DSTN", "WEIGHT", "SCALE", "FREIGHTRATE" }) {
								bnd.putString(key, freight.getString(key));
							}
							Intent obj = new Intent(FreightCalculatorActivity.this, SecondMainFreightActivity.class);
							obj.putExtras(bnd);
							startActivity(obj);
						}
					}
				});
				task.execute();
			}
		});
	}
}
