/*
 * Sends a freight-rate query built from source station, destination station, weight and scale
 * type, and returns the response text, or null if anything throws. The four values are first put
 * in a JSON object. That object's text is nested as a string under the detail key, and the outer
 * text is posted through NetworkUtil.WScall.
 */
package common.pms.parcel;

import android.content.Context;
import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONObject;
import org.json.JSONStringer;

public class PNRServiceFrieght 
{ 

	Context context;
	String sstn, dstn, wght, scaleType;
	HostnameVerifier hostnameVerifier = SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER;
	public PNRServiceFrieght(Context context, String sstn, String dstn, String wght, String scaleType)
	{
		this.context = context;
		this.sstn =  sstn;
		this.dstn =  dstn;
		this.wght =  wght;
		this.scaleType =  scaleType;
		
	}
	
	public String submitPNR ()
	{
		String urlString=null;
		
		try
		{
			final HttpPost request = new HttpPost("https://parcel.indianrail.gov.in/CRISPMSRestfulServices/services/PMSStatus/DistncRateDFCFreightCalculatorRest/");
			
			request.setHeader("Accept", "application/json");
			request.setHeader("Content-type", "application/json");
						
			Log.e("Step..-2..","httpsEndpoint....");
			Log.e("Step..00.","open two......");
			JSONObject jObj = new JSONObject();
			jObj.put("StrSOURCE_STATION", sstn);
			jObj.put("StrDESTINATION_STATION", dstn);
			jObj.put("weight", wght);
			jObj.put("scaleType",scaleType);
			String jsonString = jObj.toString();
			Log.e("Step 1..",jsonString);
			// The inner object goes in as a string value, so its quotes are escaped: with source A
			// the outer text reads {"detail":"{\"StrSOURCE_STATION\":\"A\",...}"} rather than
			// holding a nested object.
			JSONStringer jsonTxtObj = new JSONStringer().object().key("detail").value(jsonString).endObject();
			Log.e("Step 4..","step..4..");
			
			Log.e("Step 5..","step..5..");
			
			Log.e("Step 6..","step..6..");
			
			urlString = "https://parcel.indianrail.gov.in/CRISPMSRestfulServices/services/PMSStatus/DistncRateDFCFreightCalculatorRest/";
			urlString = NetworkUtil.WScall(context, urlString, jsonTxtObj.toString());
			
		}
		catch (Exception e)
		{
			// Every exception, whether from building the JSON or from WScall, ends here, and the
			// method returns null.
			System.out.println("Exception Exception="+e);
			urlString = null;
		}
		return urlString;
	}
}
