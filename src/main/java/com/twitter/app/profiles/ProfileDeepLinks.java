/*
 * Builds deep-link intents for the profile package. The edit-profile link produces an avatar
 * upload intent with default builder args, created through the app graph's intent builder.
 */
package com.twitter.app.profiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AppGraph;
import unnamed.AvatarUploadActivityArgs;
import unnamed.IntentFactory;

/**
 * Class that performs deep-linking work specifically for the profile package.
 */
public class ProfileDeepLinks {
    private static Intent buildEditProfileIntent(Context context) {
        return AppGraph.get()
                .getIntentBuilder()
                .createIntent(context, new AvatarUploadActivityArgs.AvatarUploadArgsBuilder().build());
    }

    public static Intent deepLinkToEditProfileActivity(Context context, Bundle bundle) {
        // Hands IntentFactory a supplier, so the edit intent is only built when that factory
        // invokes it.
        return IntentFactory.createUserIntent(context, () -> buildEditProfileIntent(context));
    }
}
