/*
 * Runs a freight request off the main thread. onPreExecute checks connectivity and shows a
 * progress dialog that cannot be cancelled. doInBackground builds PNRServiceFrieght from the
 * station, weight and scale values given to the constructor and calls its submitPNR. onPostExecute
 * dismisses the dialog and passes the response to refVar, so setNameOfListener must be called
 * before execute; otherwise the result ends in a caught, printed exception.
 */
package common.pms.parcel;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

public class SubmitPnrAsyncFreight extends AsyncTask<String, String, String> {

	private String response;
	ProgressDialog dialog;
	Context context; 
	private String sstn,dstn,wght,scaleType;
	
	public SubmitPnrAsyncFreight(Context context, String sstn, String dstn, String wght, String scaleType){
		this.context=context;
		this.sstn=sstn;
		this.dstn=dstn;
		this.wght=wght;
		this.scaleType = scaleType;
	}

	@Override
	protected void onPreExecute() {
		try{
			super.onPreExecute();
			// When offline only a toast appears, and the task still goes on to run doInBackground.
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
			// Any exception leaves response null, and that null is returned and forwarded to the
			// listener.
			response=new PNRServiceFrieght(context,sstn,dstn,wght,scaleType).submitPNR();
			System.out.println("Back ground thread ?????="+response);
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
