// Stand-in for the directions web service's reply (the service can't be had here): routes, each a
// list of points with a location.
package directions.api.response.model;

import java.util.ArrayList;
import java.util.List;

public class RouteResult {

	public final List<Route> routes = new ArrayList<Route>();

	public static class Route {
		public final List<Point> points = new ArrayList<Point>();
	}

	public static class Point {
		public final Location location;

		public Point(Location location) {
			this.location = location;
		}
	}

	public static class Location {
		public final double lat;
		public final double lng;

		public Location(double lat, double lng) {
			this.lat = lat;
			this.lng = lng;
		}
	}
}
