package com.garberen.model;

import com.google.gson.annotations.SerializedName;
import com.garberen.nossobus.R;

import java.util.ArrayList;

/**
 * Gson mapping of one bus line: its name, its number and the stops along its path.
 */
public class BusLine {

	@SerializedName("nome") 
	public String name;
	
	@SerializedName("linha")
	public String lineNumber;
	
	@SerializedName("trajeto") 
	public ArrayList<Stop> route;

	@Override
	public String toString() {
		return R.string.nlin + name + R.string.lin + lineNumber;
	}

}
