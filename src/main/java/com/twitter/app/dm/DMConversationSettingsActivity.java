/*
 * Hosts the DM conversation settings preference fragment and an edit-group menu item.
 * initActivityState copies flags, the inbox item and the title from the intent extras, then
 * creates the fragment or finds it again under the tag "tag". The activity is the fragment's
 * listener only between onStart and onStop, and receives inbox items through
 * setConversationSettings. Editing opens GroupInfoEditActivity with request code 9. When that
 * activity returns -1 with "is_updated" set to true, the fragment reloads the conversation.
 */
package com.twitter.app.dm;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.AndroidIds;
import unnamed.BaseSearchActivity;
import unnamed.ConversationInboxItem;
import unnamed.ConversationTypes;
import unnamed.Graph;
import unnamed.Layouts;
import unnamed.MenuResources;
import java.util.Objects;
import unnamed.ObjectBuilder;
import unnamed.ToolbarHost;
import unnamed.UserListUtils;
import unnamed.ViewTagIds;

public class DMConversationSettingsActivity extends BaseSearchActivity implements DMConversationSettingsPreferenceFragment.Listener {
   private DMConversationSettingsPreferenceFragment preferenceFragment;
   private boolean isGroup;
   private boolean canEditGroup;
   private ConversationInboxItem conversationSettings;
   String conversationTitle;

   @Override
   public int getMenuMode(ToolbarHost toolbar) {
      // The edit item is visible only when isGroup and canEditGroup are both true and
      // ConversationTypes does not report the title as read-only. requireNonNull throws if the
      // inflated menu lacks the item.
      Objects.requireNonNull(toolbar.findItem(ViewTagIds.editGroupInfo)).setVisible(this.isGroup && this.canEditGroup && !ConversationTypes.isReadOnly(this.conversationTitle));
      return super.getMenuMode(toolbar);
   }

   @Override
   public void setConversationSettings(ConversationInboxItem settings) {
      this.conversationSettings = settings;
   }

   @Override
   public boolean onMenuItemSelected(MenuItem item) {
      if (item.getItemId() == ViewTagIds.editGroupInfo) {
         // Request code 9 is the code onActivityResult checks. The inbox item must be non-null
         // here, or requireNonNull throws before the launch.
         this.startActivityForResult(
            new Intent(this, GroupInfoEditActivity.class)
               .putExtras(new ObjectBuilder.Builder().setInboxItem(Objects.requireNonNull(this.conversationSettings)).build().toBundle()),
            9
         );
         return true;
      } else {
         return super.onMenuItemSelected(item);
      }
   }

   @Override
   public void initActivityState(Bundle savedInstanceState, Graph graph) {
      Bundle extras = this.getIntent().getExtras();
      ObjectBuilder builder = ObjectBuilder.fromBundle(extras);
      this.isGroup = UserListUtils.isSelfOnly(builder);
      this.canEditGroup = builder.isEditable();
      this.conversationSettings = builder.getInboxItem();
      this.conversationTitle = builder.getConversationTitle();
      DMConversationSettingsPreferenceFragment fragment;
      // On first launch the extras become the fragment's arguments. After recreation the restored
      // fragment is reused instead.
      if (savedInstanceState == null) {
         fragment = new DMConversationSettingsPreferenceFragment();
         fragment.setArguments(extras);
         this.getSupportFragmentManager().beginTransaction().add(AndroidIds.fragmentContainer, fragment, "tag").commit();
      } else {
         fragment = (DMConversationSettingsPreferenceFragment)this.getSupportFragmentManager().findFragmentByTag("tag");
      }

      this.preferenceFragment = fragment;
   }

   @Override
   public Graph.Builder buildActivityState(Bundle savedInstanceState, Graph.Builder builder) {
      return builder.setContentLayout(Layouts.conversationSettingsActivity).setSearchEnabled(false).setSearchBarEnabled(false);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every condition must hold: a cancelled edit, another request code, missing data or a false
      // "is_updated" extra leaves the fragment untouched.
      if (this.preferenceFragment != null && requestCode == 9 && resultCode == -1 && data != null && data.getBooleanExtra("is_updated", false)) {
         this.preferenceFragment.reloadConversation();
      }
   }

   @Override
   protected void onStart() {
      super.onStart();
      if (this.preferenceFragment != null) {
         // The listener is set only while the activity is started, and onStop clears it, so the
         // fragment cannot call back into a stopped activity.
         this.preferenceFragment.setListener(this);
      }
   }

   @Override
   protected void onStop() {
      super.onStop();
      if (this.preferenceFragment != null) {
         this.preferenceFragment.setListener(null);
      }
   }

   @Override
   public boolean onCreateMenu(ToolbarHost toolbar, Menu menu) {
      super.onCreateMenu(toolbar, menu);
      toolbar.inflateMenu(MenuResources.dmConversationSettings, menu);
      // Returns true whatever the superclass returned, after the superclass has handled the menu
      // and this screen's items have been inflated.
      return true;
   }
}
