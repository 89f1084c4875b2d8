/*
 * Shows the squad. onCreateView inflates the screen, sets the toolbar title, loads a banner ad and
 * starts readPlantel, which downloads a JSON feed and hands it to processJson. processJson turns
 * each row into a Jugador and keeps only the rows flagged as listed in jugadores. It then hides
 * the loading panel and shows the players in a three-column grid through JugadorAdapter. The
 * adapter gets this fragment as its Openable, and open builds a detail dialog for one player with
 * images, number and social links. calculateAge turns a parsed birth date into the age text stored
 * on each player.
 */
package boca.juniors.ui.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import boca.juniors.R;
import boca.juniors.model.Jugador;
import boca.juniors.model.JugadorAdapter;
import boca.juniors.service.AsyncResult;
import boca.juniors.service.DownloadWebpageTask;
import boca.juniors.service.Openable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlantelFragment extends Fragment implements Openable {


    /**
     * Holds the detail dialog most recently built by open; each call to open replaces it with a
     * new Dialog.
     */
    Dialog dialog;
    /**
     * Collects the listed players parsed by processJson and is handed to the adapter. Each
     * completed download starts it anew, so coming back to the screen lists every player once.
     */
    ArrayList<Jugador> jugadores = new ArrayList<>();
    private RecyclerView recyclerView;
    private JugadorAdapter adapter;
    private RelativeLayout loading;

    private AdView mAdView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_plantel, container, false);

        // The panel stays visible until processJson has built the grid; if reading the top-level
        // "rows" array fails, it is never hidden.
        loading = root.findViewById(R.id.loadingPanel);
        loading.setVisibility(View.VISIBLE);

        ((TextView) getActivity().findViewById(R.id.titulo_toolbar)).setText(getContext().getString(R.string.menu_plantel));

        mAdView = root.findViewById(R.id.adViewInicio);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = root.findViewById(R.id.plantel_recycler);

        // Started last, after loading and recyclerView, which the callback's processJson uses,
        // have been assigned.
        readPlantel();

        return root;
    }

    /**
     * Downloads the squad feed from the URL in R.string.url_plantel and passes the resulting
     * JSONObject to processJson through the AsyncResult callback.
     */
    private void readPlantel() {
        DownloadWebpageTask task = new DownloadWebpageTask(new AsyncResult() {

            @Override
            public void onResult(JSONObject object) {
                processJson(object);
            }

        });
        task.execute(new String[]{getString(R.string.url_plantel)});
    }

    private void processJson(JSONObject jsonObject) {
        try {
            // Expects a "rows" array with one entry per player, each holding a "c" array of cells
            // whose value sits under "v". The cell index decides the field: 0 listed flag, 1 name,
            // 2 number, 3 position, 4 birth date, 5 image, 6 Instagram, 7 team, 8 country, 9 flag,
            // 10 Twitter.
            JSONArray jsonArray = jsonObject.getJSONArray("rows");
            jugadores = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // A failure anywhere in this row, such as a missing "c" array or first cell, skips
                // only this player and moves on to the next row.
                try {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    JSONArray celdas = obj.getJSONArray("c");
                    Jugador jugador = new Jugador();
                    // Each field has its own try, so a missing or mistyped cell leaves just that
                    // field unset while the rest of the player is still filled.
                    try {
                        jugador.setNombre(celdas.getJSONObject(1).getString("v"));
                    } catch (Exception e) {

                    }
                    try {
                        // The cell is read as an int and turned into text, so a value of 10
                        // becomes "10". A value that cannot be read as an int leaves the number
                        // unset, and open then hides it.
                        jugador.setNumero(String.valueOf(celdas.getJSONObject(2).getInt("v")));
                    } catch (Exception e) {

                    }
                    try {
                        jugador.setPosicion(celdas.getJSONObject(3).getString("v"));
                    } catch (Exception e) {

                    }
                    try {
                        // The birth date must be in day/month/year form, such as "05/11/1998"; a
                        // parse failure leaves the age unset.
                        String fecha = celdas.getJSONObject(4).getString("v");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date nacimiento = sdf.parse(fecha);
                        jugador.setEdad(calculateAge(nacimiento));

                    } catch (Exception e) {

                    }
                    try {
                        jugador.setImagen(celdas.getJSONObject(5).getString("v"));
                    } catch (Exception e) {

                    }

                    try {
                        jugador.setInstagram(celdas.getJSONObject(6).getString("v"));
                    } catch (Exception e) {

                    }

                    try {
                        jugador.setEquipo(celdas.getJSONObject(7).getString("v"));
                    } catch (Exception e) {

                    }

                    try {
                        jugador.setPais(celdas.getJSONObject(8).getString("v"));
                    } catch (Exception e) {

                    }

                    try {
                        jugador.setBandera(celdas.getJSONObject(9).getString("v"));
                    } catch (Exception e) {

                    }

                    try {
                        jugador.setTwitter(celdas.getJSONObject(10).getString("v"));
                    } catch (Exception e) {

                    }

                    // The first column marks whether the player is listed
                    if (celdas.getJSONObject(0).getString("v").equals("si")) {
                        // The comparison is exact and case-sensitive, so any other value, such as
                        // "Si", leaves the player out. Because the check runs after every field is
                        // filled, unlisted rows are fully parsed and then dropped.
                        jugadores.add(jugador);
                    }


                } catch (Exception e) {

                }

            }
            // Reached only when the "rows" array was read. The layout manager and adapter are
            // attached once, after every row has been processed.
            int mNoOfColumns = 3;
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), mNoOfColumns);
            recyclerView.setLayoutManager(mLayoutManager);
            loading.setVisibility(View.GONE);
            // Gives the adapter this fragment as its Openable, the interface through which open
            // receives a Jugador.
            adapter = new JugadorAdapter(getActivity().getApplicationContext(), jugadores, this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new dialog from layout_jugador_detalle for one player, fills it from the Jugador's
     * fields and shows it. Any exception thrown before dialog.show() means no dialog appears.
     */
    @Override
    public void open(final Jugador jugador) {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.layout_jugador_detalle);
        try {
            ImageView imagenJugador = dialog.findViewById(R.id.detalle_jugador_imagen);
            try {
                // An image is requested only for a non-null, non-empty URL. The Picasso callbacks
                // do nothing, so a failed load leaves the ImageView as the layout defines it.
                if (jugador.getImagen() != null && !jugador.getImagen().equals(""))
                    Picasso.with(getContext()).load(jugador.getImagen()).into(imagenJugador, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
            } catch (Exception e) {

            }


            try {
                ImageView imagenBandera = dialog.findViewById(R.id.detalle_jugador_bandera);
                // The flag follows the same rule as the player image: it is loaded only when its
                // URL is non-empty.
                if (jugador.getBandera() != null && !jugador.getBandera().equals(""))
                    Picasso.with(getContext()).load(jugador.getBandera()).into(imagenBandera, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
            } catch (Exception e) {

            }

            TextView nombre = dialog.findViewById(R.id.detalle_jugador_nombre);
            nombre.setText(jugador.getNombre());

            TextView edad = dialog.findViewById(R.id.detalle_jugador_edad);
            edad.setText(jugador.getEdad());

            TextView posicion = dialog.findViewById(R.id.detalle_jugador_posicion);
            posicion.setText(jugador.getPosicion());

            TextView numero = dialog.findViewById(R.id.detalle_jugador_numero);
            // INVISIBLE rather than GONE keeps the number's space in the layout when the player
            // has none.
            if (jugador.getNumero() == null || jugador.getNumero().equals("")) {
                numero.setVisibility(View.INVISIBLE);
            } else {
                numero.setText(jugador.getNumero());
            }

            TextView pais = dialog.findViewById(R.id.detalle_jugador_pais);
            pais.setText(jugador.getPais());
            try {
                ImageView instagram = dialog.findViewById(R.id.detalle_jugador_instagram);
                // The icon is made visible and clickable only when a link exists; otherwise it
                // keeps whatever visibility the layout gives it.
                if (jugador.getInstagram() != null && !jugador.getInstagram().equals("")) {
                    instagram.setVisibility(View.VISIBLE);
                    instagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Uri uri = Uri.parse(jugador.getInstagram());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                // setPackage restricts the intent to the Instagram app. If that
                                // app is absent, startActivity throws ActivityNotFoundException,
                                // and the catch reopens the same URI without a package so any
                                // handler, such as a browser, can take it.
                                intent.setPackage("com.instagram.android");

                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // Fall back to the browser when the app is not installed
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(jugador.getInstagram())));
                            } catch (Exception e) {

                            }

                        }
                    });
                }
            } catch (Exception e) {

            }

            try {
                ImageView twitter = dialog.findViewById(R.id.detalle_jugador_twitter);
                if (jugador.getTwitter() != null && !jugador.getTwitter().equals("")) {
                    twitter.setVisibility(View.VISIBLE);
                    twitter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Uri uri = Uri.parse(jugador.getTwitter());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                // Same pattern as Instagram: the Twitter app is tried first, then
                                // a package-free ACTION_VIEW intent if that app is not installed.
                                intent.setPackage("com.twitter.android");

                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(jugador.getTwitter())));
                            } catch (Exception e) {

                            }

                        }
                    });
                }
            } catch (Exception e) {

            }

            dialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Returns the whole years between the birth date and the current clock time as text ending in
     * " años". Example: born 15/08/2000, today 10/03/2024. The year difference is 24; the month
     * difference 3 - 8 = -5 is negative, so age becomes 23 and the method returns "23 años".
     */
    private String calculateAge(Date nacimiento) {
        Calendar dob = Calendar.getInstance();
        dob.setTimeInMillis(nacimiento.getTime());
        long millis = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(millis);
        int year1 = now.get(Calendar.YEAR);
        int year2 = dob.get(Calendar.YEAR);
        int age = year1 - year2;
        int month1 = now.get(Calendar.MONTH) + 1;
        int month2 = dob.get(Calendar.MONTH) + 1;
        // Calendar.MONTH is zero-based, hence the +1 on both values, though only their difference
        // is used.
        int realMonth = month1 - month2;

        // Birthday not reached yet this year
        if (realMonth < 0) {
            --age;
            // Months since the last birthday. For the example above, 12 - 8 + 3 = 7, and since day
            // 10 < 15 it becomes 6.
            realMonth = 12 - month2 + month1;
            if (now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))
                realMonth--;
        } else if ((realMonth == 0) && (now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            // Same month, but the birthday's day has not been reached yet. Born 20/03/2000, today
            // 10/03/2024: the age is 24 - 1 = 23.
            --age;
            realMonth = 11;
        }

        if (now.get(Calendar.DAY_OF_MONTH) > dob.get(Calendar.DAY_OF_MONTH)) {
            int day1 = now.get(Calendar.DAY_OF_MONTH);
            int day2 = dob.get(Calendar.DAY_OF_MONTH);
        } else if (now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            int day1 = now.get(Calendar.DAY_OF_MONTH);
            now.add(Calendar.MONTH, -1);
            int day2 = now.getActualMaximum(Calendar.DAY_OF_MONTH) + dob.get(Calendar.DAY_OF_MONTH);
        } else if (realMonth == 12) {
            ++age;
        }
        return String.valueOf(age) + " años";
    }

}
