/*
 * Asks the web service for the trains leaving a station on a date. submitPNR puts the station and
 * date into a JSON object, wraps its text under "detail", and sends it through NetworkUtil.WScall
 * to the TrainFrmStation endpoint. It returns the reply text, or null when anything throws, and is
 * called from the background step of TrainFromSubmitAsynBtw.
 */
package common.pms.parcel;

import android.content.Context;
import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONObject;
import org.json.JSONStringer;

public class TrainFromServicesSrcDest 
{
	   String dstn;
       Context context;
      String sstn; 
      String strDtSelected;
      HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
      public TrainFromServicesSrcDest(Context context,String sstn,String strDtSelected)
      {
      	this.context=context;
		this.sstn=sstn;
		this.strDtSelected=strDtSelected;
      
      }
      
      public String submitPNR()
		{
      String jsonStringer = null;
	  try
		{
		     JSONObject pnrObj = new JSONObject();
	         pnrObj.put("SStation", sstn);
	         pnrObj.put("sysDate", strDtSelected);
	         Log.d("SStation Train  String", sstn);
	         Log.d("strDtSelected Train  ", strDtSelected);
	         // Replaces the process-wide default hostname verifier, which then applies to every
	         // later HttpsURLConnection, not only this request.
	         HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
			String strJson = pnrObj.toString();
		
			System.out.println("obj== "+strJson);
			
			// the request body wraps the JSON object as a string under "detail"
			JSONStringer p = new JSONStringer().object().key("detail").value(strJson).endObject();
			System.out.println("JSONStringer "+p);
			jsonStringer  = NetworkUtil.WScall(context,"https://parcel-service.example/PMSRestfulServices/services/PMSStatus/TrainFrmStation/",p.toString());
		} 
	  catch (Exception ee) 
		{
		  	ee.printStackTrace();
		  	System.out.println("Exception Exception="+ee);
		  	jsonStringer=null;
		}
		return jsonStringer;
	}
      
}
