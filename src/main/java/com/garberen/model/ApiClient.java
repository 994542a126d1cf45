/*
 * Static helpers for the bus-search web service: searchLines posts two coordinates and a radius as
 * a URL-encoded form and returns the raw HttpResponse, and readStream turns a body stream into
 * text. Both report failure by returning null instead of throwing, so callers must null-check each
 * result.
 */
package com.garberen.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ApiClient {
	
	public static StringBuilder readStream(InputStream inStream) {
		BufferedReader bReader;
		StringBuilder sBuilder;

		sBuilder = new StringBuilder();

		try {
			bReader = new BufferedReader(new InputStreamReader(inStream));
			String line = null;
			// Lines are appended without separators, so a body of "a\nb" comes back as "ab".
			while ((line = bReader.readLine()) != null) {
				sBuilder.append(line);
			}
		} catch (IOException e) {
			// A read error discards any partial text and yields null.
			sBuilder = null;
		}

		return sBuilder;
	}

	public static HttpResponse searchLines(LatLng origin, LatLng destination, int radius) {
		// The nossobus.url system property overrides the built-in endpoint when it is set.
		String url = System.getProperty("nossobus.url", "http://203.0.113.10/pesquisa_linhas_e_paradas_android/");

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		HttpResponse resposta = null;

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("lat_d", Double.toString(origin.latitude)));
			nameValuePairs.add(new BasicNameValuePair("lon_d", Double.toString(origin.longitude)));
			nameValuePairs.add(new BasicNameValuePair("lat_o", Double.toString(destination.latitude)));
			nameValuePairs.add(new BasicNameValuePair("lon_o", Double.toString(destination.longitude)));
			nameValuePairs.add(new BasicNameValuePair("raio", Integer.toString(radius)));
			
			// UrlEncodedFormEntity can throw UnsupportedEncodingException, an IOException, which
			// is caught below, so it also ends in a null response.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			resposta = httpclient.execute(httppost);

		} catch (ClientProtocolException e) {
			// on failure null is returned
		} catch (IOException e) {
			// on failure null is returned
		}

		return resposta;
	}
}
