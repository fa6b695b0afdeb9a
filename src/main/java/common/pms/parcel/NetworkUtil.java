/*
 * Checks for a connected network and posts a JSON body over HTTPS, returning the response text.
 * The POST trusts only a certificate bundled in the app's assets, writes the body, reads the
 * status code and then reads the whole response line by line. The text is returned only for status
 * 200, otherwise an empty string, and checked exceptions from certificate loading or I/O go to the
 * caller.
 */
package common.pms.parcel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * ****************************************************
 * NetworkUtil
 * ****************************************************
 * This class checks the network connectivity and also
 * calls the weServiceCall
 * ****************************************************
 */
public  class NetworkUtil
{
    /**
     * Walks every network the ConnectivityManager reports and returns true at the first one in
     * state CONNECTED; a missing manager, a null array or no connected entry gives false.
     */
    public static Boolean isOnline(Context context) 
    {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) 
        {
            NetworkInfo[] netInfoAll = cm.getAllNetworkInfo();
            if (netInfoAll != null) 
            {
                for (int i=0; i<netInfoAll.length; i++)
                {
                    if (netInfoAll[i].getState() == NetworkInfo.State.CONNECTED) 
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    public static String WScall(final Context context, String url, String jsonString) throws IOException, CertificateException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException   
    {
       
            Log.e("Step..-2..","httpsEndpoint....");
            URL httpsEndpoint = new URL(url);
            Log.e("Step..-1..","HttpsURLConnection....");
            // The cast needs an https URL; an http URL would give a ClassCastException here.
            HttpsURLConnection connection = (HttpsURLConnection) httpsEndpoint.openConnection();
               
                InputStream caInput = context.getAssets().open("selfsign.crt");
                Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(caInput);
                caInput.close();

                String keyStoreType = KeyStore.getDefaultType();
                KeyStore trustStore = KeyStore.getInstance(keyStoreType);
                // Loading with null initialises an empty key store, which must happen before an
                // entry can be set; the store then holds only this one certificate, so only server
                // chains anchored at it are accepted.
                trustStore.load(null, null);
                trustStore.setCertificateEntry("ca", ca);

                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(trustStore);
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(null, tmf.getTrustManagers(), null);

                Log.e("Step..0.","open one......");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Content-type", "application/json");
                
                // The socket factory and hostname verifier take effect only if set before the
                // connection opens, which getOutputStream below does.
                connection.setSSLSocketFactory(ctx.getSocketFactory());
                connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
               
                DataOutputStream wr = new DataOutputStream(connection.getOutputStream ());
                wr.writeBytes(jsonString);
                Log.e("Step 2..",jsonString);
                wr.flush();
                wr.close();
                connection.connect();
                Log.e("Step 3..","conntd..");
                // Reading the status code completes the request; for codes of 400 or more,
                // getInputStream below throws IOException instead of returning a stream.
                int rsCd = connection.getResponseCode();
                
                InputStream responseStream = connection.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(responseStream,"UTF8"),100);
                StringBuilder sb = new StringBuilder();
             
                // The first line is appended without a null check, so an empty body becomes the
                // text null plus a newline, which OnlineStatusActivity matches after trimming.
                sb.append(rd.readLine() + "\n");
                String line1;
                while ((line1 = rd.readLine()) != null)
                {
                    sb.append(line1 + "\n");
                }
                responseStream.close();
                String resp = sb.toString();
                // Only 200 counts as success; another code that still gave a readable body, such
                // as 201, is logged and yields an empty string.
                if(rsCd==HttpsURLConnection.HTTP_OK)
                {
                    Log.d("Response String",resp);
                    return resp;
                }
                else
                {
                    Log.e("Response String","Error seding data");   
                }
                return "";
    }
}
