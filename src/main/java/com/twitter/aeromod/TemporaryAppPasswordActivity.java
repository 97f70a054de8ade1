/*
 * Opens a screen with search and menu turned off. On first creation it adds a RetainedFragment to
 * the container, passing the launching intent's extras plus the "account_id" long as the
 * fragment's arguments.
 */
package com.twitter.aeromod;

import android.os.Bundle;

import unnamed.AndroidIds;
import unnamed.BaseFragment;
import unnamed.BaseSearchActivity;
import unnamed.FragmentArgs2;
import unnamed.Graph;
import unnamed.ResourceIds73;
import unnamed.RetainedFragment;

public class TemporaryAppPasswordActivity extends BaseSearchActivity {

    @Override
    public void initActivityState(Bundle savedNullable, Graph graph) {
        // A missing "account_id" extra yields 0, and that 0 is still passed into the fragment's
        // arguments.
        final long userId = getIntent().getLongExtra("account_id", 0);

        getViewHost().setTitle(getString(ResourceIds73.temporaryAppPasswordTitle));

        // When saved state exists, the fragment manager restores the earlier fragment, so adding
        // only on first creation avoids a second copy in the container.
        if (savedNullable == null) {
            final BaseFragment fragment = new RetainedFragment();
            fragment.setArguments(FragmentArgs2.Builder.fromIntent(getIntent())
                    .put("account_id", userId)
                    .build());
            getSupportFragmentManager().beginTransaction()
                    .add(AndroidIds.container, fragment)
                    .commit();
        }
    }

    @Override
    public Graph.Builder buildActivityState(Bundle savedNullable, Graph.Builder builder) {
        return builder.setSearchEnabled(false)
                      .setMenuEnabled(false);
    }

}
