/*
 * Supplies the fixed action "Banning" to the inherited ActionRequiredActivity screen.
 */
package com.twitter.periscope.account;

import tv.periscope.android.ui.profile.ActionRequiredActivity;

public class PeriscopeBanningActivity extends ActionRequiredActivity {
    @Override
    protected String getRequiredAction() {
        return "Banning";
    }
}
