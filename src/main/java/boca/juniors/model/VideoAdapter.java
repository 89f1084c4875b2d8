/*
 * Supplies one list row per Video from the recycler_video layout: the title, a thumbnail loaded
 * through Picasso, and a row click that opens a link made from the youtube_link string resource
 * followed by the video's id. Rows are recycled, so each getView call sets the image again and
 * replaces the click listener for the item now shown.
 */
package boca.juniors.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import boca.juniors.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter implements ListAdapter {

    private ArrayList<Video> list = new ArrayList<Video>();
    private Context context;

    public VideoAdapter(Context context, ArrayList<Video> list) {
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
        // The id is the position, so it changes when earlier items are added or removed.
        return pos;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.recycler_video, null);
        }

        RelativeLayout rowLayout = view.findViewById(R.id.row_video);
        ImageView imagen = view.findViewById(R.id.list_image);
        final TextView label = view.findViewById(R.id.texto_row_video);
        label.setText(list.get(position).getTitulo());

        if ((list.get(position).getImagen()
                != null) && (!list.get(position).getImagen().equals(""))) {
            String imageUrl = list.get(position).getImagen().replaceFirst("http://", "https://");
            Picasso.with(context).load(imageUrl).into(imagen, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {

                }
            });

        } else {
            // Cancelling and clearing stop a reused row from showing, or later receiving, an
            // earlier video's thumbnail.
            Picasso.with(context).cancelRequest(imagen);
            imagen.setImageDrawable(null);
        }


        // The listener captures this call's position, and setting it on every bind replaces the
        // one left by the row's previous item.
        rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent
                            = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            context.getString(R.string.youtube_link)
                                    + list.get(position).getId()
                    ));
                    // NEW_TASK lets the viewer start from a non-Activity context. Any failure,
                    // such as no app for the link, is swallowed, so the tap does nothing.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {

                }


            }
        });

        return view;
    }

}
