/*
 * Lists videos read from a JSON feed. onCreateView shows a loading panel, sets the toolbar title,
 * loads a banner ad and starts JsonTask with a URL taken from a string resource. JsonTask reads
 * the whole response body as text on a background thread. onPostExecute stores that text in videos
 * and calls showVideos, which hides the panel and fills the list from getListaVideosFromJSON.
 */
package boca.juniors.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import boca.juniors.R;
import boca.juniors.model.Video;
import boca.juniors.model.VideoAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideosFragment extends Fragment {

    View root = null;
    private RelativeLayout loading;

    /**
     * Raw response text; it becomes null when the download fails.
     */
    private String videos = "";
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_videos, container, false);

        // Kept in the field because showVideos finds the list through root after the task
        // finishes.
        this.root = root;

        loading = root.findViewById(R.id.loadingPanel);
        loading.setVisibility(View.VISIBLE);

        ((TextView) getActivity().findViewById(R.id.titulo_toolbar)).setText(getContext().getString(R.string.menu_videos));

        mAdView = root.findViewById(R.id.adViewInicio);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The URL arrives in doInBackground as params[0].
        new JsonTask().execute(getString(R.string.youtube_api));

        return root;
    }

    private class JsonTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    // readLine strips line endings, so each line gets "\n" added back; the text
                    // always ends with a newline.
                    buffer.append(line + "\n");
                }

                return buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after both success and failure. Errors while closing the reader are only
                // printed.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after a caught exception, so onPostExecute receives null.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            videos = result;
            showVideos();
        }

    }

    private void showVideos(){
        try{
            // The panel is hidden before anything else, so it disappears even if building the list
            // throws.
            loading.setVisibility(View.GONE);

            ListView listaVideos = root.findViewById(R.id.listaVideos);

            VideoAdapter adapter = new VideoAdapter(getActivity().getApplicationContext(), getListaVideosFromJSON());

            listaVideos.setAdapter(adapter);
            listaVideos.setVisibility(View.VISIBLE);
        } catch (Exception e){

        }
    }

    /**
     * Expects an object with an "items" array. Each item needs id.videoId, snippet.title and
     * snippet.thumbnails.high.url. An item missing any of them is skipped by the inner catch, and
     * the rest are kept.
     */
    private ArrayList<Video> getListaVideosFromJSON(){

        ArrayList<Video> listaVideos = new ArrayList<>();

        try{
            JSONObject json = new JSONObject(videos);
            JSONArray jsonItems = json.getJSONArray("items");

            for(int i = 0; i< jsonItems.length(); i++){
                try{

                    Video video = new Video();
                    video.setId(jsonItems.getJSONObject(i).getJSONObject("id").getString("videoId"));
                    video.setTitulo(jsonItems.getJSONObject(i).getJSONObject("snippet").getString("title"));
                    video.setImagen(jsonItems.getJSONObject(i).getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("high").getString("url"));

                    // Both &quot; and &#39; become a single quote. Other HTML entities stay as
                    // they are.
                    if(video.getTitulo() != null)
                        video.setTitulo(video.getTitulo().replace("&quot;", "'"));

                    if(video.getTitulo() != null)
                        video.setTitulo(video.getTitulo().replace("&#39;", "'"));

                    listaVideos.add(video);

                }catch (Exception e){

                }
            }

        } catch (Exception e){
            // Both branches give an empty list. The outer catch can only be reached from parsing
            // or the "items" lookup, and both come before any video is added.
            if(getActivity() != null){
                return new ArrayList<>();
            }
        }

        return listaVideos;
    }
}
