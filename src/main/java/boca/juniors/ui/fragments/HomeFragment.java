/*
 * Home screen: a horizontal strip of matches above a banner ad. onCreateView sets the activity
 * toolbar title, forces light mode, loads the ad and starts JsoupPartidosTask. The task downloads
 * the calendar page in the background and passes it to Service.getCalendario with true as the last
 * argument, where CalendarioFragment passes false. onPostExecute builds the adapter and attaches
 * it to the recyclerView field saved in onCreateView.
 */
package boca.juniors.ui.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import boca.juniors.R;
import boca.juniors.model.Partido;
import boca.juniors.model.PartidoAdapter;
import boca.juniors.service.Service;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HomeFragment extends Fragment {

    private RecyclerView recyclerView;
    private PartidoAdapter adapter;

    private AdView mAdView;

    @SuppressLint("StaticFieldLeak")
    private class JsoupPartidosTask extends AsyncTask<Void, Void, ArrayList<Partido>> {

        protected ArrayList<Partido> doInBackground(Void... params) {
            ArrayList<Partido> listaPartidos = new ArrayList<>();
            Document doc;
            try {
                doc = Jsoup.connect(getString(R.string.url_calendario)).get();
                listaPartidos = Service.getCalendario(doc, getContext(), true);
            } catch (Exception e) {
                // Any failure is printed and turned into an empty list, so onPostExecute always
                // receives a list.
                e.printStackTrace();
                listaPartidos = new ArrayList<>();
            }

            return listaPartidos;
        }

        protected void onPostExecute(ArrayList<Partido> lista) {
            try {
                // All binding is inside one try: if the fragment is detached, getActivity returns
                // null and the strip just stays empty.
                adapter = new PartidoAdapter(getActivity().getApplicationContext(), lista);
                recyclerView.setAdapter(adapter);
                // The layout is horizontal and not reversed, and the strip is scrolled to position
                // 0, so the first match in the list from the service shows first.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), RecyclerView.HORIZONTAL, false));
                recyclerView.scrollToPosition(0);
            } catch (Exception e) {
                //DO NOTHING BTW
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        TextView toolbarTxt = getActivity().findViewById(R.id.titulo_toolbar);
        toolbarTxt.setText(getContext().getString(R.string.toolbar_text));

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        recyclerView = root.findViewById(R.id.recycler);

        // Ad setup has its own try, so a missing ad view can't stop the match download started
        // below; bringToFront moves the banner to the top of its siblings' drawing order.
        try {
            mAdView = root.findViewById(R.id.adViewInicio);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.bringToFront();

        } catch (Exception e) {
            //DO NOTHING
        }

        new JsoupPartidosTask().execute();
        return root;
    }
}
