/*
 * Takes a number typed by the user and, on each tap of the send button, runs a background status
 * request for it. When the response arrives, the listener picks the next screen: a response that
 * trims to the text null opens the no-record screen, and anything else opens the detail screen
 * with the response under the jsonKey extra.
 */
package common.pms.parcel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

public class OnlineStatusActivity extends Activity{

	public EditText prrNo;
	public String prrNoS;
	JSONObject jobj2,jboj1;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		prrNo = (EditText)findViewById(R.id.prrNo);
		
		final Button sendBtn=(Button)findViewById(R.id.send);
		sendBtn.setOnClickListener(new View.OnClickListener() {
		
			
			@Override
			public void onClick(View v) 
			{
				// The text is read at tap time, so each request uses what is in the field at that
				// moment.
				prrNoS = (prrNo).getText().toString();
				
				try
				{
					// A new task is built for each tap, because an AsyncTask instance can execute
					// only once.
					SubmitPnrAsync a = new SubmitPnrAsync(OnlineStatusActivity.this,prrNoS);
					
		        	a.setNameOfListener(new NameOfInterface() 
		        	{
		        		@Override
						public void nameOfMehodCallback(String output) 
		        		{
		        			
		        			Log.d("jsonn", "scale1 type vpp of main ="+output);
		        			// The empty-field check runs in the callback, after the request has
		        			// already been sent for the empty number.
		        			if(prrNo.length()==0)
		        			{
		        				Toast.makeText(getApplicationContext(), "Complete the form correctly", Toast.LENGTH_SHORT).show();
			                }
		       			
		        			else
		        			{            		
		        				
		        		
		        				Bundle bnd = new Bundle();

			        			try {
			        				
			        				bnd.putString("jsonKey", output); 
			        				Log.d("respooo","onCreate: respooo..."+output);
			        				// If the service failed and output is null, trim throws
			        				// NullPointerException, which is caught below, and no screen
			        				// opens.
			        				if((output.trim()).equals("null"))
			        				{
			        					Log.d("respooo","onCreate: respooo..2222222222222222."+output);
			        					Intent intent = new Intent(OnlineStatusActivity.this, NoRecFoundActivity.class);
			        					startActivity(intent);
			        				}
			        				else
			        				{
										Intent intent = new Intent(OnlineStatusActivity.this, SecondMainActivity.class);
										intent.putExtras(bnd);
										startActivity(intent);
			        				}
			        				
			        			} catch (Exception e) {
			        			
			        				e.printStackTrace();
			        			}
								
		        			}
						}	
					});
		        	a.execute();	
				}
				catch(Exception e)
				{
					e.printStackTrace();;
				}
			}
		});
	}
}
