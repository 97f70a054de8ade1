/*
 * Invisible activity that hands its launching intent to the deep-link router and then closes at
 * once. It turns off toolbar, search, navigation and layouts so nothing is drawn. The splash
 * screen is installed before the superclass onCreate. When a result comes back for request code 2,
 * it can switch the active account.
 */
package com.twitter.deeplink.implementation;

import android.content.Intent;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

import unnamed.LoggedInFilter;
import unnamed.SplashScreenController;
import unnamed.DeepLinkRouter;
import unnamed.Graph;
import unnamed.IntentExtras;
import unnamed.BaseSearchActivity;

public class UrlInterpreterActivity extends BaseSearchActivity {
    private static boolean shouldInterpret() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK
        if (requestCode == 2  && resultCode == -1) {
            UserIdentifier owner = IntentExtras.getUserIdentifier(
                    data,
                    "AbsFragmentActivity_account_user_identifier");
            // The returned identifier becomes the current user only if it belongs to a logged-in
            // account, so an unknown identifier leaves the current user unchanged.
            if (UserIdentifier.isCurrentlyLoggedIn(owner)) {
                LoggedInFilter.createDefaultSettings().setCurrentUser(owner);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-on-screen condition always returns true, so the splash stays up for as long as
        // this activity is alive.
        SplashScreenController.install(this).setKeepOnScreenCondition(() -> shouldInterpret());
        super.onCreate(savedInstanceState);
    }

    @Override
    public Graph.Builder buildActivityState(Bundle args, Graph.Builder state) {
        return (Graph.Builder) state
                .setContentLayout(0)
                .setShowsToolbar(false)
                .setShowsSearch(false)
                .setFragmentLayout(0)
                .setShowsNavigation(false);
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph state) {
        // Routing happens before finish, and the zero transition stops any close animation from
        // showing.
        DeepLinkRouter.get().route(this);
        this.overridePendingTransition(0, 0);
        this.finish();
    }
}
