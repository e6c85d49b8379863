/*
 * Shows map and routing credits as plain text in a dialog fragment, reusing the privacy-policy
 * layout and its single TextView. The support action bar is shown with a "Credits" title while the
 * fragment is started and hidden again when it stops. The casts in both callbacks mean the host
 * activity must be an AppCompatActivity.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class CreditsFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves adding the returned view to the container to the
        // fragment framework.
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        TextView tv = view.findViewById(R.id.textView);

        String s = "San-sebastian Offline Map Credits \n" +
                "\n" +
                "\n" +
                "Open Street Maps\n" +
                "\n" +
                "Graphhopper\n" +
                "\n" +
                "mapsforge\n";

        tv.setText(s);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Credits");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
    }
}
