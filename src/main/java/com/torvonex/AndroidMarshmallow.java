/*
 * An activity without a title bar whose only job is to ask for write access to external storage
 * and pass on the answer. onCreate requests the permission with a fixed request code. For that
 * same code, onRequestPermissionsResult calls AeroWitter.onPermResult on a grant or shows a
 * localized toast otherwise, then finishes the activity.
 */
package com.torvonex;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;

public class AndroidMarshmallow extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Activity ctx = this;
        // Window features have to be requested before any content is set, so this runs first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        try {
            // Looked up reflectively so the call is only made where the platform provides it
            Method method = Activity.class.getMethod("requestPermissions",
                    new Class<?>[]{String[].class, int.class});
            // The request code must match the value checked in onRequestPermissionsResult.
            method.invoke(ctx, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 74565);
        } catch (Exception e) {
            // If the lookup or call fails it is only logged; no result callback follows, so finish
            // is not reached.
            Log.e("AeroWitter", e.getLocalizedMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 74565) {
            // Only the first result is checked, matching the single permission requested; an empty
            // array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AeroWitter.onPermResult();
            } else {
                Toast.makeText(this, AeroWitter.getString("aero_indirmeler_hata_5"), Toast.LENGTH_SHORT).show();
            }
            // Finishes after either outcome, but only for this request code.
            finish();
        }
    }
}
