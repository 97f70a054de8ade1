/*
 * Reads an attribution link from the activity's launching intent and sends it to the server as an
 * Open tracking request while a cancelable progress dialog is shown. Any deeplink the server
 * returns is handed to the user-settings source. attributeLink drives the flow: it builds the
 * request input through TrackingEvent and AttributionRequest.Builder, runs it through
 * TopicsFetcher, and routes thrown errors to handleError and results to handleResponse.
 * handleResponse reports whether a link was captured through ResultCallback, and startAttribution
 * runs the same flow while ignoring that outcome.
 */
package com.twitter.analytics.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.twitter.model.json.tracking.JsonAttributionRequestInput;
import com.twitter.util.user.UserIdentifier;

import unnamed.AttributionRequestFactory;
import unnamed.AttributionRequestResponse;
import unnamed.EntityList;
import unnamed.ErrorReport;
import unnamed.ErrorReporter3;
import unnamed.ProgressDialogFragment;
import unnamed.RequestResponse;
import unnamed.StringUtilsKt;
import unnamed.TopicsFetcher;
import unnamed.TweetDetailSource;
import unnamed.ValueSource2;
import unnamed.ThemeStyleIds;

public class AttributionLinkHandler {
    private final FragmentActivity activity;
    private final TweetDetailSource userSettings;
    private final Context context;
    private final TrackingEvent trackingEvent;
    private final ValueSource2 requestFactory;

    public AttributionLinkHandler(
            FragmentActivity activity,
            TrackingEvent trackingEvent,
            TweetDetailSource userSettings,
            ValueSource2 requestFactory
    ) {
        this.activity = activity;
        this.userSettings = userSettings;
        context = activity.getApplicationContext();
        this.trackingEvent = trackingEvent;
        this.requestFactory = requestFactory;
    }

    public interface ResultCallback {
        void onResult(boolean capturedLink);
    }

    public void startAttribution() {
        // Same flow as attributeLink, but the boolean result is dropped by the empty discard
        // method.
        attributeLink(capturedLink -> discard(capturedLink));
    }

    @SuppressLint("CheckResult")
    public void attributeLink(ResultCallback callback) {
        ProgressDialogFragment progressDialog;
        Intent intent = activity.getIntent();
        String attributionLink = intent.getStringExtra("attribution_link");
        // Removing the extra means a second call on the same intent finds no link and reports
        // false instead of sending the request again.
        intent.removeExtra("attribution_link");
        if (StringUtilsKt.isNotEmpty(attributionLink)) {
            progressDialog = createProgressDialog();
            JsonAttributionRequestInput input = trackingEvent.buildAttributionRequestInput(TrackingEvent.Action.Open,
                    new AttributionRequest.Builder().setAttributionLink(attributionLink).build2());
            new TopicsFetcher<>(UserIdentifier.getCurrent(), new AttributionRequestFactory(context, requestFactory))
                    .request(input)
                    .recover(error -> handleError(progressDialog, error))
                    .subscribe(response -> handleResponse(callback, progressDialog, response));
        } else {
            // Without a link, no dialog is shown and no request is made; the callback gets false
            // before this method returns.
            callback.onResult(false);
        }
    }

    /**
     * Protected so a subclass can supply a different dialog; the instance returned is the one both
     * handlers dismiss.
     */
    protected ProgressDialogFragment createProgressDialog() {
        ProgressDialogFragment progressDialog = ProgressDialogFragment
                .newInstance(ThemeStyleIds.themeStyleRes);
        progressDialog.setCancelable(true);
        progressDialog.show(activity.getSupportFragmentManager(), null);
        return progressDialog;
    }


    /**
     * The callback gets true only for a successful response whose deeplink is non-empty, and that
     * deeplink is passed to handleDeeplink first; the dialog is dismissed after the callback runs.
     */
    private void handleResponse(ResultCallback callback, ProgressDialogFragment progressDialog, RequestResponse response) throws Exception {
        if (response.isSuccess()) {
            String deeplink = ((AttributionRequestResponse) response.getValue()).deeplink;
            if (StringUtilsKt.isNotEmpty(deeplink)) {
                userSettings.handleDeeplink(deeplink);
                callback.onResult(true);
            } else {
                callback.onResult(false);
            }
        } else {
            // A server-side failure is logged with the error entity list's text attached as the
            // "Server error" extra.
            ErrorReporter3.logReport(new ErrorReport(new ApiException(Status.m0))
                    .addExtra("Server error", ((EntityList) response.getError()).toString()));
            callback.onResult(false);
        }
        progressDialog.dismiss();
    }

    private static RequestResponse handleError(ProgressDialogFragment progressDialog, Throwable t) throws Exception {
        ErrorReporter3.logException(t);
        progressDialog.dismiss();
        return RequestResponse.error(EntityList.EMPTY);
    }

    private static void discard(boolean capturedLink) {

    }
}
