// Stand-in for the directions web service's client (the service can't be had here): the walking
// route from A to B is the straight line A, B.
package directions.api;

import com.google.android.gms.maps.model.LatLng;

import directions.api.response.model.RouteResult;

public class DirectionsApi {

	public static RouteResult walkingRoute(LatLng from, LatLng to) {
		RouteResult.Route route = new RouteResult.Route();
		route.points.add(new RouteResult.Point(new RouteResult.Location(from.latitude, from.longitude)));
		route.points.add(new RouteResult.Point(new RouteResult.Location(to.latitude, to.longitude)));
		RouteResult result = new RouteResult();
		result.routes.add(route);
		return result;
	}
}
