/*
 * Gson-mapped bus line from the search service's JSON, holding its name, line number and the
 * ordered stops of its route.
 */
package com.garberen.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.garberen.nossobus.R;

import java.util.ArrayList;

public class BusLine {

	@SerializedName("nome") 
	public String name;
	
	@SerializedName("linha")
	public String lineNumber;
	
	@SerializedName("trajeto") 
	public ArrayList<Stop> route;

	/**
	 * Builds the label as two localized prefixes interleaved with name and number; a missing field
	 * prints as "null".
	 */
	public String toString(Context context) {
		return context.getString(R.string.nlin) + name + context.getString(R.string.lin) + lineNumber;
	}

}
