/*
 * Defines a preference entry that, when tapped, fetches a JSON version record and reports the
 * result. Tapping starts the update AsyncTask: onPreExecute shows a non-cancelable progress
 * dialog, doInBackground downloads and parses the version off the UI thread, and onPostExecute
 * dismisses the dialog and shows an error, a toast or a download prompt. The string "?" marks
 * failure between the background and result steps.
 */
package com.torvonex.ekranlar;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.preference.Preference;
import android.text.Html;
import android.util.AttributeSet;

import com.torvonex.AeroWitter;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;

import org.json.JSONObject;

public class GuncelleKontrol extends Preference implements Preference.OnPreferenceClickListener {
    public static final int DIALOG_ID_UPDATE_CONNECTING = 3;
    public static final int DIALOG_ID_UPDATE_RESULT = 4;
    /**
     * Set in onPostExecute, only when a newer-looking version arrives, to that version with dots
     * removed; for example "3.2" becomes "32". Starts as "?".
     */
    public String LastVer = "?";

    public GuncelleKontrol(Context context) {
        super(context);
        setOnPreferenceClickListener(this);
    }

    public GuncelleKontrol(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreferenceClickListener(this);
    }

    public GuncelleKontrol(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnPreferenceClickListener(this);
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A fresh task on each tap, since an AsyncTask instance can be executed only once; false
        // leaves the click to normal Preference handling.
        new update().execute();
        return false;
    }

    public class update extends AsyncTask<String,String,String> {
        ProgressDialog progDlg;
        @Override
        protected String doInBackground(String... progress) {
            // Stays "?" if the connection, read or parse fails, which onPostExecute treats as the
            // error case.
            String ret = "?";
            DataInputStream dataInput = null;
            try {
                dataInput = new DataInputStream(new URL("http://update.example").openStream());
                String output = "";
                // Appends lines until readLine returns null at end of stream; line breaks are
                // dropped, which JSON parsing tolerates.
                while (true) {
                    String s = dataInput.readLine();
                    if (s != null) {
                        output += s;
                    } else {
                        break;
                    }
                }

                JSONObject json = new JSONObject(output);
                // Expects string fields ver1 and ver2; for example {"ver1":"3","ver2":"2"} gives
                // "3.2". A missing field makes getString throw JSONException, caught below, so ret
                // stays "?".
                ret = json.getString("ver1") +
                        "." +
                        json.getString("ver2");
            } catch (Exception e) {
            } finally {
                // Closed in finally so the stream is released on success and failure alike; an
                // error from close is ignored.
                if (dataInput != null) {
                    try {
                        dataInput.close();
                    } catch (IOException e) {
                    }
                }
            }
            return ret;
        }

        @Override
        protected void onPostExecute(String lVer) {

            try {
                // progDlg was created in onPreExecute, which runs first; an
                // IllegalArgumentException from dismiss is ignored so the result is still shown.
                progDlg.dismiss();
            } catch (IllegalArgumentException e) {
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(true)
                    .setTitle(AeroWitter.getString("aero_guncelle_sorgu_ensonsurum", getContext()));
            if (lVer.equals("?")) {
                builder.setMessage(Html.fromHtml("<font color=\"#a29bfe\">" + AeroWitter.getString("aero_guncelle_sorgu_hata") + "</font>"));
                builder.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (lVer.equals(AeroWitter.AeroWitter_2)) {
                AeroWitter.ShowToast(AeroWitter.getString("aero_guncelle_sorgu_guncel", getContext()), getContext());
            } else {
                LastVer = lVer.replace(".", "");
                builder.setMessage(Html.fromHtml("<font color=\"#a29bfe\">" + AeroWitter.getString("aero_guncelle_sorgu_guncelle") + "</font>"));
                builder.setNegativeButton(android.R.string.cancel, new GuncelleIptalDinleyici());
                builder.setPositiveButton(AeroWitter.getString("aero_guncelle_sorgu_indir", getContext()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        AeroWitter.ActionView("https://download.example", getContext());
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }

        @Override
        protected void onPreExecute() {
            {
                progDlg = new ProgressDialog(getContext());
                progDlg.setMessage(AeroWitter.getString("aero_guncelle_sorgu_baglaniliyor", getContext()));
                // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
                progDlg.setCancelable(false);
                progDlg.show();
            }
        }
    }
}
