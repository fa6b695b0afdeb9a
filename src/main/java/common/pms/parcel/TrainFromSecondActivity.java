/*
 * Lists trains leaving one station on a loading date and lets the user ask for space on one of
 * them. onCreate adds a header row built from the "sstn" and "strDtSelected" extras, then one row
 * per object of the JSON array under "jsonKey", and binds them to listView3. Tapping a row
 * highlights it and starts TrainFromSourceSubmitAsynBtw with the tapped row text and the header
 * row text. The task's reply is shown as a long toast.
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainFromSecondActivity extends Activity {
	public TextView showTrainName, showTrainNo, showTrainType,showTrainVer,showScaleCode,showDistance;
	   
	View Gview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		   Log.d("jsonn","on Create activity call =");
	      super.onCreate(savedInstanceState); 
	      setContentView(R.layout.pn_layout_from_train);
	      List<String> list = new ArrayList<String>();
	      
	     
	      Bundle bundle=getIntent().getExtras();
	      try
	      {
	      String jResponce=bundle.getString("jsonKey");
	      
	      String sstn=bundle.getString("sstn");
	      String dt_str = bundle.getString("strDtSelected");
	      Log.d("jsonn"," jsonKey 333  = " +jResponce);
			JSONArray jbdy = new JSONArray(jResponce);
			Log.d("jsonn"," JSONArray 44  = " +jbdy.length());
		    // Once parsing gets this far the header sits at position 0, where the click handler
		    // reads it. Its ':' layout puts the station before the first ':' and the date after
		    // the second, so "ABC: Date Of Loading :D" yields ABC and D.
		    list.add(sstn.toUpperCase()+": Date Of Loading :"+dt_str);
			// A JSONException from a missing key stops the loop, leaving the header and any rows
			// built so far.
			for (int j = 0; j < jbdy.length(); j++) 
			{
				JSONObject dataObj1=jbdy.getJSONObject(j);
				String trainName1=dataObj1.getString("trainName");
		        // Names of 21 or more characters keep only their first 20.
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
				
				// a zero arrival time marks the originating station
				if(ARRTIME_TS.equals("00:00"))
					ARRTIME_TS="Source";
				
				// Splitting the row on ':' puts the train number, up to the tab, at index 1.
				String data_attach ="\n\nTrain No: "+trainNo1+"\tTrain Name: "+trainName1+": \r\n Departure :"+DEPTIME_TS+"\tArrival :"+ARRTIME_TS+": \r\n Scale :"+scaleCode1+"\tTrain Type : "+trainType1;
				list.add(data_attach);
			}
		}
		catch (JSONException e)
		{
		e.printStackTrace();
		}
		Log.d("jsonn","second activity type of main veer from stn =");
	    // Rows use the pn_layout_from layout, with the list_drawline divider at 2 pixels.
	    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.pn_layout_from, list);
		ListView list_of_data  = (ListView) findViewById(R.id.listView3);
		list_of_data.setDivider(getResources().getDrawable(R.drawable.list_drawline));
		list_of_data.setDividerHeight(2);
		list_of_data.setAdapter(adapter1);
		
		// ListView Item Click Listener
        list_of_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
              @Override
              public void onItemClick(AdapterView<?> parent, View view,
                 int position, long id) {
                 // ListView Clicked  item index
                 int itemPosition     = position;
                 // ListView Clicked item value
                 String  sstn    = String.valueOf(parent.getItemAtPosition(0));
                 String  itemValue    = String.valueOf(parent.getItemAtPosition(itemPosition));
                 TextView clickedView = (TextView) view.findViewById(R.id.tvItems);
                 
                         
                 // restore the previously highlighted row
                 if(Gview != null){              
                  TextView setWhiteColor=(TextView) Gview.findViewById(R.id.tvItems);
                  setWhiteColor.setBackgroundColor(Color.rgb(186, 238, 245));
                 }
                 clickedView.setBackgroundColor(Color.GREEN);
                 // Keeping the tapped view lets the next tap return it to light blue.
                 Gview=view;
                 // asks for the space on the tapped train and shows the answer
                 TrainFromSourceSubmitAsynBtw space = new TrainFromSourceSubmitAsynBtw(TrainFromSecondActivity.this,itemValue,sstn);
                 space.setNameOfListener(new NameOfInterfaceFreight() {
                	 @Override
                	 public void nameOfMehodCallback(String output) {
                		 Toast.makeText(TrainFromSecondActivity.this, output, Toast.LENGTH_LONG).show();
                	 }
                 });
                 // Each tap starts a new task with no arguments, since the task takes its inputs
                 // from its constructor.
                 space.execute();
				   Log.d("jsonn"," call for TrainFromSourceSubmitAsynBtw "); 
				   String[] src =itemValue.split(":");
				   String source = src[0];
  
              } 
          }); 
		
		
	}

	public void initializeViews(){
	}
	
	

	
}
