/*
 * Handles taps on the map menu: the entry matching the rel_erro string sends an error report
 * through GoogleMaps, and the one matching tend acts as a back press on the host activity.
 */
package com.garberen.ui;

import android.view.View;
import android.widget.AdapterView;

import com.garberen.nossobus.GoogleMaps;
import com.garberen.nossobus.R;

class MapMenuClickListener implements AdapterView.OnItemClickListener {
	
	final MapMenuFragment fragment;

	MapMenuClickListener(MapMenuFragment f) {
		fragment = f;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        String item = (String) parent.getAdapter().getItem(pos);
        
        // Exact, case-sensitive match against resource strings, so menu_mapa must use the same
        // text; other entries are ignored.
        if (item.equals(fragment.getResources().getString(R.string.rel_erro)))
            GoogleMaps.sendErrorReport();
        else if (item.equals(fragment.getResources().getString(R.string.tend)))
        	fragment.getActivity().onBackPressed();
    }
}
