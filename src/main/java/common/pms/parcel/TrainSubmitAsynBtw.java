/*
 * Loads trains running between two stations on a date off the main thread. onPreExecute shows a
 * progress dialog that cannot be cancelled, or only a toast when NetworkUtil.isOnline is false.
 * doInBackground calls TrainServicesSrcDest.submitPNR with the constructor's values. onPostExecute
 * dismisses the dialog and forwards the raw reply to the listener.
 */
package common.pms.parcel;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

public class TrainSubmitAsynBtw extends AsyncTask<String, String, String> {

	private String response;
	ProgressDialog dialog;
	Context context;
	private String sstn,dstn,strDtSelected;
	
	public TrainSubmitAsynBtw(Context context, String sstn, String dstn, String strDtSelected){
		this.context=context;
		this.sstn=sstn;
		this.dstn=dstn;
		this.strDtSelected=strDtSelected;
		Log.d("jsonn","Train List main activity from serverTrainSubmitAsynBtw =" +sstn);
		Log.d("jsonn dt ","Train serverTrainSubmitAsynBtw =" +strDtSelected);
	}

	@Override
	protected void onPreExecute() {
		try{
			super.onPreExecute();
			// The offline check does not cancel the task; the request is still attempted in
			// doInBackground.
			if(!NetworkUtil.isOnline(context)){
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
			// Any exception leaves response null, and that null is forwarded to the listener
			// unchanged.
			response=new TrainServicesSrcDest(context,sstn,dstn,strDtSelected).submitPNR();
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
			// setNameOfListener must be called before execute; a missing listener raises a
			// NullPointerException that is caught and printed.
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
