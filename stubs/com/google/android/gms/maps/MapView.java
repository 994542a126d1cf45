// Stand-in for the Google Maps renderer's map view: it draws nothing, turns a tap into a LatLng for
// the map-click listener and holds a my-location button that calls its listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class MapView extends FrameLayout implements View.OnClickListener {

	private final GoogleMap map = new GoogleMap();
	public final Button myLocationButton;

	public MapView(Context context) {
		super(context);
		myLocationButton = new Button(context);
		myLocationButton.setText("Onde estou");
		myLocationButton.setOnClickListener(this);
		addView(myLocationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	/**
	 * Gives the map at once with no onCreate forwarding, unlike the Maps library's MapView, which
	 * needs its lifecycle calls.
	 */
	public GoogleMap getMap() {
		return map;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		map.width = w;
		map.height = h;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && map.mapClickListener != null)
			map.mapClickListener.onMapClick(map.fromScreen(event.getX(), event.getY()));
		return true;
	}

	@Override
	public void onClick(View view) {
		if (map.myLocationButtonListener != null) map.myLocationButtonListener.onMyLocationButtonClick();
	}
}
