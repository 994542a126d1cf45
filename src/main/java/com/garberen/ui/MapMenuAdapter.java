/*
 * Array adapter for the map screen's menu entries, drawing each row in one asset font loaded at
 * construction; the owning fragment is kept but getView does not use it.
 */
package com.garberen.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garberen.nossobus.R;

public class MapMenuAdapter extends ArrayAdapter<CharSequence> {
	
	final MapMenuFragment fragment;
	
	int layoutId;
	CharSequence[] items = null;
	Context context = null;
	Typeface typeface = null;
	
	public MapMenuAdapter(MapMenuFragment f, Context context, int layoutId, CharSequence[] data, String fontName)	{
		super(context, layoutId, data);
		fragment = f;
		this.layoutId = layoutId;
		this.context = context;
		this.items = data;
		this.typeface = Typeface.createFromAsset(context.getAssets(), fontName);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		
		// Reuses the row the list hands back when there is one; otherwise inflates R.layout.row
		// whatever layoutId was given, so that layout must provide row_title.
		if(view == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(R.layout.row, null);
		}
		
		CharSequence objectItem = getItem(position);
		
		TextView txtTitle = view.findViewById(R.id.row_title);
		// The typeface is shared by all rows, so it is created once in the constructor rather than
		// here.
		txtTitle.setText(objectItem.toString());
		txtTitle.setTypeface(typeface);
		
		return view;
	}
}
