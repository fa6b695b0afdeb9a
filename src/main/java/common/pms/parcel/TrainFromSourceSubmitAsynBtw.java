/*
 * Fetches space on a tapped train in the background. The constructor takes the station and date
 * from the header row text and the train number from the tapped row text. doInBackground queries
 * TrainFromSourceServicesSrcDest with them. onPostExecute dismisses any progress dialog and hands
 * the reply to the listener set through setNameOfListener.
 */
package common.pms.parcel;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

public class TrainFromSourceSubmitAsynBtw extends AsyncTask<String, String, String> 
{
	String trainNo;
	private String response;
	ProgressDialog dialog;
	Context context; 
	private String sstn,strDtSelected,stritem0_stnDt,stritem;
	
	TrainFromSourceSubmitAsynBtw(Context context,String stritem,String stritem0_stnDt)
	{
	            this.context=context;
	            this.stritem0_stnDt =stritem0_stnDt;
	            // For "ABC: Date Of Loading :D", splitting on ':' gives ["ABC", " Date Of Loading
	            // ", "D"], so parts[2] is the date and parts[0] the station. Fewer than three
	            // parts throws ArrayIndexOutOfBoundsException inside the constructor.
	            String[] parts = this.stritem0_stnDt.split(":");
	            
	            strDtSelected = parts[2];
	            sstn = parts[0];
	            
	            this.stritem = stritem;
	            String[] parttrain = this.stritem.split(":");
	            // The row reads "Train No: NUMBER\tTrain Name: ...", so the number follows the first ':'.
	            trainNo = parttrain[1].split("\t")[0].trim();
	             Log.d("jsonn ","SysDate "+strDtSelected);
	             Log.d("jsonn ","TrainNo "+ parttrain[0]);
	             Log.d("jsonn ","STNCode "+ parts[0]);
	}
	

	@Override
	protected void onPreExecute() 
	{
		try{
			super.onPreExecute();
			// Going offline only shows a toast; the request is still attempted afterwards.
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
   
		Log.d("jsonn ","Method call ");
		try{
			response=new TrainFromSourceServicesSrcDest(context,sstn,strDtSelected,trainNo).submitPNR();
			// submitPNR returns null whenever its call fails, and that null becomes the fixed text
			// "Result Not Found", so the listener always gets a string to toast.
			if(response==null){
				response="Result Not Found";
			}
			Log.d("jsonn response ","Source station Result  ="+response);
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
			// Without a listener this throws NullPointerException, which is caught and only
			// printed.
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
