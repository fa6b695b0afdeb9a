/*
 * Shows a freight quote passed in as intent extras: source and destination stations, weight, scale
 * and total freight, each under a fixed label.
 */
package common.pms.parcel;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class SecondMainFreightActivity extends Activity 
{
	public TextView showSSTN,showFREIGHTRATE,showSCALE,showDSTN,showWEIGHT;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pn_layout_freight);
		initializeViews();
		
        
		// The launching intent must carry extras, since getExtras returns null otherwise and the
		// next line throws; a missing key reads as null and shows as the text null.
		Bundle bnd = getIntent().getExtras();
		String sstn = bnd.getString("SSTN");
		
		
		Log.d("jsonn", "second activity type of main ="+sstn);
		
		String dstn = bnd.getString("DSTN");
		String weight = bnd.getString("WEIGHT");
		String scale = bnd.getString("SCALE");
		String fightRate = bnd.getString("FREIGHTRATE");
		
		showSSTN.setText("Source Station : "+sstn);
		showDSTN.setText("Destination Station : "+dstn);
		showWEIGHT.setText("Weight : "+weight);
		showSCALE.setText("Scale : "+scale);
		showFREIGHTRATE.setText("Total Freight : "+fightRate+"  Service Tax. Applicable");
		
	}
	public void initializeViews ()
	{
		showSSTN = (TextView) findViewById(R.id.showSSTN);
		showDSTN = (TextView) findViewById(R.id.showDSTN);
		showWEIGHT = (TextView) findViewById(R.id.showWEIGHT);
		showSCALE = (TextView) findViewById(R.id.showSCALE);
		showFREIGHTRATE = (TextView) findViewById(R.id.showFREIGHTRATE);
		
	}

}
