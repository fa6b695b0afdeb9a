/*
 * Stand-in for the parcel service, for the tests only: a small HTTPS server on 127.0.0.1:443 that
 * answers the app's endpoints from stubs/data.json, working each answer out from the request. Its
 * key store is stubs/parcel.p12; the app trusts the matching certificate in assets/selfsign.crt.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParcelServer {

	private static final char[] PASSWORD = "changeit".toCharArray();
	private static final String[] CAPACITIES = { "FCRSLRCAP", "FCFSLRCAP", "FCMSLRCAP", "RCRLRCAP", "RCFLRCAP", "RCMLRCAP" };
	private static JSONObject data;

	/** Starts the server once per JVM; returns at once when it already runs. */
	public static synchronized void start() throws Exception {
		if (System.getProperty("stub.parcel.running") != null) {
			return;
		}
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/parcel.p12")) {
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", ParcelServer::handle);
		server.start();
		System.setProperty("stub.parcel.running", "true");
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		int status = 200;
		String answer;
		try {
			JSONObject request = new JSONObject(body);
			if (request.has("detail")) {
				request = new JSONObject(request.getString("detail"));
			}
			answer = String.valueOf(answer(path[path.length - 1], request));
		} catch (Exception e) {
			status = 500;
			answer = String.valueOf(e);
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	/** The answer to one request, or null, which goes out as the text "null". */
	private static Object answer(String endpoint, JSONObject request) throws Exception {
		switch (endpoint) {
		case "BookingRecRest":
			JSONObject booking = data.getJSONObject("bookings").optJSONObject(request.getString("lngpwbltno"));
			return booking == null ? null : new JSONObject().put("RR", booking);
		case "TrainBtwnStation":
			return trainsBetween(request.getString("SStation"), request.getString("DStation"));
		case "TrainFrmStation":
			return trainsFrom(request.getString("SStation"));
		case "TrainAvailSpace":
			return space(request.getString("TrainNo"), request.getString("stncode"), request.getString("sysDate"));
		case "DistncRateDFCFreightCalculatorRest":
			return freight(request.getString("StrSOURCE_STATION"), request.getString("StrDESTINATION_STATION"),
					request.getString("weight"), request.getString("scaleType"));
		default:
			throw new IllegalArgumentException("no endpoint " + endpoint);
		}
	}

	private static JSONArray trainsBetween(String sstn, String dstn) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray trains = data.getJSONArray("trains");
		for (int i = 0; i < trains.length(); i++) {
			JSONObject train = trains.getJSONObject(i);
			int from = stopIndex(train, sstn), to = stopIndex(train, dstn);
			if (from < 0 || to <= from) {
				continue;
			}
			JSONObject fromStop = stop(train, from), toStop = stop(train, to);
			JSONObject row = describe(train, fromStop);
			row.put("distance", String.valueOf(toStop.getInt("km") - fromStop.getInt("km")));
			row.put("ARRTIME_TS", toStop.getString("arr"));
			row.put("hrs", travelTime(fromStop.getString("dep"), toStop.getString("arr")));
			row.put("spaceavailable", fromStop.getString("space"));
			for (String capacity : CAPACITIES) {
				row.put(capacity, train.getString(capacity));
			}
			rows.put(row);
		}
		return rows.length() == 0 ? null : rows;
	}

	private static JSONArray trainsFrom(String sstn) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray trains = data.getJSONArray("trains");
		for (int i = 0; i < trains.length(); i++) {
			JSONObject train = trains.getJSONObject(i);
			int at = stopIndex(train, sstn);
			if (at >= 0) {
				rows.put(describe(train, stop(train, at)));
			}
		}
		return rows.length() == 0 ? null : rows;
	}

	private static JSONObject space(String trainNo, String stncode, String sysDate) throws Exception {
		JSONArray trains = data.getJSONArray("trains");
		for (int i = 0; i < trains.length(); i++) {
			JSONObject train = trains.getJSONObject(i);
			int at = stopIndex(train, stncode);
			if (train.getString("trainNo").equals(trainNo) && at >= 0) {
				return new JSONObject().put("TrainNo", trainNo).put("stncode", stncode).put("sysDate", sysDate)
						.put("spaceavailable", stop(train, at).getString("space"));
			}
		}
		return null;
	}

	/** Distance from the first train that stops at both stations, charged per quintal begun. */
	private static JSONObject freight(String sstn, String dstn, String weight, String scale) throws Exception {
		JSONObject rates = data.getJSONObject("ratePerQtlKm");
		if (!rates.has(scale)) {
			return null;
		}
		JSONArray trains = data.getJSONArray("trains");
		for (int i = 0; i < trains.length(); i++) {
			JSONObject train = trains.getJSONObject(i);
			int from = stopIndex(train, sstn), to = stopIndex(train, dstn);
			if (from >= 0 && to >= 0 && from != to) {
				int km = Math.abs(stop(train, to).getInt("km") - stop(train, from).getInt("km"));
				long quintals = (long) Math.ceil(Double.parseDouble(weight) / 100);
				long rate = Math.round(quintals * km * rates.getDouble(scale));
				return new JSONObject().put("SSTN", sstn).put("DSTN", dstn).put("WEIGHT", weight).put("SCALE", scale)
						.put("FREIGHTRATE", String.valueOf(rate));
			}
		}
		return null;
	}

	private static JSONObject describe(JSONObject train, JSONObject stop) throws Exception {
		JSONObject row = new JSONObject();
		for (String key : new String[] { "trainName", "trainNo", "trainVer", "trainType", "scaleCode" }) {
			row.put(key, train.getString(key));
		}
		return row.put("distance", String.valueOf(stop.getInt("km")))
				.put("DEPTIME_TS", stop.getString("dep")).put("ARRTIME_TS", stop.getString("arr"));
	}

	private static int stopIndex(JSONObject train, String code) throws Exception {
		JSONArray stops = train.getJSONArray("stops");
		for (int i = 0; i < stops.length(); i++) {
			if (stops.getJSONObject(i).getString("stn").equals(code)) {
				return i;
			}
		}
		return -1;
	}

	private static JSONObject stop(JSONObject train, int index) throws Exception {
		return train.getJSONArray("stops").getJSONObject(index);
	}

	private static String travelTime(String departure, String arrival) {
		int minutes = (minutes(arrival) - minutes(departure) + 24 * 60) % (24 * 60);
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	private static int minutes(String time) {
		String[] hm = time.split(":");
		return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
	}
}
