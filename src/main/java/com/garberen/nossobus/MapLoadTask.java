/*
 * Runs one search in three steps. onPreExecute resets the trip on the main thread, and
 * doInBackground calls ApiClient and parses the reply with Gson on a worker thread. onPostExecute
 * then shows one of three dialogs on the main thread. Every failure, from no response to an
 * unreadable body, comes back as null, so the user sees a single error message for all of them.
 */
package com.garberen.nossobus;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.garberen.model.ApiClient;
import com.garberen.model.RouteStatus;
import com.garberen.ui.BusLineAdapter;
import com.google.gson.Gson;

import java.io.IOException;

import org.apache.http.HttpResponse;

/**
 * Asks the bus-line server which lines join the user to the chosen place, within the radius given
 * to execute, then lets the user pick one, or says why there is none.
 */
class MapLoadTask extends AsyncTask<Integer, Void, RouteStatus> {

	/**
	 * The screen the task reports to; its tripState and routeStatus are written here.
	 */
	final GoogleMaps maps;

	MapLoadTask(GoogleMaps m) {
		maps = m;
	}

	@Override
	protected void onPreExecute() {
		// A search, the first or a retry after ERRO, starts the trip over.
		maps.tripState = RouteState.PESQUISANDOLINHA;
	}

	@Override
	protected RouteStatus doInBackground(Integer... raio) {
		// Reads the static ends set by the first fix and by the tap; raio[0] is the value given to
		// execute.
		HttpResponse resposta = ApiClient.searchLines(GoogleMaps.userLatLng, GoogleMaps.destinationLatLng, raio[0]);
		if (resposta == null) return null;
		try {
			StringBuilder json = ApiClient.readStream(resposta.getEntity().getContent());
			// A null read is treated the same as no response.
			return json == null ? null : new Gson().fromJson(json.toString(), RouteStatus.class);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(RouteStatus status) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(maps);
		// ERRO makes onMapClick ignore taps, so only the retry button searches again.
		if (status == null) {
			maps.tripState = RouteState.ERRO;
			dialog.setMessage(R.string.sem_resposta).setPositiveButton(R.string.tentar, new ConfirmReloadClickListener(maps))
					.setNegativeButton(R.string.sair, new FinishActivityListener(maps));
		} else if (status.lines == null || status.lines.isEmpty()) {
			dialog.setMessage(R.string.sem_linhas).setPositiveButton(R.string.tentar, new ConfirmReloadAltClickListener(maps))
					.setNegativeButton(R.string.cancelar, new CancelDialogListener(maps));
		} else {
			// Stored before the list shows, so drawRoute finds the stops once a line is picked.
			maps.routeStatus = status;
			BusLineAdapter adapter = new BusLineAdapter(maps, R.layout.row, "web_serveroff.otf", status.lines);
			dialog.setTitle(R.string.escolha).setAdapter(adapter, new ItemSelectListener(maps, adapter));
		}
		dialog.show();
	}
}
