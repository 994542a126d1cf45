/*
 * List fragment for the map menu: it inflates the list layout, then, once the host activity
 * exists, fills the list from the menu_mapa array through MapMenuAdapter and wires
 * MapMenuClickListener to it.
 */
package com.garberen.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberen.nossobus.R;

public class MapMenuFragment extends ListFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.list, null);
	}
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
          super.onActivityCreated(savedInstanceState);
          
          // Done here rather than in onCreateView because getActivity and getListView need the
          // activity and the inflated view; R.layout.list only reaches ArrayAdapter, since rows
          // come from R.layout.row.
          MapMenuAdapter adapter = new MapMenuAdapter(this, getActivity(), 
        		  R.layout.list, 
        		  getActivity().getResources().getStringArray(R.array.menu_mapa), 
        		  "web_serveroff.otf");
          setListAdapter(adapter);
          
          getListView().setOnItemClickListener(new MapMenuClickListener(this));
    }
}
