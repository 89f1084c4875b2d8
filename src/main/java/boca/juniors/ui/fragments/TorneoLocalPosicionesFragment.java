/*
 * Shows one local tournament standings table, regular or annual, by scraping a web page.
 * onCreateView reads the esAnual flag from its arguments to pick the layout, then starts
 * JsoupTask. Its background step downloads the page and saves the current matchday number in the
 * default shared preferences. It then fills the shared posiciones list with a header item followed
 * by one item per table row, built by agregarItem. onPostExecute finds the matching ListView in
 * the activity and attaches an ItemPosicionesAdapter over the result.
 */
package boca.juniors.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import boca.juniors.R;
import boca.juniors.model.ItemPosiciones;
import boca.juniors.model.ItemPosicionesAdapter;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TorneoLocalPosicionesFragment extends Fragment {

    ArrayList<ItemPosiciones> posiciones = new ArrayList<>();
    boolean esAnual;
    View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments must be non-null; a missing key reads as false and selects the regular
        // table.
        esAnual = getArguments().getBoolean(getContext().getString(R.string.menu_torneo_local_es_anual));
        root = inflater.inflate(esAnual ? R.layout.layout_torneo_local_posiciones_anual : R.layout.layout_torneo_local_posiciones, container, false);

        new JsoupTask().execute();

        return root;
    }

    private class JsoupTask extends AsyncTask<Void, Void, ArrayList<ItemPosiciones>> {

        @Override
        protected ArrayList<ItemPosiciones> doInBackground(Void... params) {
            try {
                Document document = Jsoup.connect(getString(R.string.torneo_local_url)).get();

                Elements fecha = document.select(".cfechact");
                try {
                    // The matchday is the text of the first child node of the first .cfechact
                    // element, trimmed and with newline-space pairs removed. If it is absent or
                    // not an integer, 1 is stored instead.
                    int fechaInt = Integer.parseInt(fecha.get(0).childNode(0).toString().trim().replaceAll("\n ", ""));
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getContext().getString(R.string.torneo_local_fecha_actual), fechaInt).apply();
                } catch (Exception e) {
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getContext().getString(R.string.torneo_local_fecha_actual), 1).apply();
                }

                // The annual table is the second one on the page
                int indiceTabla = esAnual ? 1 : 0;
                // The index picks the first or second table#posiciones. If the page has fewer
                // tables, the exception is caught below and an empty list is returned.
                Element tabla = document.select("table#posiciones").get(indiceTabla);
                Elements rows = tabla.select("tr");
                // A new list is made on each run so earlier results are not kept; agregarItem
                // appends to this same field.
                posiciones = new ArrayList<>();
                int i;
                // The header item carries the column titles from string resources and is flagged
                // as encabezado; it is always added first.
                ItemPosiciones encabezado = new ItemPosiciones();
                encabezado.setPuntos(getString(R.string.torneo_local_puntos));
                encabezado.setPartidosJugados(getString(R.string.torneo_local_jugados));
                encabezado.setPartidosGanados(getString(R.string.torneo_local_ganados));
                encabezado.setPartidosEmpatados(getString(R.string.torneo_local_empatados));
                encabezado.setPartidosPerdidos(getString(R.string.torneo_local_perdidos));
                encabezado.setGolesAFavor(getString(R.string.torneo_local_goles_favor));
                encabezado.setGolesEnContra(getString(R.string.torneo_local_goles_contra));
                encabezado.setDiferenciaDeGol(getString(R.string.torneo_local_diferencia));
                encabezado.setEncabezado(true);
                posiciones.add(encabezado);
                // Starts at 1, so row 0 of the HTML table is never turned into an item.
                for (i = 1; i < rows.size(); i++) {
                    Elements cols = rows.get(i).select("td");
                    agregarItem(cols);
                }

                return posiciones;
            } catch (Exception e) {
                return new ArrayList<>();
            }

        }

        @Override
        protected void onPostExecute(ArrayList<ItemPosiciones> result) {

            try {
                // The ListView is looked up through the activity, not root. If it is not found or
                // the activity is gone, nothing is shown and the exception is ignored.
                ListView listView = getActivity().findViewById(esAnual ? R.id.lista_posiciones_anual : R.id.lista_posiciones);
                if (result != null && listView != null) {
                    ItemPosicionesAdapter adapter = new ItemPosicionesAdapter(result, getActivity().getApplicationContext());
                    listView.setAdapter(adapter);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Converts one row's cells into an ItemPosiciones and appends it to posiciones. Rows with any
     * count other than exactly 10 cells are ignored, and a failure in a required cell drops the
     * row.
     */
    private void agregarItem(Elements cols) {
        try {
            ItemPosiciones item = new ItemPosiciones();
            if (cols.size() == 10) {
                item.setPosicion(cols.get(0).childNode(0).toString());
                if (esAnual) {
                    // Positions are compared as text. In the annual table positions 1 to 4 are
                    // marked green and 5 to 10 yellow; in the regular table only position 1 is
                    // green.
                    item.setEstadoVerde(item.getPosicion().equals("1") || item.getPosicion().equals("2") || item.getPosicion().equals("3") || item.getPosicion().equals("4"));
                    item.setEstadoAmarillo(item.getPosicion().equals("5") || item.getPosicion().equals("6") || item.getPosicion().equals("7") || item.getPosicion().equals("8") || item.getPosicion().equals("9") || item.getPosicion().equals("10"));
                } else {
                    item.setEstadoVerde(item.getPosicion().equals("1"));
                }
                // The team cell holds the crest image node followed by the name
                item.setEquipo((cols.get(1).childNodeSize() > 2 ? cols.get(1).childNode(2) : cols.get(1).childNode(1)).toString());
                // A failure here leaves only the crest URL unset; the row is still added.
                try {
                    String stringImagen = (cols.get(1).childNodeSize() > 2 ? cols.get(1).childNode(1) : cols.get(1).childNode(0)).toString();
                    // The +5 skips the characters src=" and the substring drops the last two
                    // characters. For a node rendered as <img src="x.png">, indexOf gives 5 and
                    // start 10, end is 17 - 2 = 15, yielding x.png, which is then prefixed with
                    // R.string.imagen_url.
                    int startIn = stringImagen.indexOf("src=") + 5;
                    stringImagen = stringImagen.substring(startIn, stringImagen.length() - 2);
                    item.setUrlImagenEquipo(getString(R.string.imagen_url) + stringImagen);
                } catch (Exception e) {

                }
                // Cells 2 to 9 map in order to points, played, won, drawn, lost, goals for, goals
                // against and goal difference, each taken from its first child node's text.
                item.setPuntos(cols.get(2).childNode(0).toString());
                item.setPartidosJugados(cols.get(3).childNode(0).toString());
                item.setPartidosGanados(cols.get(4).childNode(0).toString());
                item.setPartidosEmpatados(cols.get(5).childNode(0).toString());
                item.setPartidosPerdidos(cols.get(6).childNode(0).toString());
                item.setGolesAFavor(cols.get(7).childNode(0).toString());
                item.setGolesEnContra(cols.get(8).childNode(0).toString());
                item.setDiferenciaDeGol(cols.get(9).childNode(0).toString());
                posiciones.add(item);
            }
        } catch (Exception e) {
        }
    }
}
