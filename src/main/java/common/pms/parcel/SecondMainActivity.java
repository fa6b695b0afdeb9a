/*
 * Shows the details of one booking from the JSON response passed in the jsonKey extra. The RR
 * value holds the header fields for the labels, and its ITMDET_PRNT value holds ITMDET, which is
 * either an array of items or a single item; each item adds three text rows to onlineList. The
 * list is bound to the list view through a SimpleAdapter after the parse, so rows added before a
 * parse error still show. The status and description labels show the values of the last item read.
 */
package common.pms.parcel;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecondMainActivity extends Activity 
{
	JSONObject jobj2,jobjct,jboj1;
	JSONObject jobj = null;
	JSONArray statusList;
	public TextView showPrr,showFrom,showTo,showCnor,showConAdd,showConee,showConeeadd,showDbt;
	public TextView showTOTITMS,showSTATUS,showSTATUS_DT,showDESC,showScale;
	String outPut=null;
	/**
	 * Each map holds one row under the key multippleList, which is the key the adapter maps to the
	 * tvItems view.
	 */
	ArrayList<Map<String, String>> onlineList = new ArrayList<Map<String, String>>();

	
	protected void onCreate1(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.norecfound);
		

	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second_main);
		
		// Views must be looked up after setContentView and before the setText calls below, which
		// would otherwise hit null fields.
		initializeViews();
		
		try 
		{
						
			Bundle bnd = getIntent().getExtras();
			// Missing extras make bnd null and throw here; the catch below then leaves the labels
			// unset and the list empty.
			String respo = bnd.getString("jsonKey"); 
			jobj = new JSONObject(respo);
			
			// getString returns an object's JSON text when RR is a nested object, so re-parsing
			// works whether RR arrives as an object or as a JSON-encoded string; the same holds
			// for ITMDET_PRNT.
			jboj1 = new JSONObject(jobj.getString("RR"));
			jobj2 = new JSONObject(jboj1.getString("ITMDET_PRNT"));
			String pwbltno = jboj1.getString("PWBLTNO");
			String cscale = jboj1.getString("SCALE");
			String cnor = jboj1.getString("CNOR");
			String cnoradd = jboj1.getString("CNORADD");
			String bdt = jboj1.getString("BDT");
			String fstn = jboj1.getString("FSTN");
			String tstn = jboj1.getString("TSTN");
			String cnee = jboj1.getString("CNEE");
			String cneeadd = jboj1.getString("CNEEADD");
			
			
			String status;
			String desc;
			// ITMDET is an array when the booking has several items, else a single item
			if (jobj2.get("ITMDET") instanceof JSONArray) 
			{
				statusList = (JSONArray) jobj2.get("ITMDET");
				status =null;
				desc =null;
				// With two items this adds six rows, numbered 1. and 2. on their description
				// lines, and status and desc end up holding the second item's values; an empty
				// array leaves both null, shown as the text null.
				for (int i = 0; i < statusList.length(); i++) {
					
					jobjct = (JSONObject) statusList.get(i);
					String totitms = jobjct.getString("TOTITMS");
					status = jobjct.getString("STATUS");
					String statusdt = jobjct.getString("STATUS_DT");
					desc = jobjct.getString("DESC");
					
					outPut =(i+1)+". Description "+desc;
					onlineList.add(storeData("multippleList", outPut));
					
					outPut =" -- Total No. "+totitms;
					onlineList.add(storeData("multippleList", outPut));
					
					outPut =" -- Status Date "+statusdt+" - Status "+status;
					onlineList.add(storeData("multippleList", outPut));
					
					Log.d("jsonn", "scale1 type multiplemmmmm of main ="+onlineList.size());
				}
			} 
			else 
			{
				// A single item is re-parsed the same way and adds three rows without a leading
				// number.
				JSONObject jObj1 = new JSONObject(jobj2.getString("ITMDET"));
			
				String totitms = jObj1.getString("TOTITMS");
				status = jObj1.getString("STATUS");
				String statusdt = jObj1.getString("STATUS_DT");
				desc = jObj1.getString("DESC");
				
				outPut =" Description "+desc;
				onlineList.add(storeData("multippleList", outPut));
				
				outPut =" -- Total No. "+totitms;
				onlineList.add(storeData("multippleList", outPut));
				
				outPut =" -- Status Date "+statusdt+" - Status "+status;
				onlineList.add(storeData("multippleList", outPut));
				
			
				Log.d("jsonn", "scale1 type outPut of main ="+outPut);
				Log.d("jsonn", "scale1 type onlineListsss of main ="+onlineList.size());
			}
			
			showPrr.setText("PRR NO. : "+pwbltno);
			
			showDbt.setText("Booking Date : "+bdt);
			showFrom.setText("From Station  : "+fstn);
			showTo.setText("To Station : "+tstn);
			
			showCnor.setText("Consignor : "+cnor);
			showConAdd.setText("Consr Add : "+cnoradd);
			showScale.setText("Scale Type : "+cscale);
			
			showConee.setText("Consignee : "+cnee);
			showConeeadd.setText("Consnee Add : "+cneeadd);
			
			showSTATUS.setText(" Status : "+status);
			showDESC.setText(" Description : "+desc);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ListView lv = (ListView)findViewById(R.id.listView1);
		
		Log.d("jsonn", "scale1 type onlineList1111 of main ="+onlineList.size());
		
		SimpleAdapter simpleAdpt = new SimpleAdapter(this, onlineList, R.layout.pn_layout, new String[] {"multippleList"}, new int[] {R.id.tvItems});
		lv.setAdapter(simpleAdpt);
		
	}
	
	private HashMap<String, String> storeData(String string, String outPut2) {
		HashMap<String, String> item = new HashMap<String, String>();
		item.put(string, outPut2);
		
		return item;
	}
	

	public void initializeViews ()
	{
		showPrr = (TextView) findViewById(R.id.showPrr);
		
	
		showScale = (TextView) findViewById(R.id.showScale);
		showCnor = (TextView) findViewById(R.id.showCnor);
		showDbt = (TextView) findViewById(R.id.showDbt);
		showFrom = (TextView) findViewById(R.id.showFrom);
		showTo = (TextView) findViewById(R.id.showTo);
		showConAdd = (TextView) findViewById(R.id.showConAdd);
		showConee = (TextView) findViewById(R.id.showConee);
		showConeeadd = (TextView) findViewById(R.id.showConeeadd);
		showSTATUS = (TextView) findViewById(R.id.showSTATUS);
		showDESC = (TextView) findViewById(R.id.showDESC);
	}
	
	
	
}
