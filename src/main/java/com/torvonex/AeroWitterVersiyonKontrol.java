/*
 * Checks for a newer build on a background thread and, when one exists, offers it in a dialog.
 * doInBackground reads one line of JSON, compares its two version numbers with
 * AeroWitterVersiyonInt's, and returns the ver3 text as the message. It also saves the download
 * link in a field. onPostExecute runs on the UI thread after that, so downloadLink is already set
 * when the button reads it.
 */
package com.torvonex;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class AeroWitterVersiyonKontrol extends AsyncTask<Void, Void, String> {

    /**
     * Must be an Activity, because onPostExecute casts it to check isFinishing.
     */
    Context context;
    private int version;
    private String downloadLink;

    AeroWitterVersiyonKontrol(Context context) {
        this.context = context;
    }

    @Override
    public String doInBackground(Void... v) {
        try {
            URL url = new URL(AeroWitter.R("aHR0cDovL3VwZGF0ZS5hZXJvd2l0dGVyLmNvbS9iaWxkaXJpbQ=="));
            URLConnection connection = url.openConnection();
            connection.connect();

            InputStream input = url.openStream();
            InputStreamReader isr = new InputStreamReader(input);
            BufferedReader reader = new BufferedReader(isr);
            String liner;
            // Only the first line of the response is read, so the whole JSON object has to fit on
            // it.
            try {
                liner = reader.readLine();
            } finally {
                reader.close();
            }
            if (liner == null) {
                return null;
            }
            JSONObject json = new JSONObject(liner);
            int ver1 = json.getInt("ver1");
            int ver2 = json.getInt("ver2");
            downloadLink = json.getString("dli");
            String ver3 = json.getString("ver3");

            // Each number is compared on its own. With local 3 and 5, a remote 3 and 6 returns
            // ver3, and so does a remote 2 and 9.
            if (AeroWitterVersiyonInt.version1 < ver1 || AeroWitterVersiyonInt.version2 < ver2) {
                return ver3;
            }

        } catch (JSONException | IOException e) {
            // Network and parse failures fall through to null, which onPostExecute treats as no
            // update.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(String param) {
        // Null means no update or an error. The isFinishing check avoids building a dialog on a
        // closing Activity.
        if ((param != null) && !((Activity) context).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.getContext();
            builder.setTitle(AeroWitter.getString("aero_guncelle_sorgu_yeniguncelleme"));
            builder.setMessage(param);
            builder.setPositiveButton(AeroWitter.getString("aero_guncelle_sorgu_indir"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)));
                }
            });
            builder.setNegativeButton(AeroWitter.getString("close"), null);
            builder.create().show();

        }

    }
}
