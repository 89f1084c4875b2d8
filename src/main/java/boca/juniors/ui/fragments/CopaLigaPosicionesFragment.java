/*
 * Shows one zone's standings table from the Copa de la Liga page. A boolean argument, read into
 * esZona1, picks the layout, the table index and the list view id. JsoupTask downloads the page,
 * stores the current round number in shared preferences, and fills the posiciones field with a
 * header row plus one item per table row through agregarItem. onPostExecute binds the result to
 * that zone's list view.
 */
package boca.juniors.ui.fragments;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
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
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class CopaLigaPosicionesFragment extends Fragment {

    View root;
    boolean esZona1;
    ArrayList<ItemPosiciones> posiciones = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The argument key is itself a string resource, so the caller must store the flag under
        // that same text; a fragment created without arguments throws here.
        esZona1 = getArguments().getBoolean(getContext().getString(R.string.menu_copa_liga_es_zona_1));
        root = inflater.inflate(esZona1 ? R.layout.layout_copa_liga_zona_1 : R.layout.layout_copa_liga_zona_2, container, false);

        new JsoupTask().execute();

        return root;
    }

    @SuppressLint("StaticFieldLeak")
    private class JsoupTask extends AsyncTask<Void, Void, ArrayList<ItemPosiciones>> {
        protected ArrayList<ItemPosiciones> doInBackground(Void... params) {
            Document doc;
            try {
                doc = Jsoup.connect(getString(R.string.copa_liga_url)).get();

                try {
                    Elements numero = doc.select(".cfechact");
                    // The round number is the first text node of the first .cfechact element,
                    // trimmed and stripped of newline-space pairs before parsing.
                    int fecha = Integer.parseInt(numero.get(0).childNode(0).toString().trim().replaceAll("\n ", ""));
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                    prefs.edit().putInt(getContext().getString(R.string.copa_liga_fecha_actual), fecha).apply();
                } catch (Exception e) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                    prefs.edit().putInt(getContext().getString(R.string.copa_liga_fecha_actual), 1).apply();
                }

                Elements pageTables = doc.select("table#posiciones");
                // The page holds one standings table per zone: index 0 for zone 1, index 1 for
                // zone 2.
                int n = esZona1 ? 0 : 1;
                Elements filas = pageTables.get(n).select("tr");
                // The list is reset on each run, so the header and rows are built into a fresh
                // list.
                posiciones = new ArrayList<>();

                // A header item made of the column label strings and flagged with setEncabezado
                // always goes first.
                ItemPosiciones header = new ItemPosiciones();
                header.setPuntos(getString(R.string.torneo_local_puntos));
                header.setPartidosJugados(getString(R.string.torneo_local_jugados));
                header.setPartidosGanados(getString(R.string.torneo_local_ganados));
                header.setPartidosEmpatados(getString(R.string.torneo_local_empatados));
                header.setPartidosPerdidos(getString(R.string.torneo_local_perdidos));
                header.setGolesAFavor(getString(R.string.torneo_local_goles_favor));
                header.setGolesEnContra(getString(R.string.torneo_local_goles_contra));
                header.setDiferenciaDeGol(getString(R.string.torneo_local_diferencia));
                header.setEncabezado(true);
                posiciones.add(header);
                // The loop starts at 1 to skip the table's own title row.
                for (int idx = 1; idx < filas.size(); idx++) {
                    Elements celdas = filas.get(idx).select("td");

                    agregarItem(celdas);
                }

                return posiciones;
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        protected void onPostExecute(ArrayList<ItemPosiciones> result) {
            try {
                ListView listViewPosiciones = getActivity().findViewById((esZona1)
                        ? R.id.lista_posiciones_zona_1 : R.id.lista_posiciones_zona_2);

                if (result != null && listViewPosiciones != null) {
                    listViewPosiciones.setAdapter(new ItemPosicionesAdapter(result, getActivity().getApplicationContext()));
                }
            } catch (Exception e) {
                //DO NOTHING
            }
        }
    }

    /**
     * Converts one table row into an item and appends it to posiciones. Only rows with exactly 10
     * cells are taken: position, team, points, played, won, drawn, lost, goals for, goals against
     * and difference. Any other row, or one that throws while being read, is skipped.
     */
    private void agregarItem(Elements celdas) {
        try {
            ItemPosiciones item = new ItemPosiciones();
            if (celdas.size() == 10) {
                item.setPosicion(celdas.get(0).childNode(0).toString());
                // Positions 1 to 4 get the green flag; the comparison is on the cell text, so 1
                // matches but 01 would not.
                item.setEstadoVerde(item.getPosicion().equals("1") || item.getPosicion().equals("2") || item.getPosicion().equals("3") || item.getPosicion().equals("4"));

                // With more than two child nodes in the team cell, the crest is node 1 and the
                // name node 2; otherwise the crest is node 0 and the name node 1.
                Node equipo = celdas.get(1).childNodeSize() > 2 ? celdas.get(1).childNode(2) : celdas.get(1).childNode(1);
                item.setEquipo(equipo.toString());

                try {
                    Node imagenEquipo = celdas.get(1).childNodeSize() > 2 ? celdas.get(1).childNode(1) : celdas.get(1).childNode(0);
                    // The path is cut from five characters past src= to two before the end, then
                    // prefixed with imagen_url. A failure leaves the row without an image URL but
                    // still added.
                    String urlEscudo = imagenEquipo.toString().substring(imagenEquipo.toString().indexOf("src=") + 5, imagenEquipo.toString().length() - 2);
                    item.setUrlImagenEquipo(getString(R.string.imagen_url) + urlEscudo);
                } catch (Exception e) {
                    //Esto es para las imágenes de los equipos
                }

                item.setPuntos(celdas.get(2).childNode(0).toString());
                item.setPartidosJugados(celdas.get(3).childNode(0).toString());
                item.setPartidosGanados(celdas.get(4).childNode(0).toString());
                item.setPartidosEmpatados(celdas.get(5).childNode(0).toString());
                item.setPartidosPerdidos(celdas.get(6).childNode(0).toString());
                item.setGolesAFavor(celdas.get(7).childNode(0).toString());
                item.setGolesEnContra(celdas.get(8).childNode(0).toString());
                item.setDiferenciaDeGol(celdas.get(9).childNode(0).toString());

                posiciones.add(item);
            }
        } catch (Exception e) {
            //DO NOTHING BTW
        }
    }

}
