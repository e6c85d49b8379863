/*
 * Displays a fixed privacy statement as text inside a dialog fragment. The layout is inflated in
 * onCreateView, and the TextView is filled once in onViewCreated. onStart and onStop work as a
 * pair: the first shows the support action bar titled "Privacy Policy" and the second hides it.
 * The casts to AppCompatActivity mean the fragment works only when hosted by such an activity.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class PrivacyPolicyFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate only delegates to the superclass, and nothing is read from savedInstanceState.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated layout must contain a TextView with id textView, which onViewCreated looks
        // up. Passing false leaves attaching the view to the fragment framework.
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        TextView tv = view.findViewById(R.id.textView);

        // The statement is built from string literals joined with +, which Java folds into one
        // compile-time constant, so no concatenation runs at run time. Paragraphs are separated by
        // \n characters, which the TextView renders as line breaks.
        String s = "San-sebastian Offline Map Data Usage Privacy Policy\n" +
                "Application Privacy Statement\n" +
                "\n" +
                "Summary : This app DOES NOT COLLECT ANY DATA. This is an offline app.\n" +
                "\n" +
                "\n" +
                "This privacy statement (“Privacy Statement”) applies to the treatment of personally identifiable information submitted by, or otherwise obtained from, you in connection with the associated application (“Application”). The Application is provided by \"Northwind Studio\" (and may be provided by \"Northwind Studio\" on behalf of a \"Northwind Studio\" licensor or partner (“Application Partner”). By using or otherwise accessing the Application, you acknowledge that you accept the practices and policies outlined in this Privacy Statement.\n" +
                "\n" +
                "WHAT PERSONAL INFORMATION DOES \"Northwind Studio\" COLLECT?\n" +
                "\n" +
                "This application works as an offline app. This app does not send any data to a developer backend. All the location data collected from the app are only saved inside the app. Thus, \"Northwind Studio\" does not collect any data from this application. Every data collected from user ( your location, your places search queries) are only saved inside the application. All these data will be deleted when you uninstall the application.\n" +
                "\n" +
                "APPLICATION PARTNER TREATMENT OF PERSONAL INFORMATION.\n" +
                "\n" +
                "\"Northwind Studio\" will not provide personal information to the applicable Application Partner.\n" +
                "\n" +
                "WILL \"Northwind Studio\" SHARE ANY OF THE PERSONAL INFORMATION IT RECEIVES?\n" +
                "\n" +
                "\"Northwind Studio\" will not provide any personal information it receives.\n" +
                "\n" +
                "THIRD PARTY APPLICATIONS/WEBSITES.\n" +
                "\n" +
                "The Application will not permit you to link to other applications or websites.\n" +
                "\n" +
                "CHANGES TO THIS PRIVACY STATEMENT.\n" +
                "\n" +
                "\"Northwind Studio\" may amend this Privacy Statement from time to time. Use of information we collect now is subject to the Privacy Statement in effect at the time such information is used. If we make changes in the way we use personal information, we will notify you by posting an announcement on our Site. Users are bound by any changes to the Privacy Statement when he or she uses or otherwise accesses the Application after such changes have been first posted.\n" +
                "\n" +
                "QUESTIONS OR CONCERNS.\n" +
                "\n" +
                "If you have any questions or concerns regarding privacy on our Website, please send us a detailed message at support@northwind.example. We will make every effort to resolve your concerns.\n" +
                "\n" +
                "Effective Date: May 10, 2019";

        // setText replaces any text the layout defined. Because the string is not kept in saved
        // state, it is set again each time the view is recreated.
        tv.setText(s);
    }

    @Override
    public void onStart()
    {
        // onStart runs each time the fragment becomes visible, so the bar is shown and retitled
        // again after every return from the background.
        super.onStart();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Privacy Policy");
    }

    @Override
    public void onStop()
    {
        // Hiding here mirrors the show in onStart, so the action bar is hidden once this fragment
        // is no longer started.
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
    }
}
