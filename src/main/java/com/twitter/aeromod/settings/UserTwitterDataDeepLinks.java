/*
 * Deep-link handler that passes the user data web view intent builder to
 * IntentFactory.createUserIntent as a lambda; the Bundle is not read.
 */
package com.twitter.aeromod.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.IntentFactory;

public class UserTwitterDataDeepLinks {
    private static Intent userTwitterDataIntent(Context context) {
        return UserTwitterDataWebViewActivity.createUserTwitterDataIntent(context);
    }

    public static Intent deepLinkToUserTwitterData(Context context, Bundle bundle) {
        return IntentFactory.createUserIntent(context, () -> {
            return userTwitterDataIntent(context);
        });
    }
}
