/*
 * Asks the web service for trains running between two stations on a date. submitPNR fills a JSON
 * object with SStation, DStation and sysDate, wraps its text as a string value under "detail", and
 * sends it through NetworkUtil.WScall to the TrainBtwnStation endpoint. It returns the reply text,
 * or null when any step throws, and is called from the background step of TrainSubmitAsynBtw.
 */
package common.pms.parcel;

import android.content.Context;
import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONObject;
import org.json.JSONStringer;

public class TrainServicesSrcDest {
	String dstn;
    Context context;
    String sstn; 
    String strDtSelected;
    HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
    public TrainServicesSrcDest(Context context,String sstn,String dstn,String strDtSelected){
            this.context=context;
            this.sstn=sstn;
            this.dstn=dstn;
            this.strDtSelected=strDtSelected;
    }
    public String submitPNR(){
            String jsonStringer = null;
            try{
                    // The default verifier set here applies to every HttpsURLConnection opened
                    // afterwards in the process.
                    HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
                    JSONObject pnrObj = new JSONObject();
                    pnrObj.put("SStation", sstn);
                    pnrObj.put("DStation", dstn);
                    pnrObj.put("sysDate", strDtSelected);
                    Log.d("SStation Train  String", sstn);
                    Log.d("DStation Train  String", dstn);
                    Log.d("strDtSelected Train ", strDtSelected);
                    // The object text goes into the body as one escaped string,
                    // {"detail":"{\"SStation\":...}"}, not as a nested object.
                    String strJson = pnrObj.toString();
                    // the request body wraps the JSON object as a string under "detail"
                    JSONStringer p = new JSONStringer().object().key("detail").value(strJson).endObject();
                    System.out.println("JSONStringer "+p);
                    jsonStringer  = NetworkUtil.WScall(context,"https://parcel-service.example/PMSRestfulServices/services/PMSStatus/TrainBtwnStation/",p.toString());
            } 
            catch (Exception ee){
                    ee.printStackTrace();
                    System.out.println("Exception Exception="+ee);
                    jsonStringer=null;
            }
            return jsonStringer;
    }
}
