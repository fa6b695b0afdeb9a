package common.pms.parcel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Locale;

/**
 * Screen for typing a station code and picking a date. It passes both to TrainFromSubmitAsynBtw,
 * then opens the list of trains from that station or the no-record screen.
 */
public class TrainFromFirstActivity extends Activity {

	EditText edtsstn;
	DatePicker DtOfJrny;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_from_stn);
		edtsstn = (EditText) findViewById(R.id.sourceSTN);
		DtOfJrny = (DatePicker) findViewById(R.id.datePicker1);
		Button btn = (Button) findViewById(R.id.send);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both values are final so the callback can use them. They hold what was searched
				// even if the fields change before the answer comes. For example, 5 December 2026
				// gives "05/12/2026".
				final String sstn = edtsstn.getText().toString();
				// dd/MM/yyyy, as on the trains-between screen; DatePicker months are zero-based
				final String strDtSelected = String.format(Locale.US, "%02d/%02d/%d",
						DtOfJrny.getDayOfMonth(), DtOfJrny.getMonth() + 1, DtOfJrny.getYear());
				TrainFromSubmitAsynBtw task = new TrainFromSubmitAsynBtw(TrainFromFirstActivity.this, sstn, strDtSelected);
				task.setNameOfListener(new NameOfInterfaceFreight() {
					@Override
					public void nameOfMehodCallback(String s) throws Exception {
						// The trimmed text "null" means no train, as on the freight screen.
						if (s.trim().equals("null")) {
							startActivity(new Intent(TrainFromFirstActivity.this, NoRecFoundActivity.class));
						} else {
							Intent obj = new Intent(TrainFromFirstActivity.this, TrainFromSecondActivity.class);
							// The answer goes on as raw text under "jsonKey", unlike the freight
							// screen, which splits it into fields.
							obj.putExtra("jsonKey", s);
							obj.putExtra("sstn", sstn);
							obj.putExtra("strDtSelected", strDtSelected);
							startActivity(obj);
						}
					}
				});
				task.execute();
			}
		});
	}
}
