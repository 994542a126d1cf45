/*
 * Runs the map screen around tripState. GPS fixes move the user's marker and refresh the step
 * text, and while tripState is PESQUISANDOLINHA a tap on the map sets the destination and starts
 * MapLoadTask. Once a line is picked, drawRoute draws it and starts RouteRequestRunnable on its
 * own thread, whose handlers receive the two walks. advanceTripState then moves the trip one step
 * per confirmation until CONCLUIDO. The static fields are shared with the menu, the listeners and
 * the tests, and onCreate resets the ones that would otherwise carry over from an earlier map
 * screen.
 */
package com.garberen.nossobus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garberen.model.BusLine;
import com.garberen.model.RouteStatus;
import com.garberen.model.Stop;
import com.garberen.ui.MapMenuFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

import directions.api.response.model.RouteResult;

/**
 * The map screen: the user's GPS fix places them, a tap chooses where to go, MapLoadTask finds the
 * lines, and the panel guides the trip chosen step by step.
 */
public class GoogleMaps extends FragmentActivity implements LocationListener, GoogleMap.OnMapClickListener, PanelStateListener {

	// The map menu's click listener calls sendErrorReport, which reports on this screen.
	static GoogleMaps instance;
	/**
	 * Null until the first fix, so onMapClick ignores taps before then; MapLoadTask and
	 * RouteRequestRunnable read it from their own threads.
	 */
	static LatLng userLatLng;
	/**
	 * Set by onMapClick to the tapped point; the final walk ends here, not at the destination
	 * stop.
	 */
	static LatLng destinationLatLng;
	// True while the camera follows the trip; a touch on the map clears it.
	static boolean cameraFollowing;
	static View myLocationButton;

	/**
	 * Only in this first state does a tap choose a destination; after ERRO, taps are ignored until
	 * a retry resets it.
	 */
	RouteState tripState = RouteState.PESQUISANDOLINHA;
	GoogleMap map;
	Marker personMarker;
	Marker destinationMarker;
	float userBearing;
	/**
	 * These three Location objects are made once and overwritten in place: userLocation by each
	 * fix, the other two by drawRoute.
	 */
	Location userLocation = new Location(LocationManager.GPS_PROVIDER);
	Location originStopLocation = new Location(LocationManager.GPS_PROVIDER);
	Location destinationLocation = new Location(LocationManager.GPS_PROVIDER);
	/**
	 * Null until drawRoute; during a trip, showStep measures to them.
	 */
	LatLng originStop;
	LatLng destinationStop;
	/**
	 * Set by MapLoadTask only when lines were found; drawRoute takes the two stops from it.
	 */
	RouteStatus routeStatus;
	/**
	 * Lines of the two walks, filled once their results arrive; MapSupport.chooseLine waits for
	 * the second list to fill.
	 */
	ArrayList<Polyline> walkToStopLines = new ArrayList<>();
	ArrayList<Polyline> walkToDestinationLines = new ArrayList<>();
	SlidingMenu slidingMenu;
	/**
	 * If either flag is set, onBackPressed leaves without asking.
	 */
	boolean forceExit;
	boolean exitRequested;
	CameraFollowClickListener follow;
	TextView stepText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps);
		// Set first, so sendErrorReport reports on the newest map screen.
		instance = this;
		cameraFollowing = true;
		// The static would otherwise keep the last screen's destination; each new screen starts
		// with none.
		destinationLatLng = null;

		MapView mapView = new MapView(this);
		map = mapView.getMap();
		map.setOnMapClickListener(this);
		map.setOnMyLocationButtonClickListener(new MyLocationButtonListener(this));
		// Wrapping the MapView lets GestureFrameLayout see touches on the map; MapSupport.mapFrame
		// reaches it as the container's first child.
		GestureFrameLayout gestures = new GestureFrameLayout(this);
		gestures.addView(mapView);
		((ViewGroup) findViewById(R.id.map_container)).addView(gestures);

		follow = new CameraFollowClickListener(this);
		myLocationButton = findViewById(R.id.follow_button);
		myLocationButton.setOnClickListener(follow);
		slidingMenu = new SlidingMenu(findViewById(R.id.menu_frame));
		// On recreation the fragment manager restores the menu fragment itself; adding it again
		// would put two menus in the frame.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(R.id.menu_frame, new MapMenuFragment()).commit();
		findViewById(R.id.menu_button).setOnClickListener(new ToggleClickListener(this));
		findViewById(R.id.action_button).setOnClickListener(new MapActionClickListener(this));
		((Panel) findViewById(R.id.panel)).listener = this;
		stepText = findViewById(R.id.step_text);
		// Before any fix, this shows the PESQUISANDOLINHA text with no distance, because onTrip is
		// false.
		showStep();

		((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
	}

	/**
	 * Removes the GPS updates asked for in onCreate (at most one a second, at any distance), so
	 * fixes stop reaching a destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		// The shared position is updated first, so the follow camera and showStep below use this
		// fix.
		userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		userBearing = location.getBearing();
		userLocation.set(location);
		// The first fix creates the marker and centres the camera on the user at zoom 13, tilt 0
		// and bearing 0; MapSupport's DEGREES_PER_PIXEL rests on this zoom. Later fixes only move
		// the marker.
		if (personMarker == null) {
			personMarker = map.addMarker(new MarkerOptions().position(userLatLng));
			map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(userLatLng, 13, 0, 0)));
		}
		personMarker.setPosition(userLatLng);
		// While following, the camera is re-pointed through the same listener the follow button
		// uses.
		if (cameraFollowing) follow.onClick(myLocationButton);
		showStep();
	}

	@Override
	public void onMapClick(LatLng point) {
		// Taps are ignored during a trip, after ERRO, and before the first fix, since a search
		// needs both ends.
		if (tripState != RouteState.PESQUISANDOLINHA || userLatLng == null) return;
		destinationLatLng = point;
		// One destination marker is made and then moved on each new tap.
		if (destinationMarker == null) destinationMarker = map.addMarker(new MarkerOptions().position(point));
		destinationMarker.setPosition(point);
		// 1000 reaches MapLoadTask.doInBackground as raio[0].
		new MapLoadTask(this).execute(1000);
	}

	/**
	 * Draws the chosen line and its two stops, then asks for the walks to and from them.
	 */
	void drawRoute(BusLine line) {
		// The stops go into the polyline in route order; SearchTest's chosen line gives a
		// four-point path.
		ArrayList<LatLng> path = new ArrayList<>();
		for (Stop stop : line.route) path.add(toLatLng(stop));
		map.addPolyline(new PolylineOptions().addAll(path).color(Color.BLUE).width(10f));
		// Needs the routeStatus that MapLoadTask stored before showing the line list; a null
		// routeStatus would throw here.
		originStop = toLatLng(routeStatus.originStop);
		destinationStop = toLatLng(routeStatus.destinationStop);
		map.addMarker(new MarkerOptions().position(originStop));
		map.addMarker(new MarkerOptions().position(destinationStop));
		originStopLocation.setLatitude(originStop.latitude);
		originStopLocation.setLongitude(originStop.longitude);
		// destinationLocation holds the tapped place, while originStopLocation holds the stop.
		destinationLocation.setLatitude(destinationLatLng.latitude);
		destinationLocation.setLongitude(destinationLatLng.longitude);
		// The walks need the network, so they run on a new thread. originStop and destinationStop
		// are set above before it starts, because it reads them.
		new Thread(new RouteRequestRunnable(this, new RouteStateHandler(this), new RoutePolylineHandler(this))).start();
	}

	static LatLng toLatLng(RouteResult.Location location) {
		return new LatLng(location.lat, location.lng);
	}

	static LatLng toLatLng(Stop stop) {
		return new LatLng(stop.latitude, stop.longitude);
	}

	/** Walking to the origin stop, waiting, riding or walking to the destination. */
	boolean onTrip() {
		// Enum compareTo follows declaration order, so this is true only for the constants
		// declared between PESQUISANDOLINHA and ERRO.
		return tripState.compareTo(RouteState.PESQUISANDOLINHA) > 0 && tripState.compareTo(RouteState.ERRO) < 0;
	}

	/**
	 * Says the current step in the panel and, during a trip, how many metres are left to its target.
	 */
	void showStep() {
		// The text is picked by ordinal, so R.array.passos needs one entry per RouteState
		// constant, in declaration order.
		String text = getResources().getStringArray(R.array.passos)[tripState.ordinal()];
		if (onTrip() && userLatLng != null) {
			// IRPARADAINICIAL and ESPERARONIBUS measure to the origin stop, NOONIBUS to the
			// destination stop, and IRATEDESTINOFINAL to the tapped place.
			LatLng target = tripState == RouteState.NOONIBUS ? destinationStop
					: tripState == RouteState.IRATEDESTINOFINAL ? destinationLatLng : originStop;
			// The rounded distance fills the step's format. In TripTest, a fix 0.001° of latitude
			// from the origin stop is about 111.3 m on GeoDistance's radius, so the text shows
			// "faltam 111 m".
			text = String.format(text, Math.round(GeoDistance.distanceMeters(userLatLng, target)));
		}
		stepText.setText(text);
	}

	void showArrivalDialog() {
		// The No button only dismisses, except on the bus and on the final walk, where other
		// listeners take over; TripTest sees the quase toast on the bus, with the step unchanged.
		DialogInterface.OnClickListener no = new DismissDialogListener(this);
		if (tripState == RouteState.NOONIBUS) no = new ShowHintDismissListener(this);
		if (tripState == RouteState.IRATEDESTINOFINAL) no = new ShowHintListener(this);
		// The title is the current step text, distance included; Yes goes to
		// RouteActionClickListener.
		new AlertDialog.Builder(this).setTitle(stepText.getText()).setMessage(R.string.pergunta)
				.setPositiveButton(R.string.sim, new RouteActionClickListener(this)).setNegativeButton(R.string.nao, no).show();
	}

	void advanceTripState() {
		// Only the four trip steps move on; any other state returns at once, without redrawing or
		// moving the camera.
		switch (tripState) {
			case IRPARADAINICIAL: tripState = RouteState.ESPERARONIBUS; break;
			case ESPERARONIBUS: tripState = RouteState.NOONIBUS; break;
			case NOONIBUS: tripState = RouteState.IRATEDESTINOFINAL; break;
			case IRATEDESTINOFINAL: tripState = RouteState.CONCLUIDO; break;
			default: return;
		}
		showStep();
		// The step's target has changed, so a following camera is pointed again.
		if (cameraFollowing) follow.onClick(myLocationButton);
		// The finished trip's dialog cannot be cancelled, so its exit button is the only way out.
		if (tripState == RouteState.CONCLUIDO)
			new AlertDialog.Builder(this).setMessage(stepText.getText()).setCancelable(false)
					.setPositiveButton(R.string.sair, new ExitConfirmListener(this)).show();
	}

	/**
	 * Shows the text in a Toast of the given length that ToastTimer keeps up for four seconds.
	 */
	void showToast(String text, GoogleMaps maps, int duration) {
		new ToastTimer(maps, 4000, 1000, Toast.makeText(maps, text, duration)).start();
	}

	public static void sendErrorReport() {
		// Reads instance, so a map screen must have been created; before the first fix or tap, the
		// positions concatenate as "null".
		MainActivity.sendEmail(instance, instance.getString(R.string.rel_erro), "Estado: " + instance.tripState
				+ "\nUsuário: " + userLatLng + "\nDestino: " + destinationLatLng);
	}

	@Override
	public void onBackPressed() {
		// Outside a trip, or once an exit is forced or requested, back leaves at once; MapMenuTest
		// shows a Yes to the question below finishing the screen.
		if (exitRequested || forceExit || !onTrip()) {
			super.onBackPressed();
			return;
		}
		new AlertDialog.Builder(this).setMessage(R.string.sair_viagem)
				.setPositiveButton(R.string.sim, new ForceExitListener(this))
				.setNegativeButton(R.string.nao, new CancelExitListener(this)).show();
	}

	@Override
	public void onPanelOpened(Panel panel) {
		panel.handle.setText(R.string.fechar);
	}

	@Override
	public void onPanelClosed(Panel panel) {
		panel.handle.setText(R.string.abrir);
	}
}
