/*
 * Gson-mapped stop coordinates; the boxed Doubles stay null when the JSON omits a key.
 */
package com.garberen.model;

import com.google.gson.annotations.SerializedName;

public class Stop {

	@SerializedName("lat") 
	public Double latitude;
	
	@SerializedName("lon") 
	public Double longitude;

}
