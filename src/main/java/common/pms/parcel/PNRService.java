/*
 * Wraps one booking number in a JSON object and posts it to the booking-status endpoint, returning
 * the response text, or null on any failure.
 */
package common.pms.parcel;

import android.content.Context;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONStringer;

public class PNRService 
{ 
	Context context;
	HostnameVerifier hostnameVerifier = SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER;
	String pnrNum;		
	
	public PNRService(Context context, String pnrNum)
	{
		this.context = context;
		this.pnrNum =  pnrNum;
		
	}
	      
	public String submitPNR ()
	{ 
			String urlString=null;
			try
			{
				// For pnrNum 12345 the body is {"lngpwbltno":"12345"}.
				JSONStringer jsonTxtObj = new JSONStringer().object().key("lngpwbltno").value(pnrNum).endObject();
				String jsonString = jsonTxtObj.toString();
				urlString = "https://parcel.indianrail.gov.in/CRISPMSRestfulServices/services/PMSStatus/BookingRecRest/";
				urlString = NetworkUtil.WScall(context, urlString, jsonString);
			}
			catch (Exception e)
			{
				System.out.println("Exception Exception="+e);
				urlString = null;
			}
			return urlString;
		
	}
	
}
