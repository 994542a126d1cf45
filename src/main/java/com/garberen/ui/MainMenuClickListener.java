/*
 * Handles taps on the main menu by comparing the tapped entry's text with fixed labels and then
 * showing MainActivity's info dialog, starting its feedback email, or closing the host activity.
 */
package com.garberen.ui;

import android.view.View;
import android.widget.AdapterView;

import com.garberen.nossobus.MainActivity;

class MainMenuClickListener implements AdapterView.OnItemClickListener {
	
	final MainMenuFragment fragment;

	MainMenuClickListener(MainMenuFragment f) {
		fragment = f;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The cast holds because the menu adapter is filled from a string resource array.
        String item = (String) parent.getAdapter().getItem(pos);
        
        // Case-insensitive checks against hard-coded text, so the menu_itens strings must match
        // them; other entries do nothing.
        if (item.equalsIgnoreCase("Informações")) 
            MainActivity.showInfoDialog();
        if (item.equalsIgnoreCase("Sair")) 
            fragment.getActivity().finish();
        if (item.equalsIgnoreCase("Fale Conosco")) 
    		MainActivity.sendFeedbackEmail();
        
    }
}
