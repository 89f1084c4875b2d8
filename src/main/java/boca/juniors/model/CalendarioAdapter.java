/*
 * Binds a list of Partido objects to the rows of a list widget, reusing each recycled row or
 * inflating the wide item layout. Each row shows the competition, both team names in upper case
 * and two crests loaded with Picasso from URLs built out of string resources and each team's logo
 * key. Whether the result is final decides the rest of the row: a final result shows the goals,
 * and any other shows the date and time.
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CalendarioAdapter extends BaseAdapter implements ListAdapter {

    /**
     * The empty list from the initializer is replaced by the constructor argument, so the adapter
     * reads the caller's list directly and sees its later changes.
     */
    private ArrayList<Partido> list = new ArrayList<Partido>();
    private Context context;

    public CalendarioAdapter(Context context, ArrayList<Partido> list) {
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
        // The position doubles as the id, so ids follow index and not item identity.
        return pos;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        // A recycled row still holds its previous item's values, which is why every field below is
        // written on each call.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.recycler_item_wide, null);
        }

        TextView torneo = view.findViewById(R.id.torneo);
        ImageView escudo1 = view.findViewById(R.id.escudo1);
        TextView resultado1 = view.findViewById(R.id.resultado1);
        ImageView escudo2 = view.findViewById(R.id.escudo2);
        TextView resultado2 = view.findViewById(R.id.resultado2);
        TextView fecha = view.findViewById(R.id.fecha);
        TextView hora = view.findViewById(R.id.hora);
        TextView intermedio = view.findViewById(R.id.intermedio);
        LinearLayout fechaHora = view.findViewById(R.id.fechaHora);
        TextView equipo1 = view.findViewById(R.id.equipo1);
        TextView equipo2 = view.findViewById(R.id.equipo2);

        // The URL is the url_imagen_a resource, then the logo key trimmed and lower-cased, then
        // url_imagen_b; a key " Boca " contributes "boca". A null logo key throws here.
        String urlEscudo1 = context.getString(R.string.url_imagen_a) + list.get(pos).getLogoLocal().trim().toLowerCase() + context.getString(R.string.url_imagen_b);
        String urlEscudo2 = context.getString(R.string.url_imagen_a) + list.get(pos).getLogoVisitante().trim().toLowerCase() + context.getString(R.string.url_imagen_b);
        Picasso.with(context)
                .load(urlEscudo1)
                .into(escudo1,
                        new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }
                            @Override
                            public void onError() {
                                // If the crest fails to load, the ic_bandera drawable takes its
                                // place.
                                escudo1.setImageDrawable(context.getDrawable(R.drawable.ic_bandera));
                            }
                        });

        Picasso.with(context)
                .load(urlEscudo2)
                .into(escudo2,
                        new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }
                            @Override
                            public void onError() {
                                escudo2.setImageDrawable(context.getDrawable(R.drawable.ic_bandera));
                            }
                        });

        torneo.setText(list.get(pos).getCompeticion());
        equipo1.setText(list.get(pos).getEquipoLocal().toUpperCase());
        equipo2.setText(list.get(pos).getEquipoVisitante().toUpperCase());

        // The scores are cleared first, so a row recycled from a finished match shows no old goals
        // for one that is not final.
        resultado1.setText("");
        resultado2.setText("");
        // Goals show only when the result is final and the value is non-null; a final result with
        // null goals keeps the empty text.
        if ((list.get(pos).getGolesLocal() != null && list.get(pos).isResultadoFinal() )) {
            resultado1.setText(list.get(pos).getGolesLocal());
        }
        if ((list.get(pos).getGolesVisitante() != null && list.get(pos).isResultadoFinal() )) {
            resultado2.setText(list.get(pos).getGolesVisitante());
        }

        // GONE removes the hidden block from layout, so the date/time block and intermedio take
        // turns in the same space.
        if (!list.get(pos).isResultadoFinal()) {
            fecha.setText(list.get(pos).getFecha());
            hora.setText(list.get(pos).getHora());
            fechaHora.setVisibility(View.VISIBLE);
            intermedio.setVisibility(View.GONE);
        } else {
            intermedio.setVisibility(View.VISIBLE);
            fechaHora.setVisibility(View.GONE);
        }

        return view;
    }
}
