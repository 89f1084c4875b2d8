/*
 * Shows the fixture list. onCreateView shows a loading panel, sets the activity toolbar title,
 * forces light mode, loads the banner ad and starts JsoupCalendarioTask. The task downloads the
 * calendar page off the main thread and hands it to Service.getCalendario. onPostExecute then
 * hides the panel and binds the matches to the list view, and it is the only place the adapter
 * field is written.
 */
package boca.juniors.ui.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import boca.juniors.R;
import boca.juniors.model.CalendarioAdapter;
import boca.juniors.model.Partido;
import boca.juniors.service.Service;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class CalendarioFragment extends Fragment {

    private CalendarioAdapter adapter;
    private RelativeLayout loading;
    private AdView mAdView;

    /**
     * Being an inner class lets the task reach the fragment's getString, getContext and loading
     * field. A failed download or parse yields an empty list rather than an exception.
     */
    @SuppressLint("StaticFieldLeak")
    private class JsoupCalendarioTask extends AsyncTask<Void, Void, ArrayList<Partido>> {

        protected ArrayList<Partido> doInBackground(Void... params) {
            ArrayList<Partido> listaPartidos = new ArrayList<>();
            Document doc;
            try {
                // maxBodySize(0) removes Jsoup's limit on the downloaded body, so a long calendar
                // page is parsed whole instead of being cut off.
                doc = Jsoup.connect(getString(R.string.url_calendario)).maxBodySize(0).get();
                listaPartidos = Service.getCalendario(doc, getContext(), false);
            } catch (Exception e) {
                listaPartidos = new ArrayList<>();
            }

            return listaPartidos;
        }

        protected void onPostExecute(ArrayList<Partido> lista) {
            // The panel is hidden before the try so the spinner goes away even when the list can't
            // be bound, for example once the fragment has lost its activity and getActivity
            // returns null.
            loading.setVisibility(View.GONE);
            try {
                adapter = new CalendarioAdapter(getActivity().getApplicationContext(), lista);
                // The list is found through the activity rather than the inflated root, so this
                // relies on the fragment's view already being attached.
                ListView listView = getActivity().findViewById(R.id.listCalendario);
                listView.setAdapter(adapter);
            } catch (Exception e) {
                //DO NOTHING
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calendario, container, false);

        loading = root.findViewById(R.id.loadingPanel);
        loading.setVisibility(View.VISIBLE);
        TextView toolbarTxt = getActivity().findViewById(R.id.titulo_toolbar);
        toolbarTxt.setText(getContext().getString(R.string.menu_calendario));

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        mAdView = root.findViewById(R.id.adViewInicio);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        new JsoupCalendarioTask().execute();

        return root;
    }


}
