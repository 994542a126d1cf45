/*
 * Frame layout that sees every touch event before its children do, so any press or release
 * anywhere inside it stops the map camera from following the user.
 */
package com.garberen.nossobus;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class GestureFrameLayout extends FrameLayout {

    public GestureFrameLayout(Context context) { super(context); }

    /**
     * A press or a release clears cameraFollowing and shows the location button, undoing
     * CameraFollowClickListener. Other actions pass straight through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                GoogleMaps.cameraFollowing = false;
                GoogleMaps.myLocationButton.setVisibility(View.VISIBLE);
                Log.d("gesto_baixo", "Gesto para baixo");
                break;
            case MotionEvent.ACTION_UP:
                GoogleMaps.cameraFollowing = false;
                GoogleMaps.myLocationButton.setVisibility(View.VISIBLE);
                Log.d("gesto_cima", "Gesto para cima");
                break;
        }
        // The parent is called after the flag change, so children still get every event, and its
        // result is returned unchanged so normal touch handling keeps working.
        return super.dispatchTouchEvent(ev);
    }
}
