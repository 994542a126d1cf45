/*
 * Array adapter that renders BusLine items as single text rows, loading its typeface from assets
 * once at construction and applying it to every row it binds.
 */
package com.garberen.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garberen.model.BusLine;
import com.garberen.nossobus.R;

import java.util.ArrayList;

/**
 * List adapter for bus lines. Each row shows the item's toString(context) in the font loaded from assets.
 */
public class BusLineAdapter extends ArrayAdapter<BusLine> {
	
	int layoutId;
	ArrayList<BusLine> items = null;
	Context context = null;
	Typeface typeface = null;
	
	public BusLineAdapter(Context context, int layoutId, String fontName, ArrayList<BusLine> data)	{
		super(context, layoutId, data);
		this.layoutId = layoutId;
		this.items = data;
		this.context = context;
		this.typeface = Typeface.createFromAsset(context.getAssets(), fontName);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		
		// Recycled rows are reused; new rows always come from R.layout.row rather than layoutId,
		// which only goes to ArrayAdapter, so that layout must contain row_title.
		if(view == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(R.layout.row, null);
		}
		
		BusLine objectItem = getItem(position);
		
		TextView txtTitle = view.findViewById(R.id.row_title);
		// The stored context is the same one passed to the superclass and supplies the localized
		// label parts.
		txtTitle.setText(objectItem.toString(context));
		txtTitle.setTypeface(typeface);
		
		return view;
	}
}
