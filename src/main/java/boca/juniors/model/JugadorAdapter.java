/*
 * A RecyclerView adapter that shows each Jugador's name and photo in a recycler_jugador item.
 * Tapping the photo passes that player to the Openable callback given at construction. The photo
 * loads with Picasso; a blank image path clears the view instead.
 */
package boca.juniors.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import boca.juniors.R;
import boca.juniors.service.Openable;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JugadorAdapter extends RecyclerView.Adapter<JugadorAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Jugador> jugadores;
    /**
     * Receives the tapped Jugador through open.
     */
    Openable callback;

    public JugadorAdapter(Context context, ArrayList<Jugador> jugadores, Openable callback){
        inflater = LayoutInflater.from(context);
        this.jugadores = jugadores;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = inflater.inflate(R.layout.recycler_jugador, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Any exception from the image step is swallowed, so the name and click listener below are
        // still set.
        try {
            // With a null or empty image path, no load is started and the ImageView is cleared,
            // so a recycled holder shows no other player's photo.
            if (jugadores.get(position).getImagen() != null && !jugadores.get(position).getImagen().equals("")) {
                Picasso.with(context)
                        .load(jugadores.get(position).getImagen())
                        .into(holder.imagen,
                                new Callback() {
                                    // Both callbacks are empty, so a failed load leaves whatever
                                    // Picasso put in the view.
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
            } else {
                Picasso.with(context).cancelRequest(holder.imagen);
                holder.imagen.setImageDrawable(null);
            }
        } catch (Exception e) {

        }
        holder.nombre.setText(jugadores.get(position).getNombre());
        // A new listener replaces the old one on each bind. It reads jugadores at the bound
        // position when tapped, so the list must still hold the intended player at that index.
        holder.imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.open(jugadores.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return jugadores.size();
    }

    /**
     * Looks up the name and photo views once per inflated item, so binds do not search the layout
     * again.
     */
    class MyViewHolder  extends RecyclerView.ViewHolder{
        TextView nombre;
        ImageView imagen;

        public MyViewHolder(View itemView){
            super(itemView);

            nombre = itemView.findViewById(R.id.jugador_nombre);
            imagen = itemView.findViewById(R.id.jugador_imagen);
        }
    }
}
