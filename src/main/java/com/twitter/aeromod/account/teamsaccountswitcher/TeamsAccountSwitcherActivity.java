/*
 * Hosts the teams account switcher screen: configureGraph sets the layout and toolbar behavior,
 * createContent supplies a TeamsAccountSwitcherFragment as the only content, and getActivityTitle
 * takes the toolbar title from a string resource.
 */
package com.twitter.aeromod.account.teamsaccountswitcher;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ObjectUtils;
import unnamed.FragmentHostActivity;
import unnamed.Graph;
import unnamed.Layouts;
import unnamed.ResourceIds73;
import unnamed.TeamsAccountSwitcherFragment;

public class TeamsAccountSwitcherActivity extends FragmentHostActivity {

    @Override
    public Graph.Builder configureGraph(Bundle bundle, Graph.Builder b1) {
        // Search is disabled for this screen and the toolbar is kept from auto-hiding.
        return b1
            .setLayoutId(Layouts.teams_account_switcher)
            .setToolbarDisplayOptions(14)
            .setSearchEnabled(false)
            .setAutoHideToolbar(false);
    }

    @Override
    protected FragmentHostActivity.Content createContent(Intent intent, Graph g) {
        TeamsAccountSwitcherFragment teamsAccountSwitcherFragment = new TeamsAccountSwitcherFragment();
        // The fragment's own default args go through toBuilder().build() with no field changed and
        // are set back on it.
        teamsAccountSwitcherFragment.setFragmentArgs(ObjectUtils.cast(teamsAccountSwitcherFragment.getFragmentArgs().toBuilder().build()));
        return new FragmentHostActivity.Content(teamsAccountSwitcherFragment);
    }

    @Override
    protected CharSequence getActivityTitle(Intent intent) {
        return getString(ResourceIds73.teams_account_switcher_title);
    }
}
