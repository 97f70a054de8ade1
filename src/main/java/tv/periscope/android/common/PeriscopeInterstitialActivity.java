/*
 * Shows a terms screen and reports the user's choice to the calling activity as a result code.
 * onCreate gives TosView three link handlers and wires continue and close buttons. Continue ends
 * through finishWithResult with code 3310 and a link intent. Close or back ends through
 * onBackPressed with code 3309 and no data.
 */
package tv.periscope.android.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import tv.periscope.android.view.TosView;

import unnamed.ColorRes2;
import unnamed.ViewIds3;
import unnamed.LayoutIds19;
import unnamed.IntersectionsStrings;

public class PeriscopeInterstitialActivity extends AppCompatActivity {

    private void openSupportLink(View view) {
        // Each link handler reads its address from a string resource when clicked and sends a
        // generic VIEW intent, so whatever app handles the URI opens it.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(IntersectionsStrings.U1))));
    }

    private void openPolicyLink(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(IntersectionsStrings.K0))));
    }

    private void onContinueClicked(View view) {
        finishWithResult();
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    // Hands the broadcast link from the intent (or the default one) back to the caller.
    private void finishWithResult() {
        Uri uri = Uri.parse("https://share.example/g97c");
        // Both checks are needed: getIntent() can be null, and a missing extra keeps the fallback
        // rather than returning a null data URI.
        if (getIntent() != null && getIntent().getParcelableExtra("create_broadcast") != null) {
            uri = (Uri) getIntent().getParcelableExtra("create_broadcast");
        }
        setResult(3310, new Intent("android.intent.action.VIEW", uri));
        finish();
    }

    private void openLearnMore(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(IntersectionsStrings.A3))));
    }

    @Override
    public void onBackPressed() {
        // Setting the result before calling super makes both the back key and the close button
        // report 3309 instead of the default canceled result.
        setResult(3309);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds19.B);
        ((TosView) findViewById(ViewIds3.VIEW_ID_Q1)).setTerms(IntersectionsStrings.H1, ColorRes2.i, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PeriscopeInterstitialActivity.this.openLearnMore(view);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PeriscopeInterstitialActivity.this.openSupportLink(view);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PeriscopeInterstitialActivity.this.openPolicyLink(view);
            }
        });
        findViewById(ViewIds3.VIEW_ID_LOWER_S0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PeriscopeInterstitialActivity.this.onContinueClicked(view);
            }
        });
        findViewById(ViewIds3.VIEW_ID_C).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PeriscopeInterstitialActivity.this.onCloseClicked(view);
            }
        });
    }
}
