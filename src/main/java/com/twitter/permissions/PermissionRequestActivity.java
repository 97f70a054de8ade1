package com.twitter.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.ArgsDecoder;
import unnamed.PermissionRequest;

/**
 * The screen that asks Android for the permissions of its {@link PermissionRequest}, showing why while
 * Android asks, and ends with a {@link PermissionContentViewResult} of those granted and those denied.
 */
public class PermissionRequestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionRequest request = ArgsDecoder.decode(getIntent().getExtras(), PermissionRequest.class);
        if (request == null) {
            finish();
            return;
        }
        TextView rationale = new TextView(this);
        rationale.setText(request.getRationale());
        setContentView(rationale);
        // A screen made again (a rotation) waits for the answer to the request already made.
        if (savedInstanceState == null) {
            requestPermissions(request.getPermissions().toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request answers with no permissions: each asked for counts as denied.
        Set<String> granted = new LinkedHashSet<>();
        Set<String> denied = new LinkedHashSet<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (permissions.length == 0) {
            denied.addAll(ArgsDecoder.decode(getIntent().getExtras(), PermissionRequest.class).getPermissions());
        }
        setResult(RESULT_OK, new Intent().putExtras(ArgsDecoder.toBundle(new PermissionContentViewResult(granted, denied))));
        finish();
    }
}
