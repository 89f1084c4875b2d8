/*
 * Shows one round ("fecha") of a local tournament's results, scraped from a web page. onCreateView
 * reads the stored current round from default shared preferences, shows it, and wires back and
 * next arrows that keep the round between 1 and a count held in a string resource. Each step
 * starts a new download. JsoupTask fetches a URL built from a prefix, the round number and a
 * suffix, and passes each row of the first table to readPartidos, which appends ItemResultados to
 * the shared resultados field. onPostExecute then puts the list in the ListView.
 */
package boca.juniors.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import boca.juniors.R;
import boca.juniors.model.ItemResultados;
import boca.juniors.model.ItemResultadosAdapter;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class TorneoLocalResultadosFragment extends Fragment {

    View root;
    /**
     * Shared by readPartidos, which appends to it, and by JsoupTask, which replaces it at the
     * start of each run.
     */
    ArrayList<ItemResultados> resultados = new ArrayList<>();
    TextView fechaText;
    /**
     * Round number, starting at 1. It is overwritten from preferences in onCreateView, and the
     * background task reads it when it builds the URL.
     */
    int fecha = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.layout_torneo_local_resultados, container, false);

        fechaText = root.findViewById(R.id.torneo_local_numero_fecha);

        ImageView atras = root.findViewById(R.id.torneo_local_fecha_atras);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound: at round 1 the click does nothing.
                if (fecha > 1) {
                    fecha--;
                    fechaText.setText(String.valueOf(fecha));
                    refresh();
                }
            }
        });

        ImageView siguiente = root.findViewById(R.id.torneo_local_fecha_siguiente);
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is parsed from the string resource on each click, so if the
                // count were 10, a click at round 10 is ignored; parseInt throws if the resource
                // is not an integer.
                if (fecha < Integer.parseInt(getContext().getString(R.string.torneo_local_cantidad_fechas))) {
                    fecha++;
                    fechaText.setText(String.valueOf(fecha));
                    refresh();
                }
            }
        });


        // Runs before the first refresh, so the first download uses the stored round, or 1 when
        // the key has never been saved.
        fecha = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(getActivity().getString(R.string.torneo_local_fecha_actual), 1);

        fechaText.setText(String.valueOf(fecha));

        // Started once the stored round is read, since the download reads fecha.
        refresh();

        return root;

    }

    /**
     * Each call starts a separate AsyncTask; earlier tasks are not cancelled and keep running.
     */
    private void refresh() {
        new JsoupTask().execute();
    }

    /**
     * A row with 1 cell becomes a header item and a row with 6 cells becomes a match; any other
     * cell count, including 0 for a header row of th cells, adds nothing. Any exception drops the
     * row without a message.
     */
    private void readPartidos(Elements fila) {

        try {
            ItemResultados item = new ItemResultados();

            if (fila.size() == 1) {

                // If the cell's first node has children of its own, its first child is taken as
                // the day; if not, the node itself is taken as the tournament name.
                if (fila.get(0).childNode(0).childNodeSize() > 0) {
                    item.setDia(fila.get(0).childNode(0).childNode(0).toString());
                }else{
                    item.setTorneo(fila.get(0).childNode(0).toString());
                }
                item.setEncabezado(true);
                item.setLocal("");
                item.setVisitante("");
                item.setGolesLocal("");
                item.setGolesVisitante("");

                resultados.add(item);
            }
            // Cell 0 holds the time, cell 1 the home crest and name, cell 2 the home goals, cell 3
            // the away goals and cell 4 the away crest and name; cell 5 is not read.
            if (fila.size() == 6) {
                item.setHora(fila.get(0).childNode(0).toString());

                try {
                    String imagenLocal = fila.get(1).childNode(0).toString();
                    // The node's HTML is cut from just after `src="` (the found index plus 5) to
                    // two characters before the end, so `<img src="a.png">` yields `a.png`. If
                    // this throws, the row is kept without a crest.
                    String urlImagenLocal = imagenLocal.substring(imagenLocal.indexOf("src=") + 5, imagenLocal.length() - 2);
                    item.setEscudoLocal(getString(R.string.imagen_url) + urlImagenLocal);
                }catch (Exception ignored){

                }
                item.setLocal(fila.get(1).childNode(2).childNode(0).toString());
                item.setVisitante(fila.get(4).childNode(2).childNode(0).toString());
                try {
                    String imagenVisitante = fila.get(4).childNode(0).toString();
                    String urlImagenVisitante = imagenVisitante.substring(imagenVisitante.indexOf("src=") + 5, imagenVisitante.length() - 2);
                    item.setEscudoVisitante(getString(R.string.imagen_url) + urlImagenVisitante);
                }catch (Exception ignored){

                }

                // Goals are the empty string when the node has no child, so the item is still
                // added.
                item.setGolesLocal(fila.get(2).childNode(1).childNodeSize() > 0 ? fila.get(2).childNode(1).childNode(0).toString() : "");
                item.setGolesVisitante(fila.get(3).childNode(0).childNodeSize() > 0 ? fila.get(3).childNode(0).childNode(0).toString() : "");

                resultados.add(item);
            }

        } catch (Exception ignored) {

        }
    }


    private class JsoupTask extends AsyncTask<Void, Void, ArrayList<ItemResultados>> {

        @Override
        protected ArrayList<ItemResultados> doInBackground(Void... voids) {
            // The list is replaced before reading, because readPartidos appends to this field. If
            // the request fails, the round shows an empty list, not the previous round's.
            resultados = new ArrayList<>();
            try {
                // For round 3 the URL is the prefix, then "3", then the suffix.
                Document doc = Jsoup.connect(getString(R.string.torneo_local_resultados_url_inicio) + fecha + getString(R.string.torneo_local_resultados_url_fin)).get();
                Elements tabla = doc.select("table");
                // Only the first table is read. With no table, get(0) throws and the catch returns
                // the still-empty list.
                Elements filas = tabla.get(0).select("tr");
                for (int i = 0; i < filas.size(); i++) {
                    Elements fila = filas.get(i).select("td");
                    readPartidos(fila);
                }

                return resultados;
            } catch (Exception e) {
                // If an exception stops the loop partway, the rows read before it are still
                // returned.
                return resultados;
            }
        }

        // Shows this task's own list: a later step's task may already be filling the field.
        @Override
        protected void onPostExecute(ArrayList<ItemResultados> resultados) {
            try {
                // The list is looked up in the activity, not in root. If there is no activity, the
                // exception is swallowed; if the view is missing, nothing is shown.
                ListView listaResultados = getActivity().findViewById(R.id.torneo_local_tabla_resultados);

                if (resultados != null && listaResultados != null) {
                    ItemResultadosAdapter adapter = new ItemResultadosAdapter(
                            resultados,
                            getActivity().getApplicationContext());
                    listaResultados.setAdapter(adapter);
                }
            } catch (Exception e) {

            }
        }


    }
}
