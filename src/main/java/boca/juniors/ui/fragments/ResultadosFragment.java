/*
 * Shows the latest results. Like CalendarioFragment, onCreateView shows a loading panel, sets the
 * toolbar title, loads the banner ad and starts JsoupResultadosTask, which downloads the results
 * page and hands it to Service.getResultados; onPostExecute hides the panel and binds the matches.
 */
package boca.juniors.ui.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import boca.juniors.R;
import boca.juniors.model.Partido;
import boca.juniors.model.ResultadoAdapter;
import boca.juniors.service.Service;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.jsoup.Jsoup;

public class ResultadosFragment extends Fragment {

    /**
     * Kept so that onPostExecute can find the loading panel and the list inside this fragment's
     * own view rather than through the activity.
     */
    private View root;

    @SuppressLint("StaticFieldLeak")
    private class JsoupResultadosTask extends AsyncTask<Void, Void, ArrayList<Partido>> {

        protected ArrayList<Partido> doInBackground(Void... params) {
            try {
                // maxBodySize(0) lifts Jsoup's body size limit so the whole page is parsed. Any
                // failure, in the download or the parsing, becomes an empty list.
                return Service.getResultados(Jsoup.connect(getString(R.string.url_resultados)).maxBodySize(0).get(), getContext());
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        protected void onPostExecute(ArrayList<Partido> lista) {
            // Hidden before the try, so the panel goes away even when the list is empty or binding
            // throws.
            root.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
            try {
                ListView listView = root.findViewById(R.id.listResultados);
                // If the fragment has left its activity by the time the download ends,
                // getActivity() is null and the catch drops the result.
                listView.setAdapter(new ResultadoAdapter(getActivity().getApplicationContext(), lista));
            } catch (Exception e) {
                //DO NOTHING
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_resultados, container, false);

        TextView toolbarTxt = getActivity().findViewById(R.id.titulo_toolbar);
        toolbarTxt.setText(getContext().getString(R.string.menu_resultados));

        // Forces light mode for the whole app, not only this screen, each time the view is
        // created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        AdView adView = root.findViewById(R.id.adViewInicio);
        adView.loadAd(new AdRequest.Builder().build());

        // Started after root is set, because onPostExecute reads its views through root.
        new JsoupResultadosTask().execute();

        return root;
    }
}
