/*
 * Renders ItemResultados rows in one of three shapes: a tournament header, a day header or a match
 * row. The texts are filled in first. The crests depend on isEncabezado. Then a check on torneo,
 * and after it on dia, decides which views stay visible. Every branch sets the visibility of all
 * the views it touches, so a recycled row never keeps the shape of its previous item.
 */
package boca.juniors.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import boca.juniors.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ItemResultadosAdapter extends BaseAdapter implements ListAdapter {

    private ArrayList<ItemResultados> list = new ArrayList<ItemResultados>();
    private Context context;

    public ItemResultadosAdapter(ArrayList<ItemResultados> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_torneo_local_resultados_elemento, null);
        }

        TextView hora = view.findViewById(R.id.resultados_hora);
        hora.setText(list.get(pos).getHora());

        TextView equipoLocal = view.findViewById(R.id.resultados_equipo_local);
        equipoLocal.setText(list.get(pos).getLocal());

        TextView golesLocal = view.findViewById(R.id.resultados_goles_local);
        golesLocal.setText(list.get(pos).getGolesLocal());

        TextView golesVisitante = view.findViewById(R.id.resultados_goles_visitante);
        golesVisitante.setText(list.get(pos).getGolesVisitante());

        TextView equipoVisitante = view.findViewById(R.id.resultados_equipo_visitante);
        equipoVisitante.setText(list.get(pos).getVisitante());

        // The torneo and dia views are only looked up here; they get their text further down, and
        // only in the branch that shows them.
        TextView torneo = view.findViewById(R.id.resultados_torneo);

        TextView dia = view.findViewById(R.id.resultados_dia);

        ImageView escudoLocal = view.findViewById(R.id.resultados_escudo_local);
        // Crest visibility follows isEncabezado, which is separate from the torneo and dia checks
        // below. A header row hides both crests but keeps their space and starts no image load.
        if (list.get(pos).isEncabezado()) {
            escudoLocal.setVisibility(View.INVISIBLE);
        } else {
            escudoLocal.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(list.get(pos).getEscudoLocal())
                    .into(escudoLocal);
        }

        ImageView escudoVisitante = view.findViewById(R.id.resultados_escudo_visitante);
        if (list.get(pos).isEncabezado()) {
            escudoVisitante.setVisibility(View.INVISIBLE);
        } else {
            escudoVisitante.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(list.get(pos).getEscudoVisitante())
                    .into(escudoVisitante);
        }

        // A non-empty torneo takes precedence over dia. An item with both torneo "Liga" and dia
        // "Sábado" renders as a tournament header showing only "Liga". Null and "" both count as
        // absent.
        if (list.get(pos).getTorneo() != null && !(list.get(pos).getTorneo().equals(""))) {
            torneo.setText(list.get(pos).getTorneo());
            torneo.setVisibility(View.VISIBLE);
            hora.setVisibility(View.GONE);
            equipoLocal.setVisibility(View.GONE);
            golesLocal.setVisibility(View.GONE);
            golesVisitante.setVisibility(View.GONE);
            equipoVisitante.setVisibility(View.GONE);
            dia.setVisibility(View.GONE);
        } else {
            // A day header shows only the dia text; the hour, teams and goals were filled in above
            // but are hidden here.
            if (list.get(pos).getDia() != null && !(list.get(pos).getDia().equals(""))) {
                dia.setText(list.get(pos).getDia());
                dia.setVisibility(View.VISIBLE);
                hora.setVisibility(View.GONE);
                equipoLocal.setVisibility(View.GONE);
                golesLocal.setVisibility(View.GONE);
                golesVisitante.setVisibility(View.GONE);
                equipoVisitante.setVisibility(View.GONE);
                torneo.setVisibility(View.GONE);
            } else {
                // A match row has neither torneo nor dia, so it shows the hour, teams and goals
                // set at the top and hides both header views.
                torneo.setVisibility(View.GONE);
                dia.setVisibility(View.GONE);
                hora.setVisibility(View.VISIBLE);
                equipoLocal.setVisibility(View.VISIBLE);
                golesLocal.setVisibility(View.VISIBLE);
                golesVisitante.setVisibility(View.VISIBLE);
                equipoVisitante.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }
}
