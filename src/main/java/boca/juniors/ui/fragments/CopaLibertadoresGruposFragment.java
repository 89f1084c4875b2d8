/*
 * The Copa Libertadores groups page. JsoupTask downloads the groups page in the background and
 * hands it to Service.getCopaLibertadores, which gives a header row per group followed by its
 * teams; onPostExecute binds them to the activity's list view.
 */
package boca.juniors.ui.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import boca.juniors.R;
import boca.juniors.model.ItemPosiciones;
import boca.juniors.model.ItemPosicionesAdapter;
import boca.juniors.service.Service;

import java.util.ArrayList;

import org.jsoup.Jsoup;

public class CopaLibertadoresGruposFragment extends Fragment {

    @SuppressLint("StaticFieldLeak")
    private class JsoupTask extends AsyncTask<Void, Void, ArrayList<ItemPosiciones>> {
        protected ArrayList<ItemPosiciones> doInBackground(Void... params) {
            try {
                return Service.getCopaLibertadores(Jsoup.connect(getString(R.string.copa_libertadores_url)).get(), getContext());
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        protected void onPostExecute(ArrayList<ItemPosiciones> grupos) {
            try {
                ListView listView = getActivity().findViewById(R.id.listCopaLibertadores);
                listView.setAdapter(new ItemPosicionesAdapter(grupos, getActivity().getApplicationContext()));
            } catch (Exception e) {
                //DO NOTHING
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_copa_libertadores_grupos, container, false);

        new JsoupTask().execute();

        return root;
    }
}
