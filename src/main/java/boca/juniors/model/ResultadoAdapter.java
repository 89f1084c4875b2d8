/*
 * Supplies one list row per Partido, built from the recycler_item_wide layout. getView reuses a
 * recycled row or inflates a new one, starts Picasso loads for both crests, and fills in the
 * competition, the upper-cased team names and the scores. The match's final-result flag picks the
 * row's shape: a finished match shows its goals and the intermedio view, and a pending one shows
 * its date and time.
 */
package boca.juniors.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import boca.juniors.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ResultadoAdapter extends BaseAdapter implements ListAdapter {

    /**
     * The constructor replaces this empty list with the caller's own list rather than a copy, so
     * the rows read the caller's current contents.
     */
    private ArrayList<Partido> list = new ArrayList<Partido>();
    private Context context;

    public ResultadoAdapter(Context context, ArrayList<Partido> list) {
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
        // The id is just the position, so an item's id shifts whenever items before it are added
        // or removed.
        return pos;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A non-null view is an earlier row handed back for reuse, which is why every widget below
        // is set again on each call.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.recycler_item_wide, null);
        }

        TextView torneo
                = view.findViewById(R.id.torneo);
        final ImageView escudo1 = view.findViewById(R.id.escudo1);
        TextView resultado1
                = view.findViewById(R.id.resultado1);
        final ImageView escudo2 = view.findViewById(R.id.escudo2);
        TextView resultado2
                = view.findViewById(R.id.resultado2);
        TextView fecha
                = view.findViewById(R.id.fecha);
        TextView hora
                = view.findViewById(R.id.hora);
        TextView intermedio
                = view.findViewById(R.id.intermedio);
        LinearLayout fechaHora
                = view.findViewById(R.id.fechaHora);
        TextView equipo1
                = view.findViewById(R.id.equipo1);
        TextView equipo2
                = view.findViewById(R.id.equipo2);

        try {
            // Picasso loads asynchronously, so these callbacks fire after getView returns and a
            // failed load falls back to ic_bandera. The surrounding catch only covers errors
            // raised while starting the loads, so the text fields are still filled.
            Picasso.with(context).load(list.get(position).getLogoLocal()).into(escudo1, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    escudo1.setImageDrawable(context.getDrawable(R.drawable.ic_bandera));
                }
            });
            Picasso.with(context).load(list.get(position).getLogoVisitante()).into(escudo2, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    escudo2.setImageDrawable(context.getDrawable(R.drawable.ic_bandera));
                }
            });


        } catch (Exception e) {
        }

        torneo.setText(list.get(position).getCompeticion());
        equipo1.setText(list.get(position).getEquipoLocal().toUpperCase());
        equipo2.setText(list.get(position).getEquipoVisitante().toUpperCase());

        // Scores are blanked first so a reused row never keeps the previous match's goals. A score
        // then appears only when it is present and the match is final, so a pending match that has
        // goals set still shows empty scores.
        resultado1.setText("");
        resultado2.setText("");

        if (list.get(position).getGolesLocal() != null
                && list.get(position).isResultadoFinal()) {
            resultado1.setText(list.get(position).getGolesLocal());
        }
        if (list.get(position).getGolesVisitante() != null
                && list.get(position).isResultadoFinal()) {
            resultado2.setText(list.get(position).getGolesVisitante());
        }

        // Exactly one of fechaHora and intermedio stays visible: the date and time for a pending
        // match, intermedio for a finished one.
        if (!list.get(position).isResultadoFinal()) {
            fecha.setText(list.get(position).getFecha());
            hora.setText(list.get(position).getHora());
            fechaHora.setVisibility(View.VISIBLE);
            intermedio.setVisibility(View.GONE);
        } else {
            fechaHora.setVisibility(View.GONE);
            intermedio.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
