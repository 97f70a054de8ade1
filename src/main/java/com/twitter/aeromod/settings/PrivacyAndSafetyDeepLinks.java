/*
 * Static deep-link handlers that return intents for the safety settings screen and for a settings
 * applications page. Each hands its target intent builder to IntentFactory.createUserIntent as a
 * lambda, so the target intent is built only when that factory calls the supplier. Neither reads
 * its Bundle argument.
 */
package com.twitter.aeromod.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.DeepLinkRequest;
import unnamed.DvProvider;
import unnamed.IntentFactory;
import unnamed.SafetySettingsArgs;
import unnamed.StringResources;

public class PrivacyAndSafetyDeepLinks {
    private static Intent safetySettingsIntent(Context context) {
        return DvProvider.getDv().buildIntent(context, new SafetySettingsArgs());
    }

    private static Intent settingsApplicationsIntent(Context context, DeepLinkRequest deepLinkRequest) {
        return DvProvider.getDv().buildIntent(context, deepLinkRequest);
    }

    public static Intent deepLinkToSafetySettings(Context context, Bundle bundle) {
        return IntentFactory.createUserIntent(context, () -> {
            return safetySettingsIntent(context);
        });
    }

    public static Intent deepLinkToSettingsApplications(Context context, Bundle bundle) {
        String url = context.getString(StringResources.settingsApplicationsUrl);
        String title = context.getString(StringResources.settingsApplicationsTitle);
        // The request carries the localized title and URL from string resources, no data and a
        // request id of 0. It is built eagerly, before the factory runs, and the lambda captures
        // it.
        DeepLinkRequest deepLinkRequest = new DeepLinkRequest.Builder().setData(null).setTitle(title).setUrl(url).setRequestId(0L).build();
        return IntentFactory.createUserIntent(context, () -> {
            return settingsApplicationsIntent(context, deepLinkRequest);
        });
    }
}
