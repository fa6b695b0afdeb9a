/*
 * Asks the web service for the available space on one train at a station on a date. submitPNR
 * builds a JSON object with stncode, sysDate and TrainNo, wraps its text under "detail", and sends
 * it through NetworkUtil.WScall to the TrainAvailSpace endpoint. The reply text is returned, or
 * null when any step throws, and TrainFromSourceSubmitAsynBtw turns that null into "Result Not
 * Found".
 */
package common.pms.parcel;

import android.content.Context;
import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONObject;
import org.json.JSONStringer;

public class TrainFromSourceServicesSrcDest 
{
	String trainNo;
	String dstn;       
    Context context;
    String sstn; 
    String strDtSelected;
    HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
    public TrainFromSourceServicesSrcDest(Context context,String sstn,String strDtSelected,String trainNo)
    {
    	this.context=context;
	this.sstn=sstn;
	this.trainNo=trainNo;
	this.strDtSelected=strDtSelected;
    
    }
    
    public String submitPNR()
	{
    String jsonStringer = null;
	try
	{
	     JSONObject pnrObj = new JSONObject();
         pnrObj.put("stncode", sstn);
         pnrObj.put("sysDate", strDtSelected);
         pnrObj.put("TrainNo",trainNo);
         Log.d("SStation Train  String", sstn);
         Log.d("strDtSelected  TrainNo", trainNo);
         // Sets the default hostname verifier for all HttpsURLConnection instances in the process,
         // before the request is sent.
         HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
		String strJson = pnrObj.toString();
		// the request body wraps the JSON object as a string under "detail"
		JSONStringer p = new JSONStringer().object().key("detail").value(strJson).endObject();
		System.out.println("JSONStringer "+p);
		jsonStringer  = NetworkUtil.WScall(context,"https://parcel-service.example/PMSRestfulServices/services/PMSStatus/TrainAvailSpace/",p.toString());
	} 
	catch (Exception ee){
	  	ee.printStackTrace();
	   System.out.println("Exception Exception="+ee);
	  	jsonStringer=null;
	}
	return jsonStringer;
	}
    
}
