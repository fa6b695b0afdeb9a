/*
 * Runs one booking-status request off the UI thread and hands the result to a NameOfInterface
 * listener on the UI thread. Before the request it shows a blocking progress dialog when online,
 * or only a toast when offline; the request runs in both cases.
 */
package common.pms.parcel;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

public class SubmitPnrAsync extends AsyncTask<String, String, String> { 

	Context context;
	private String pnr;
	ProgressDialog dialog;
	private  String response;
	private NameOfInterface refVar; 
	
	public SubmitPnrAsync(Context context, String pnr)
	{
		this.context = context;
		this.pnr = pnr;
		
	}
		
	@Override
	protected void onPreExecute() 
	{
		try 
		{
			super.onPreExecute();
			if (!NetworkUtil.isOnline(context)) 
			{
				Toast.makeText(context, "Internet not connected", Toast.LENGTH_LONG).show();
			} 
			else 
			{
				dialog =  new ProgressDialog(context);
				dialog.setMessage("Please wait fetching PRR Status");
				dialog.setCancelable(false);
				dialog.show();
			} 
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	@Override
	protected String doInBackground(String... params) 
	{
		try 
		{
			System.out.println("doInBackground method");
			PNRService	serv = new PNRService(context, pnr);
			// response is null when PNRService.submitPNR failed, and this null is still delivered
			// to the listener.
			response = serv.submitPNR();
			System.out.println("Back ground veer pal1 thread ?????="+response);
			Log.d("jsonn", "scale1 type vpp of main response ="+response);
			return response;
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return response;
	}
	
	@Override
	protected void onPostExecute(String result)
	{
	
		super.onPostExecute(result);
		// No dialog is created when the device is offline
		if(dialog!=null)
			if(dialog.isShowing())
			{	
				dialog.dismiss();
			}	
		// The listener must be set before execute, or this call throws NullPointerException.
		this.refVar.nameOfMehodCallback(response);
	}
	
	public void setNameOfListener(NameOfInterface a)
	{
		this.refVar = a;
	}
		
}
