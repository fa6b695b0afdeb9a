/*
 * Loads the trains leaving a station on a date without blocking the UI. onPreExecute shows a
 * progress dialog that cannot be cancelled when online, or a toast when not. doInBackground calls
 * TrainFromServicesSrcDest.submitPNR, and onPostExecute dismisses the dialog and passes the raw
 * reply, which may be null, to the listener.
 */
package common.pms.parcel;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

public class TrainFromSubmitAsynBtw extends AsyncTask<String, String, String> {

	private String response;
	ProgressDialog dialog;
	Context context;
	private String sstn,strDtSelected,stritem0_stnDt,stritem;
	
	public TrainFromSubmitAsynBtw(Context context, String sstn, String strDtSelected){
		this.context=context;
		this.sstn=sstn;
		this.strDtSelected=strDtSelected;
		Log.d("jsonn","Train List main activity from serverTrainSubmitAsynBtw =" +sstn);
		Log.d("jsonn dt ","Train serverTrainSubmitAsynBtw =" +strDtSelected);
	}

	@Override
	protected void onPreExecute() {
		try{
			super.onPreExecute();
			if(!NetworkUtil.isOnline(context)){
				// The task is not cancelled here, so doInBackground still tries the request.
				Toast.makeText(context,"Internet not connected", Toast.LENGTH_LONG).show();
			}else{
				dialog = new ProgressDialog(context);
				this.dialog.setMessage("Please wait fetching Result");
				this.dialog.setCancelable(false);
				this.dialog.show();
			}		
		}catch(Exception e){
			e.printStackTrace();
		}	
	}
	
	@Override
	 protected String doInBackground(String... params) {
		try{
			System.out.println("doInBackground method");
			// A failure leaves response null, because submitPNR already returns null when its call
			// throws.
			response=new TrainFromServicesSrcDest(context,sstn,strDtSelected).submitPNR();
			System.out.println("Train Back ground thread ?????="+response);
		}catch(Exception e){
			e.printStackTrace();
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result){
		super.onPostExecute(result);
		// no dialog is created when offline
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
		try{
			// The listener must be set before execute; without it this throws
			// NullPointerException, which is caught and only printed.
			refVar.nameOfMehodCallback(response);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

    private NameOfInterfaceFreight refVar;
    public void setNameOfListener(NameOfInterfaceFreight listener) {
        refVar = listener;
    }
}
