/*
 * Scrapes the Copa Libertadores knockout page and lists both legs of every tie. JsoupTask
 * downloads the page in the background and, for every element with id fixturein, calls
 * agregarItemResultado twice, first leg then second. Each call appends one item to the shared
 * resultados field, and onPostExecute binds that list to the activity's list view. Parsing is
 * defensive at every level: a missing field becomes an empty string, and a failure partway through
 * the loop still returns the items already collected.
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
import boca.juniors.model.ItemResultadosCopaLibertadores;
import boca.juniors.model.ItemResultadosCopaLibertadoresAdapter;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class CopaLibertadoresFaseFinalFragment extends Fragment {

    /**
     * agregarItemResultado fills this list in place on the background thread, and doInBackground
     * returns it as the task result.
     */
    ArrayList<ItemResultadosCopaLibertadores> resultados = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    private class JsoupTask extends AsyncTask<Void, Void, ArrayList<ItemResultadosCopaLibertadores>> {
        protected ArrayList<ItemResultadosCopaLibertadores> doInBackground(Void... params) {
            Document doc;
            try {
                // A failed connection falls to the outer catch and yields an empty list; the inner
                // try covers only the parsing.
                doc = Jsoup.connect(getString(R.string.copa_libertadores_fase_final_url)).get();

                try {
                    // A new list for each download: the view, and with it this task, runs again
                    // when the user comes back to the screen.
                    resultados = new ArrayList<>();
                    Elements allFixtures = doc.select("#fixturein");

                    for (int idx = 0; idx < allFixtures.size(); idx++) {
                        Element fixture = allFixtures.get(idx);
                        // Each fixture block holds both legs, so it is parsed twice and adds two
                        // rows, first leg before second.
                        agregarItemResultado(fixture, true);
                        agregarItemResultado(fixture, false);
                    }
                } catch (Exception e) {
                    //SI ALGO FALLA, SE DEVUELVEN LOS PARTIDOS YA CARGADOS
                }
                return resultados;

            } catch (Exception e) {
                return new ArrayList<ItemResultadosCopaLibertadores>();
            }
        }

        protected void onPostExecute(ArrayList<ItemResultadosCopaLibertadores> resultados) {
            try {
                ListView listViewResultados = getActivity().findViewById(R.id.listCopaLibertadoresFaseFinal);
                if (CopaLibertadoresFaseFinalFragment.this.resultados != null && listViewResultados != null) {
                    listViewResultados.setAdapter(new ItemResultadosCopaLibertadoresAdapter(resultados, getActivity().getApplicationContext()));
                }
            } catch (Exception e) {
                //DO NOTHING
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.layout_copa_libertadores_fase_final, container, false);

        new JsoupTask().execute();

        return root;
    }


    /**
     * Builds the row for one leg of a tie. esIda picks which of the repeated elements inside the
     * fixture to read: date index 0 or 1, home name 0 or 1, away name 1 or 3. Every field is read
     * in its own try, so a missing part leaves an empty string and the item is still appended to
     * resultados.
     */
    private void agregarItemResultado(Element fixture, boolean esIda) {
        try {
            int posDiaPedido = esIda ? 0 : 1;
            int posLocalPedido = esIda ? 0 : 1;
            int posVisitantePedido = esIda ? 1 : 3;
            // The crest indexes swap between legs: home reads game-t1 index 1 for the first leg
            // and 3 for the second, and away reads 3 then 1.
            int posEscudoLocal = esIda ? 1 : 3;
            int posEscudoVisitante = esIda ? 3 : 1;
            int posResultadoLocal = esIda ? 1 : 2;
            int posResultadoVisitante = esIda ? 1 : 2;

            ItemResultadosCopaLibertadores itemResultado = new ItemResultadosCopaLibertadores();

            //FECHA Y HORA
            String fecha = "";
            try {
                // If a later step throws, fecha keeps whatever it held at that point. For example,
                // text with no space to split on leaves the raw date text.
                fecha = fixture.select(".diapart").get(posDiaPedido).childNode(0).childNode(0).toString();
                String[] partesFecha = fecha.split(" ", 2);
                // The weekday is cut to three letters and the rest kept, then the replacements
                // below turn the month phrase into a number: Martes 12 de Marzo becomes Mar 12 de
                // Marzo, then Mar 12/03.
                fecha = partesFecha[0].substring(0, 3) + " " + partesFecha[1];

                fecha = fecha.replace(" de Enero", "/01");
                fecha = fecha.replace(" de Febrero", "/02");
                fecha = fecha.replace(" de Marzo", "/03");
                fecha = fecha.replace(" de Abril", "/04");
                fecha = fecha.replace(" de Mayo", "/05");

                fecha = fecha.replace(" de Junio", "/06");
                fecha = fecha.replace(" de Julio", "/07");
                fecha = fecha.replace(" de Agosto", "/08");
                fecha = fecha.replace(" de Septiembre", "/09");
                fecha = fecha.replace(" de Octubre", "/10");

                fecha = fecha.replace(" de Noviembre", "/11");
                fecha = fecha.replace(" de Diciembre", "/12");
            } catch (Exception e) {}

            itemResultado.setDiaHora(fecha);

            //LOCAL
            String local = "";
            try {
                // Team names are cut to their first three characters and upper-cased; a name
                // shorter than three characters throws and leaves the field empty.
                local = fixture.select(".datoequipo").get(posLocalPedido).childNode(0).toString().substring(0,3).toUpperCase();
            } catch (Exception e) {}
            itemResultado.setLocal(local);

            //VISITANTE
            String visitante = "";
            try {
                visitante = fixture.select(".datoequipo").get(posVisitantePedido).childNode(0).toString().substring(0,3).toUpperCase();
            } catch (Exception e) {}
            itemResultado.setVisitante(visitante);

            //ESCUDO LOCAL
            String escudoPartidoLocal = "";
            try {
                escudoPartidoLocal = getImagenPath(fixture.select(".game-t1").get(posEscudoLocal).childNode(2).toString());
            } catch (Exception e) {}
            itemResultado.setEscudoLocal(escudoPartidoLocal);

            //ESCUDO VISITANTE
            String escudoPartidoVisitante = "";
            try {
                escudoPartidoVisitante = getImagenPath(fixture.select(".game-t1").get(posEscudoVisitante).childNode(2).toString());
            } catch (Exception e) {}
            itemResultado.setEscudoVisitante(escudoPartidoVisitante);

            String resultadoLocal = "";
            String resultadoVisitante = "";

            try {
                // A score node with exactly one child holds plain goals. Otherwise its first child
                // holds the goals and its second a figure shown in parentheses, giving for example
                // 1 (4).
                Node elementoLocal = fixture.select(".game-r1").get(posResultadoLocal).childNode(1);
                boolean tieneResultadoFinal = elementoLocal.childNodeSize() == 1;
                if (tieneResultadoFinal) {
                    resultadoLocal = elementoLocal.childNode(0).toString();
                } else {
                    Node golesLocal = elementoLocal.childNode(0).childNode(0);
                    resultadoLocal = golesLocal.toString() + " (" + elementoLocal.childNode(1).childNode(0).toString() + ")";
                }

                //ESTO ES POR SI HAY UN NODO DE "ROJAS" ANTES DE TODO EL RESULTADO
                Element resultadoVisitanteElement = fixture.select(".game-r2").get(posResultadoVisitante);
                Node nodoResultadoFinalVisitante;
                // When the away cell begins with a node whose text contains rojas, the score is
                // read from the next node instead.
                if (resultadoVisitanteElement.childNode(0).toString().contains("rojas")) {
                    nodoResultadoFinalVisitante = resultadoVisitanteElement.childNode(1);
                } else {
                    nodoResultadoFinalVisitante = resultadoVisitanteElement.childNode(0);
                }

                boolean tieneResultadoFinalVisitante = nodoResultadoFinalVisitante.childNodeSize() == 1;
                if (tieneResultadoFinalVisitante) {
                    resultadoVisitante = nodoResultadoFinalVisitante.childNode(0).toString();
                } else {
                    Node golesOpositor = nodoResultadoFinalVisitante.childNode(0).childNode(0);
                    resultadoVisitante = golesOpositor.toString() + " (" + nodoResultadoFinalVisitante.childNode(1).childNode(0).toString() + ")";
                }

            } catch (Exception e) {}

            // The score is joined even when parts are missing, so a leg with no scores read shows
            // only the dash between two spaces.
            itemResultado.setResultado(resultadoLocal + " - " + resultadoVisitante);
            resultados.add(itemResultado);
        } catch (Exception e) {}
    }

    private String getImagenPath(String nodoEscudo) {
        // Starts five characters past src= to skip it and the opening quote, and drops the last
        // two characters. Text such as img src="a.png"> therefore yields a.png, which is prefixed
        // with the imagen_url string.
        String urlEscudo = nodoEscudo.substring(nodoEscudo.indexOf("src=") + 5, nodoEscudo.length() - 2);
        return getActivity().getApplicationContext().getString(R.string.imagen_url) + urlEscudo;
    }

}
