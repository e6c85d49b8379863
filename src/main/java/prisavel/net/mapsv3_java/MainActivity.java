/*
 * Builds the main screen: it binds the loading text to HomeViewModel, starts the map load once the
 * observers are in place and wires two buttons to dialogs shown under fixed tags.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import prisavel.net.mapsv3_java.ui.home.HomeViewModel;

/**
 * The main screen: shows the map loading text, starts the map load and opens the credits and
 * privacy policy dialogs. The action bar stays hidden here; the dialogs show it while open.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hidden before any dialog opens; MainActivityTest expects it hidden after the load and
        // again after a dialog is dismissed.
        getSupportActionBar().hide();

        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        TextView textView = findViewById(R.id.text_home);
        // The observers are tied to this activity's lifecycle, so updates from the load reach the
        // views only while it is started.
        homeViewModel.getText().observe(this, textView::setText);
        homeViewModel.getIsMapLoaded().observe(this, isMapLoaded -> {
            // The text is only ever hidden here, never shown again; if isMapLoaded stays false, a
            // failure message from the view model stays visible.
            if (isMapLoaded) {
                textView.setVisibility(View.GONE);
            }
        });
        homeViewModel.loadMap(this);

        findViewById(R.id.button_credits).setOnClickListener(
                v -> new CreditsFragment().show(getSupportFragmentManager(), "credits"));
        findViewById(R.id.button_privacy_policy).setOnClickListener(
                v -> new PrivacyPolicyFragment().show(getSupportFragmentManager(), "privacy_policy"));
    }
}
