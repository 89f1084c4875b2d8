/*
 * Renders Copa Libertadores results rows from ItemResultadosCopaLibertadores into a recycled or
 * newly inflated layout. The day/time, teams and score texts are filled first. A non-empty fecha
 * then turns the row into a header: the crests are hidden, the fecha text replaces the day/time,
 * and the team and score views are removed from layout. Match rows load both crests with Picasso
 * and fall back to an empty image if starting the load throws.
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

public class ItemResultadosCopaLibertadoresAdapter extends BaseAdapter implements ListAdapter {

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private ArrayList<ItemResultadosCopaLibertadores> list = new ArrayList<ItemResultadosCopaLibertadores>();
    private Context context;

    public ItemResultadosCopaLibertadoresAdapter(ArrayList<ItemResultadosCopaLibertadores> list, Context context) {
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
            view = inflater.inflate(R.layout.layout_copa_libertadores_resultados_elemento, null);
        }

        TextView diaHora = view.findViewById(R.id.resultados_dia_hora);
        // For header rows this text is overwritten further down with fecha.
        diaHora.setText(list.get(pos).getDiaHora());

        TextView equipoLocal = view.findViewById(R.id.resultados_equipo_local);
        equipoLocal.setText(list.get(pos).getLocal());

        TextView resultado = view.findViewById(R.id.resultado);
        resultado.setText(list.get(pos).getResultado());

        TextView equipoVisitante = view.findViewById(R.id.resultados_equipo_visitante);
        equipoVisitante.setText(list.get(pos).getVisitante());

        ImageView escudoLocal = view.findViewById(R.id.resultados_escudo_local);
        // A header row is detected by a non-empty fecha, which it shows in place of the day and
        // time. Crests become INVISIBLE, not GONE, so the row keeps their space.
        if (list.get(pos).getFecha() != null && !list.get(pos).getFecha().equals("")) {
            escudoLocal.setVisibility(View.INVISIBLE);
        } else {
            escudoLocal.setVisibility(View.VISIBLE);
            // If starting the load throws, as Picasso does for an empty path, the pending request
            // is cancelled and the image cleared, so the recycled view keeps no stale crest.
            try {
                Picasso.with(context)
                        .load(list.get(pos).getEscudoLocal())
                        .into(escudoLocal);
            } catch (Exception e) {
                Picasso.with(context).cancelRequest(escudoLocal);
                escudoLocal.setImageDrawable(null);
            }
        }

        ImageView escudoVisitante = view.findViewById(R.id.resultados_escudo_visitante);
        if (list.get(pos).getFecha() != null && !list.get(pos).getFecha().equals("")) {
            escudoVisitante.setVisibility(View.INVISIBLE);
        } else {
            escudoVisitante.setVisibility(View.VISIBLE);
            try {
                Picasso.with(context)
                        .load(list.get(pos).getEscudoVisitante())
                        .into(escudoVisitante);
            } catch (Exception e) {
                Picasso.with(context).cancelRequest(escudoVisitante);
                escudoVisitante.setImageDrawable(null);
            }
        }

        // diaHora is never set GONE, so it stays visible in both shapes and holds the fecha text
        // in header rows.
        if (list.get(pos).getFecha() != null && !list.get(pos).getFecha().equals("")) {
            diaHora.setText(list.get(pos).getFecha());
            equipoLocal.setVisibility(View.GONE);
            resultado.setVisibility(View.GONE);
            equipoVisitante.setVisibility(View.GONE);
        } else {
            // Match rows set all four views VISIBLE again, undoing a header layout left on a
            // recycled row.
            diaHora.setVisibility(View.VISIBLE);
            equipoLocal.setVisibility(View.VISIBLE);
            resultado.setVisibility(View.VISIBLE);
            equipoVisitante.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
