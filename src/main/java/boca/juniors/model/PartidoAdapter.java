/*
 * Binds a list of Partido objects to a RecyclerView using the wide item layout, with the views
 * looked up once in each MyViewHolder. Each bind loads both crests with Picasso from URLs built
 * from string resources and each team's logo key, and falls back to a flag drawable on failure. It
 * fills the competition and the team names in upper case. The goals show only for final results,
 * and other matches show the date and time instead.
 */
package boca.juniors.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import boca.juniors.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PartidoAdapter extends RecyclerView.Adapter<PartidoAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is the caller's own; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<Partido> partidos;

    public PartidoAdapter(Context context, ArrayList<Partido> partidos){
        inflater = LayoutInflater.from(context);
        this.partidos = partidos;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false applies the parent's layout params without attaching, which
        // RecyclerView does itself.
        View view = inflater.inflate(R.layout.recycler_item_wide, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The URL is the url_imagen_a resource, then the logo key trimmed and lower-cased, then
        // url_imagen_b; a key "Boca " contributes "boca". A null logo key throws
        // NullPointerException and aborts the bind.
        String urlEscudo1 = context.getString(R.string.url_imagen_a) + partidos.get(position).getLogoLocal().trim().toLowerCase() + context.getString(R.string.url_imagen_b);
        String urlEscudo2 = context.getString(R.string.url_imagen_a) + partidos.get(position).getLogoVisitante().trim().toLowerCase() + context.getString(R.string.url_imagen_b);
        Picasso.with(context)
                .load(urlEscudo1)
                .into(holder.escudo1,
                        new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }
                            @Override
                            public void onError() {
                                // On failure the holder's crest shows ic_bandera.
                                holder.escudo1.setImageDrawable(context.getDrawable(R.drawable.ic_bandera));
                            }
                        });

        Picasso.with(context)
                .load(urlEscudo2)
                .into(holder.escudo2,
                        new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }
                            @Override
                            public void onError() {
                                holder.escudo2.setImageDrawable(context.getDrawable(R.drawable.ic_bandera));
                            }
                        });

        // Upper-casing makes a null team name throw before the scores are bound.
        holder.torneo.setText(partidos.get(position).getCompeticion());
        holder.equipo1.setText(partidos.get(position).getEquipoLocal().toUpperCase());
        holder.equipo2.setText(partidos.get(position).getEquipoVisitante().toUpperCase());

        // The scores are cleared before the checks, so a holder reused from a finished match shows
        // no old goals.
        holder.resultado1.setText("");
        holder.resultado2.setText("");
        // Goals show only when isResultadoFinal is true and the value is non-null; otherwise the
        // cleared text stays.
        if ((partidos.get(position).getGolesLocal() != null && partidos.get(position).isResultadoFinal() )) {
            holder.resultado1.setText(partidos.get(position).getGolesLocal());
        }
        if ((partidos.get(position).getGolesVisitante() != null && partidos.get(position).isResultadoFinal() )) {
            holder.resultado2.setText(partidos.get(position).getGolesVisitante());
        }

        // Exactly one of fechaHora and intermedio is visible. GONE removes the other from layout,
        // so the two share one slot. Date and hour text are set only for matches that are not
        // final.
        if (!partidos.get(position).isResultadoFinal()) {
            holder.fecha.setText(partidos.get(position).getFecha());
            holder.hora.setText(partidos.get(position).getHora());
            holder.fechaHora.setVisibility(View.VISIBLE);
            holder.intermedio.setVisibility(View.GONE);
        } else {
            holder.intermedio.setVisibility(View.VISIBLE);
            holder.fechaHora.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return partidos.size();
    }

    /**
     * Holds the eleven views of one wide item, looked up once here and reused on every bind of the
     * holder.
     */
    class MyViewHolder  extends RecyclerView.ViewHolder{
        TextView torneo;
        ImageView escudo1;
        TextView resultado1;
        ImageView escudo2;
        TextView resultado2;
        TextView fecha;
        TextView hora;
        TextView intermedio;
        LinearLayout fechaHora;
        TextView equipo1;
        TextView equipo2;

        public MyViewHolder(View itemView){
            super(itemView);
            torneo = itemView.findViewById(R.id.torneo);
            escudo1 = itemView.findViewById(R.id.escudo1);
            resultado1 = itemView.findViewById(R.id.resultado1);
            escudo2 = itemView.findViewById(R.id.escudo2);
            resultado2 = itemView.findViewById(R.id.resultado2);
            fecha = itemView.findViewById(R.id.fecha);
            hora = itemView.findViewById(R.id.hora);
            intermedio = itemView.findViewById(R.id.intermedio);
            fechaHora = itemView.findViewById(R.id.fechaHora);
            equipo1 = itemView.findViewById(R.id.equipo1);
            equipo2 = itemView.findViewById(R.id.equipo2);
        }
    }
}
