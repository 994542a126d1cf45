// Stand-in for the bus-line server (the real one can't be had): answers the form that ApiClient
// posts (origin lat_d/lon_d, destination lat_o/lon_o, radius raio in metres) from a data file of
// lines, with the lines that have a stop within raio of each end, the origin's stop first.
// Run: java stubs/busline/BusLineServer.java PORT stubs/busline/linhas.txt
package busline;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusLineServer implements HttpHandler {

	private final List<String> data;

	BusLineServer(List<String> data) {
		this.data = data;
	}

	public static HttpServer start(int port, String dataFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/pesquisa_linhas_e_paradas_android/", new BusLineServer(Files.readAllLines(Paths.get(dataFile))));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, Double> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] field = pair.split("=", 2);
			form.put(field[0], Double.valueOf(URLDecoder.decode(field[1], StandardCharsets.UTF_8)));
		}
		double[] origin = { form.get("lat_d"), form.get("lon_d") };
		double[] destination = { form.get("lat_o"), form.get("lon_o") };
		double radius = form.get("raio");

		StringBuilder lines = new StringBuilder();
		double[] originStop = null, destinationStop = null;
		for (String row : data) {
			if (row.isBlank() || row.startsWith("#")) continue;
			String[] line = row.split(";");
			String[] coordinates = line[2].trim().split("\\s+");
			double[][] stops = new double[coordinates.length][];
			for (int i = 0; i < stops.length; i++) {
				String[] latLon = coordinates[i].split(",");
				stops[i] = new double[] { Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]) };
			}
			int o = nearest(stops, origin, radius), d = nearest(stops, destination, radius);
			if (o < 0 || d <= o) continue;
			if (originStop == null || meters(stops[o], origin) < meters(originStop, origin)) originStop = stops[o];
			if (destinationStop == null || meters(stops[d], destination) < meters(destinationStop, destination)) destinationStop = stops[d];
			StringBuilder route = new StringBuilder();
			for (double[] stop : stops) route.append(route.length() == 0 ? "" : ",").append(json(stop));
			lines.append(lines.length() == 0 ? "" : ",").append("{\"nome\":\"").append(line[0]).append("\",\"linha\":\"")
					.append(line[1]).append("\",\"trajeto\":[").append(route).append("]}");
		}
		String reply = "{\"status\":" + (originStop == null ? 1 : 0) + (originStop == null ? "" : ",\"parada_o\":" + json(originStop)
				+ ",\"parada_d\":" + json(destinationStop)) + ",\"linhas\":[" + lines + "]}";
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The index of the stop nearest the point within radius metres, or -1. */
	private static int nearest(double[][] stops, double[] point, double radius) {
		int best = -1;
		double bestMeters = Double.MAX_VALUE;
		for (int i = 0; i < stops.length; i++) {
			double meters = meters(stops[i], point);
			if (meters <= radius && meters < bestMeters) {
				best = i;
				bestMeters = meters;
			}
		}
		return best;
	}

	/** The spherical law of cosines, as the app's GeoDistance. */
	private static double meters(double[] a, double[] b) {
		double lata = Math.toRadians(a[0]), latb = Math.toRadians(b[0]), dlng = Math.toRadians(b[1] - a[1]);
		double cos = Math.sin(lata) * Math.sin(latb) + Math.cos(lata) * Math.cos(latb) * Math.cos(dlng);
		return 6378135 * Math.acos(Math.min(Math.max(cos, -1.0), 1.0));
	}

	private static String json(double[] stop) {
		return "{\"lat\":" + stop[0] + ",\"lon\":" + stop[1] + "}";
	}
}
