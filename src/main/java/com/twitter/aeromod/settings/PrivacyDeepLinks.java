/*
 * Static deep-link handlers that wrap a fixed privacy or terms-of-service URI in IntentArgs and
 * turn it into an intent through the shared builder; the Bundle argument is not read.
 */
package com.twitter.aeromod.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.DvProvider;
import unnamed.IntentArgs;

public class PrivacyDeepLinks {
    /**
     * Parsed once when the class loads and shared by every call.
     */
    static final Uri termsOfServiceUri = Uri.parse("https://twitter.com/tos");
    static final Uri privacyUri = Uri.parse("https://twitter.com/privacy");

    public static Intent deepLinkToPrivacy(Context context, Bundle bundle) {
        return DvProvider.getDv().buildIntent(context, new IntentArgs(privacyUri));
    }

    public static Intent deepLinkToTermsOfService(Context context, Bundle bundle) {
        return DvProvider.getDv().buildIntent(context, new IntentArgs(termsOfServiceUri));
    }
}
