/*
 * Hosts a DM compose fragment in add-participants mode and returns the chosen user ids to the
 * caller. initActivityState creates the fragment on first launch, or finds it again by its
 * "composer" tag after recreation, so composerFragment is set before the done item can be handled.
 * Pressing done logs an event and finishes with result -1 (RESULT_OK) and a long array under
 * "user_ids". Navigating back finishes with result 0 (RESULT_CANCELED).
 */
package com.twitter.app.dm;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.AndroidIds;
import unnamed.Analytics;
import unnamed.BaseSearchActivity;
import unnamed.ClientEventLog;
import unnamed.DmComposeArgs;
import unnamed.DmComposeFragment;
import unnamed.Graph;
import unnamed.MapChecks;
import unnamed.MenuResources;
import unnamed.ToolbarHost;
import unnamed.ViewTagIds;

public class DMAddParticipantsActivity extends BaseSearchActivity {
   private DmComposeFragment composerFragment;

   @Override
   public void onNavigateBack() {
      // The result is set before finish so the caller receives a cancelled result rather than
      // none.
      this.setResult(0);
      this.finish();
      super.onNavigateBack();
   }

   @Override
   public boolean onMenuItemSelected(MenuItem item) {
      if (item.getItemId() == ViewTagIds.done) {
         Analytics.log(new ClientEventLog().setEventName("messages:add_participants:::done"));
         // The selected ids come from the fragment, so the fragment must already exist, which
         // initActivityState guarantees.
         long[] userIds = MapChecks.toLongArray(this.composerFragment.getSelectedUserIds());
         this.setResult(-1, new Intent().putExtra("user_ids", userIds));
         this.finish();
         return true;
      } else {
         return super.onMenuItemSelected(item);
      }
   }

   @Override
   public void initActivityState(Bundle savedInstanceState, Graph graph) {
      if (savedInstanceState == null) {
         this.composerFragment = new DmComposeFragment();
         // The intent extras seed the compose args, and add-participants mode is forced on
         // regardless of what the extras say.
         this.composerFragment.setComposeArgs(new DmComposeArgs.Builder(this.getIntent().getExtras()).setAddParticipantsMode(true).build());
         this.getSupportFragmentManager().beginTransaction().add(AndroidIds.fragmentContainer, this.composerFragment, "composer").commit();
      } else {
         // After recreation the fragment manager has already restored the fragment, and adding a
         // new one would duplicate it, so the same tag is used to look it up.
         this.composerFragment = (DmComposeFragment)this.getSupportFragmentManager().findFragmentByTag("composer");
      }
   }

   @Override
   public Graph.Builder buildActivityState(Bundle savedInstanceState, Graph.Builder builder) {
      // Search and the search bar are both turned off for this screen.
      return builder.setSearchEnabled(false).setSearchBarEnabled(false);
   }

   @Override
   public boolean onCreateMenu(ToolbarHost toolbar, Menu menu) {
      toolbar.inflateMenu(MenuResources.dmAddParticipants, menu);
      return super.onCreateMenu(toolbar, menu);
   }
}
