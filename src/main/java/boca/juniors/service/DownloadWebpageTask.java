/*
 * Fetches one URL with an HTTP GET on a background thread, then, on the main thread, parses an
 * inner JSON object cut from the body and passes it to the AsyncResult callback. doInBackground
 * downloads through downloadUrl and convertStreamToString, and onPostExecute trims and parses the
 * text. The callback runs only when that inner object parses, so download and parse failures end
 * with no call.
 */
package boca.juniors.service;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadWebpageTask extends AsyncTask<String, Void, String> {

    AsyncResult callback = null;

    public DownloadWebpageTask(AsyncResult cb) {
        callback = cb;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Only the first URL is fetched; any further arguments are ignored.
            return downloadUrl(urls[0]);
        } catch (IOException e) {
            // This message contains no '{', so onPostExecute finds no object in it and skips the
            // callback.
            return "Unable to download the requested page.";
        }
    }

    @Override
    protected void onPostExecute(String resultado) {
        // The cut runs from the second '{' up to, but not including, the last '}'. For
        // cb({"a":{"b":1}}) the indexes are 8 and 15, which yields {"b":1}.
        int beginIndex = resultado.indexOf("{", resultado.indexOf("{")+1);
        int endIndex = resultado.lastIndexOf("}");
        if( beginIndex > -1 && endIndex > -1 ){
            String cortado = resultado.substring(beginIndex, endIndex);
            try {
                JSONObject result = new JSONObject(cortado);
                callback.onResult(result);
            } catch (JSONException jsonE) {
                jsonE.printStackTrace();
            }
        }

    }

    private String downloadUrl(String myurl) throws IOException {
        HttpURLConnection conn = null;
        InputStream is = null;

        try {
            URL url = new URL(myurl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            // getResponseCode sends the request. For an error status getInputStream throws
            // IOException, as do timeouts of 15 s to connect or 10 s between reads, and all of
            // these end in the message above.
            conn.getResponseCode();
            is = conn.getInputStream();
            return convertStreamToString(is);
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * Metodo para convertir un InputStream en un String.
     *
     * @param is InputStream con datos a procesar.
     * @return Devuelve un String con la respuesta.
     */
    private String convertStreamToString(InputStream is){
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing \n, so the text always ends in a newline. A read error
                // stops the loop and returns what was read so far.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
