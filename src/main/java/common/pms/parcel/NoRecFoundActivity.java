/*
 * Screen that only shows the no-record layout; it reads no intent data.
 */
package common.pms.parcel;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class NoRecFoundActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("respooo","onCreate: respooo..333333333333333.");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.norecfound);

	}

}
