/*
 * Renders standings rows from ItemPosiciones into a recycled or newly inflated row layout. Each
 * row shows a status icon chosen from three flags, then the position, team name, crest and the
 * stat columns. Header rows, marked by isEncabezado, hide the crest and set the team label in bold
 * italic instead of bold.
 */
package boca.juniors.model;

import android.content.Context;
import android.graphics.Typeface;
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

public class ItemPosicionesAdapter extends BaseAdapter implements ListAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, which the adapter then
     * reads directly.
     */
    private ArrayList<ItemPosiciones> list = new ArrayList<ItemPosiciones>();
    private Context context;

    public ItemPosicionesAdapter(ArrayList<ItemPosiciones> list, Context context) {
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
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_torneo_local_posiciones_elemento, null);
        }

        ImageView estado = view.findViewById(R.id.posicion_estado);

        // With no flag set, the icon is INVISIBLE, not GONE, so it keeps its width and the columns
        // stay aligned. The checks then run red, green and yellow in order, so when several flags
        // are set the last true one wins: red plus yellow shows yellow.
        if(!list.get(pos).isEstadoVerde() && !list.get(pos).isEstadoAmarillo() && !list.get(pos).isEstadoRojo()) {
            estado.setVisibility(View.INVISIBLE);
        } else {
            estado.setVisibility(View.VISIBLE);
            if(list.get(pos).isEstadoRojo()) {
                estado.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_estado_rojo));
            }
            if(list.get(pos).isEstadoVerde()) {
                estado.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_estado_verde));
            }
            if(list.get(pos).isEstadoAmarillo()) {
                estado.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_estado_amarillo));
            }
        }

        TextView posicion = view.findViewById(R.id.posicion);
        posicion.setText(list.get(pos).getPosicion());

        TextView equipo = view.findViewById(R.id.equipo);
        equipo.setText(list.get(pos).getEquipo());

        ImageView escudo = view.findViewById(R.id.posicion_escudo);
        // Both branches set the typeface and crest visibility, because a recycled row keeps the
        // style of its previous item.
        if(list.get(pos).isEncabezado()) {
            escudo.setVisibility(View.INVISIBLE);
            equipo.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            escudo.setVisibility(View.VISIBLE);
            equipo.setTypeface(null, Typeface.BOLD);
        }

        // The crest load also runs for header rows, where the image view is invisible.
        Picasso.with(context).load(list.get(pos).getUrlImagenEquipo()).into(escudo);

        // Each stat column copies its getter's value straight into its text.
        TextView puntos = view.findViewById(R.id.puntos);
        puntos.setText(list.get(pos).getPuntos());
        TextView partidosJugados = view.findViewById(R.id.partidos_jugados);
        partidosJugados.setText(list.get(pos).getPartidosJugados());
        TextView partidosGanados = view.findViewById(R.id.partidos_ganados);
        partidosGanados.setText(list.get(pos).getPartidosGanados());
        TextView partidosEmpatados = view.findViewById(R.id.partidos_empatados);
        partidosEmpatados.setText(list.get(pos).getPartidosEmpatados());
        TextView partidosPerdidos = view.findViewById(R.id.partidos_perdidos);
        partidosPerdidos.setText(list.get(pos).getPartidosPerdidos());
        TextView diferenciaDeGol = view.findViewById(R.id.diferencia_de_gol);
        diferenciaDeGol.setText(list.get(pos).getDiferenciaDeGol());

        return view;
    }
}
