/*
 * Shows the trains found between two stations as a list. onCreate reads the JSON array text passed
 * in the launching intent under "jsonKey" and turns each object into one multi-line text row. It
 * binds the rows to listView2 through an ArrayAdapter with the pn_layout row layout. Tapping a row
 * turns it green and resets the previously tapped row, tracked through Gview, to light blue.
 */
package common.pms.parcel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainBetweenSecondActivity extends Activity {
	public TextView showTrainName, showTrainNo, showTrainType,showTrainVer,showScaleCode,showDistance;
	   
	/**
	 * Last tapped row view; it is null until the first tap and is replaced on every tap.
	 */
	View Gview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("jsonn","on Create activity call =");
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.pn_layout_train);
		// Rows collected from the JSON; if parsing fails at the first object, the list stays empty
		// and the screen shows nothing.
		List<String> list = new ArrayList<String>();

		Bundle bundle=getIntent().getExtras();
		try
	{ 
			String jResponce=bundle.getString("jsonKey");
			Log.d("jsonn"," jsonKey 333  = " +jResponce);
			JSONArray jbdy = new JSONArray(jResponce);
			Log.d("jsonn"," JSONArray 44  = " +jbdy.length());
			// A missing key in any object throws JSONException, which stops the loop; rows added
			// before it are still shown because the adapter is set after the catch.
			for (int j = 0; j < jbdy.length(); j++) 
			{
				JSONObject dataObj1=jbdy.getJSONObject(j);

				String trainName1=dataObj1.getString("trainName");
		        // Names of 21 characters or more are cut to their first 20, so a 25-character name
		        // keeps 20 and a 20-character name is left as is.
		        if (trainName1.length() >= 21) 
		        {
		        	trainName1=trainName1.substring(0,20);
		        }
		        Log.d("jsonn","list trainName 2222  = " +trainName1);
				String trainNo1=dataObj1.getString("trainNo");
				String trainver1=dataObj1.getString("trainVer");
				String trainType1=dataObj1.getString("trainType");
				String scaleCode1=dataObj1.getString("scaleCode");
				String distance1=dataObj1.getString("distance");
				String DEPTIME_TS=dataObj1.getString("DEPTIME_TS");
				String ARRTIME_TS=dataObj1.getString("ARRTIME_TS");
				String trTime=dataObj1.getString("hrs");
				String spaceavailable=dataObj1.getString("spaceavailable");
				String FCRSLRCAP=dataObj1.getString("FCRSLRCAP");
				// Each of the six capacity fields prints as NA only when the service sends exactly
				// the string "0"; "0.0" or any other value passes through unchanged.
				if(FCRSLRCAP.equals("0"))
				FCRSLRCAP="NA";
			    
				String FCFSLRCAP=dataObj1.getString("FCFSLRCAP");
				if(FCFSLRCAP.equals("0"))
					FCFSLRCAP="NA";
				
				String FCMSLRCAP=dataObj1.getString("FCMSLRCAP");
				if(FCMSLRCAP.equals("0"))
					FCMSLRCAP="NA";			
				 
				String RCRLRCAP=dataObj1.getString("RCRLRCAP");
				if(RCRLRCAP.equals("0"))
					RCRLRCAP="NA";

				String RCFLRCAP=dataObj1.getString("RCFLRCAP");
				if(RCFLRCAP.equals("0"))
					RCFLRCAP="NA";
				
				
				String RCMLRCAP=dataObj1.getString("RCMLRCAP");
				if(RCMLRCAP.equals("0"))
					RCMLRCAP="NA";		

				
				
				// The row starts with a blank line, then gives number and name, times, travel time
				// and type, scale and space, and the two capacity groups, separated by CRLF and
				// tabs.
				String data_attach ="\n\n"+trainNo1+" - "+trainName1+" \r\n Departure. :"+DEPTIME_TS+"   \t Arrival : "+ARRTIME_TS+" \r\nTravel Time :"+trTime+"\tTrain Type : "+trainType1+" \r\n Scale: "+scaleCode1+"\tSpace (Qtl):"+spaceavailable+" \r\n FCRSLR:  "+FCRSLRCAP+" FCFSLR:  "+FCFSLRCAP+" FCMSLR:  "+FCMSLRCAP+"\r\n RCRLR:  "+RCRLRCAP+"  RCFLR: "+RCFLRCAP+"  RCMLR: "+RCMLRCAP;
				list.add(data_attach);
			}
			Log.d("jsonn","list sise  activity type of main veer = " +list.size());
		}
		catch (JSONException e)
		{
		e.printStackTrace();
		}
		Log.d("jsonn","second activity type of main veer =");
	    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.pn_layout, list);
		ListView list_of_data  = (ListView) findViewById(R.id.listView2);
		// Rows are separated by the list_drawline drawable, drawn 2 pixels high.
		list_of_data.setDivider(getResources().getDrawable(R.drawable.list_drawline));
		list_of_data.setDividerHeight(2);
		
		
		list_of_data.setAdapter(adapter1);
		
		Log.d("jsonn","scale1 type bej chk of main ="+list.size());
		// ListView Item Click Listener
        list_of_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
              @Override
              public void onItemClick(AdapterView<?> parent, View view,
                 int position, long id) {
                 // ListView Clicked  item index
                 int itemPosition     = position;
                 // ListView Clicked item value
                 String  itemValue    = String.valueOf(parent.getItemAtPosition(0));
                 String  itemValuefrom    = String.valueOf(parent.getItemAtPosition(itemPosition));
                 // The row layout must contain a TextView with id tvItems, whose background
                 // carries the highlight.
                 TextView clickedView = (TextView) view.findViewById(R.id.tvItems);
                 
                 // restore the previously highlighted row
                 if(Gview != null){              
                  // Uses the view saved from the previous tap, so only that one row loses its
                  // green.
                  TextView setWhiteColor=(TextView) Gview.findViewById(R.id.tvItems);
                  setWhiteColor.setBackgroundColor(Color.rgb(186, 238, 245));
                 }
                 clickedView.setBackgroundColor(Color.GREEN);
                 Gview=view;
               }
  
          }); 
		
		
		
		
		
	}
	/**
	 * Wraps one header/value pair in a new single-entry HashMap.
	 */
	private HashMap<String, String> storeData(String header,String data){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(header,data);
		return map;
	}
	
		
	public void initializeViews(){
	}
	

	
}
