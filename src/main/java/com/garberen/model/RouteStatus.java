/*
 * Gson-mapped reply of a line search: a numeric status code, the origin and destination stops, and
 * the bus lines linking them.
 */
package com.garberen.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RouteStatus {

	@SerializedName("status")
	public int status;
	
	@SerializedName("parada_o") 
	public Stop originStop;
	
	@SerializedName("parada_d") 
	public Stop destinationStop;
	
	@SerializedName("linhas") 
	public ArrayList<BusLine> lines;

	@Override
	public String toString() {
		return "Status: " + status + "2131230812" + lines;
	}

}
