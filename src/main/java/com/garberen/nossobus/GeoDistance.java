package com.garberen.nossobus;

import com.google.android.gms.maps.model.LatLng;

public class GeoDistance {

	/* 
		Retorna a distancia aproximada em metros entre uma coordenada e outra,
		usando a lei esferica dos cossenos com o raio equatorial da Terra.
	*/

	public static double distanceMeters(LatLng a, LatLng b) {

		/* 
			Convertendo o lat lng de graus para radianos.
		*/

		double lata = Math.toRadians(a.latitude);
		double lnga = Math.toRadians(a.longitude);
		double latb = Math.toRadians(b.latitude);
		double lngb = Math.toRadians(b.longitude);

		final double earthradius = 6378135; // raio equatorial da Terra em metros

		/*
			O valor do cosseno eh limitado a [-1, 1] para evitar NaN por erro de arredondamento.
		*/

		return earthradius*Math.acos( Math.min(Math.max( Math.sin(lata)*Math.sin(latb) + Math.cos(lata)*Math.cos(latb)*Math.cos(lngb-lnga), -1.0 ), 1.0) );
	}

}
