/*
 * Fetches one tweet's JSON on a background thread and turns it into a media dialog or an error
 * dialog on the UI thread. onPreExecute shows a spinner, doInBackground reads the tweet id from
 * the first parameter element and parses the body returned by AeroWitter.fetchUrl, and
 * onPostExecute checks the result. If there is media, it builds a summary object with type, id,
 * media list and user screen name for AeroWitter.showMediaDialog. The spinner field is set in
 * onPreExecute and cancelled at the end of every branch of onPostExecute, so the task has to be
 * started through execute for that field to exist.
 */
package com.torvonex;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AeroWitterSenkronizasyon extends AsyncTask {

    /**
     * Held weakly so the task does not keep the context alive; get() can then return null, and
     * that null is passed as is to the dialog helpers.
     */
    public WeakReference<Context> contextRef;
    public WeakReference<View> viewRef;
    /**
     * Assigned only in onPreExecute; cancelProgressDialog dereferences it, so it must not run
     * before the task has started.
     */
    public ProgressDialog progressDialog;

    public AeroWitterSenkronizasyon(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Each exit of onPostExecute ends with this call, so the spinner closes whether a dialog, an
     * error or nothing is shown.
     */
    public final void cancelProgressDialog(boolean isIndirmelerActivity) {
        progressDialog.cancel();
    }

    @Override
    public Object doInBackground(Object[] oTweet) {
        JSONObject response = null;
        // The cast requires the array handed to execute to be a String[], and only element 0 is
        // read.
        String[] tweetIds = (String[]) oTweet;
        try {
            String tweet_id = tweetIds[0];
            String responseString = AeroWitter.fetchUrl("https://api.twitter.com/1.1/statuses/show.json?tweet_mode=extended&id=" + tweet_id);
            response = new JSONObject(responseString);
        } catch (Exception e) {
            // Any failure in the fetch or in parsing the body as a JSON object is logged and
            // becomes a null result, which onPostExecute reports with the generic error dialog.
            Log.e("UD:error", e.toString());
            response = null;
            e.toString();
        }
        return response;
    }

    @Override
    public void onPostExecute(Object result) {
        JSONObject data = (JSONObject) result;

        super.onPostExecute(data);

        if (data == null) {
            AeroWitter.showMessageDialog(contextRef.get(), AeroWitter.getString("aero_indirmeler_hata"), AeroWitter.getString("aero_indirmeler_hata_1"));
        } else if (data.has("errors")) {

            // Only the first error's message is shown. One known message text is replaced by a
            // localized string, and any other text is shown verbatim after a localized prefix.
            String msg = data.optJSONArray("errors").optJSONObject(0).optString("message");
            if (msg.equals("Sorry, you are not authorized to see this status."))
                msg = AeroWitter.getString("aero_indirmeler_hata_2");

            AeroWitter.showMessageDialog(contextRef.get(), AeroWitter.getString("aero_indirmeler_hata"), (AeroWitter.getString("aero_indirmeler_hata_6") + msg));
        } else {
            // The media kind is taken from the first media entry only. Photo, video and
            // animated_gif each build their own list; any other type closes the spinner without a
            // dialog, and a response without extended_entities gets an error dialog.
            if (data.has("extended_entities")) {
                String type = data.optJSONObject("extended_entities").optJSONArray("media").optJSONObject(0).optString("type");

                if (type.equals("photo")) {
                    JSONArray mediaArray = data.optJSONObject("extended_entities").optJSONArray("media");

                    // One entry per media item, in response order, holding the URL, the width and
                    // height of the large size, and an extension.
                    final ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
                    for (int i = 0; i < mediaArray.length(); i++) {

                        JSONObject imageSize = new JSONObject();

                        try {
                            // The extension comes from the URL text: ".mp4" wins, then ".png",
                            // else "jpg"; for example ".../abc.png" gives "png" and ".../abc.jpg"
                            // gives "jpg".
                            imageSize.put("url", mediaArray.optJSONObject(i).optString("media_url_https")).
                                    put("w", mediaArray.optJSONObject(i).optJSONObject("sizes").optJSONObject("large").optInt("w")).
                                    put("h", mediaArray.optJSONObject(i).optJSONObject("sizes").optJSONObject("large").optInt("h")).
                                    put("ext", mediaArray.optJSONObject(i).optString("media_url_https").contains(".mp4") ? "mp4" : mediaArray.optJSONObject(i).optString("media_url_https").contains(".png") ? "png" : "jpg" );

                        } catch (JSONException e) {
                        }
                        // The entry is added even if a put threw, so it can hold only the keys set
                        // before the failure.
                        jsonValues.add(imageSize);
                    }

                    JSONObject resultBValue = new JSONObject();
                    JSONArray resultBValueMediaArray = new JSONArray(jsonValues);
                    try {
                        resultBValue.put("type", "photo").
                                put("id", data.optString("id_str")).
                                put("media", resultBValueMediaArray).
                                put("user", data.optJSONObject("user").optString("screen_name"));
                    } catch (JSONException e) {
                    }
                    AeroWitter.showMediaDialog(contextRef.get(), AeroWitter.getString("aero_indirmeler_fotograf_1"), resultBValue);
                } else if (type.equals("video")) {
                    // For a video the candidates are the variants of the first media entry.
                    JSONArray varlist = data.optJSONObject("extended_entities").optJSONArray("media").optJSONObject(0).optJSONObject("video_info").optJSONArray("variants");

                    final ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
                    for (int i = 0; i < varlist.length(); i++) {

                        // Variants with content_type application/x-mpegURL are skipped; the rest
                        // are kept only if a size can be read from their URL.
                        if (!varlist.optJSONObject(i).optString("content_type").equals("application/x-mpegURL")) {
                            JSONObject imageSize = new JSONObject();
                            String url = varlist.optJSONObject(i).optString("url");
                            LinkedHashMap<String, Integer> params = new LinkedHashMap<>();

                            // The variant URL carries the resolution as ".../vid/WIDTHxHEIGHT/..."
                            try {
                                // Trace: for ".../vid/1280x720/abc.mp4" the start is just past
                                // "/vid/", the end is the next "/", giving "1280x720"; splitting
                                // at "x" yields w 1280 and h 720. When that segment cannot be
                                // parsed, the RuntimeException from substring or parseInt skips
                                // the variant via continue.
                                url = url.substring(url.indexOf("/vid/") + 5, url.indexOf("/", (url.indexOf("/vid/") + 5)));

                                params.put("w", Integer.parseInt(url.substring(0, url.indexOf("x"))));
                                params.put("h", Integer.parseInt(url.substring(url.indexOf("x") + 1)));
                            } catch (RuntimeException e) {
                                Log.e("UD:error", e.toString());
                                continue;
                            }

                            try {
                                imageSize.put("url", varlist.optJSONObject(i).optString("url")).
                                        put("w", params.get("w")).
                                        put("h", params.get("h")).
                                        put("ext", varlist.optJSONObject(i).optString("url").contains(".mp4") ? "mp4" : varlist.optJSONObject(i).optString("url").contains(".png") ? "png" : "jpg");

                            } catch (JSONException ignored) {
                            }
                            jsonValues.add(imageSize);
                        }
                    }

                    // Sorted by height, tallest first: rhs minus lhs gives descending order, so
                    // heights 360 and 720 end up as 720, 360. If an entry lacks h, an error dialog
                    // is shown and the pair counts as equal.
                    Collections.sort(jsonValues, (lhs, rhs) -> {
                        try {
                            return rhs.getInt("h") -
                                    lhs.getInt("h");
                        } catch (Exception e) {
                            AeroWitter.showMessageDialog(contextRef.get(), AeroWitter.getString("aero_indirmeler_hata"), (AeroWitter.getString("aero_indirmeler_hata_4") + e.toString()));
                        }
                        return 0;
                    });

                    JSONObject resultBValue = new JSONObject();
                    try {
                        resultBValue.put("type", "video").
                                put("id", data.optString("id_str")).
                                put("media", new JSONArray(jsonValues)).
                                put("user", data.optJSONObject("user").optString("screen_name"));
                    } catch (JSONException e) {
                    }
                    AeroWitter.showMediaDialog(contextRef.get(), AeroWitter.getString("aero_indirmeler_video"), resultBValue);
                } else if (type.equals("animated_gif")) {
                    // For an animated GIF only the first variant is used; its size comes from the
                    // media's large size, and the extension is fixed to mp4.
                    JSONArray varlist = data.optJSONObject("extended_entities").optJSONArray("media").optJSONObject(0).optJSONObject("video_info").optJSONArray("variants");

                    final ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();

                    JSONObject imageSize = new JSONObject();
                    try {
                        imageSize.put("url", varlist.optJSONObject(0).optString("url")).
                                put("w", data.optJSONObject("extended_entities").optJSONArray("media").optJSONObject(0).optJSONObject("sizes").optJSONObject("large").optInt("w")).
                                put("h", data.optJSONObject("extended_entities").optJSONArray("media").optJSONObject(0).optJSONObject("sizes").optJSONObject("large").optInt("h")).
                                put("ext", "mp4");

                    } catch (JSONException ignored) {
                    }
                    jsonValues.add(imageSize);

                    JSONObject resultBValue = new JSONObject();
                    try {
                        // Reported as type "video", so showMediaDialog receives the same shape as
                        // for real videos.
                        resultBValue.putOpt("type", "video").
                                put("id", data.optString("id_str")).
                                put("media", new JSONArray(jsonValues)).
                                put("user", data.optJSONObject("user").optString("screen_name"));
                    } catch (JSONException e) {
                    }
                    AeroWitter.showMediaDialog(contextRef.get(), AeroWitter.getString("aero_indirmeler_video"), resultBValue);
                } else {
                    // Unknown media types close the spinner and return without any message.
                    cancelProgressDialog(false);
                    return;
                }
                // Returning here keeps the shared cancel at the end of the method from running a
                // second time.
                cancelProgressDialog(false);
                return;
            } else {
                // A tweet without extended_entities has no downloadable media, so a localized
                // error is shown.
                AeroWitter.showMessageDialog(contextRef.get(), AeroWitter.getString("aero_indirmeler_hata"), AeroWitter.getString("aero_indirmeler_hata_3"));
            }
        }
        cancelProgressDialog(false);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Built on the UI thread before the background work starts, using whatever the weak
        // reference currently holds.
        progressDialog = new ProgressDialog(contextRef.get());
        progressDialog.setMessage(AeroWitter.getString("signup_progress_wait"));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }
}
