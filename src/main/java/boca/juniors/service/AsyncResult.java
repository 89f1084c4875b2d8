package boca.juniors.service;

import org.json.JSONObject;

/**
 * Receives the JSON object that DownloadWebpageTask cut out of a downloaded page.
 */
public interface AsyncResult {

    void onResult(JSONObject object);
}
