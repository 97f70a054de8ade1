/*
 * Shows the user-recommendations fragment in this activity and wires its selections to the view
 * host. On state init it looks for a fragment under a fixed tag. When none is found, it creates a
 * provider from the object graph, gives it the intent extras plus the task's flow token and
 * current subtask id, and adds it to the fragment container. Either way, the host is then bound to
 * the provider's user-selection observable.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationurt;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationurt.di.view.OCFUserRecommendationsURTViewObjectGraph;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationurt.OCFUserRecommendationsURTViewHost;

import unnamed.BaseSearchActivity;
import unnamed.ContentProvider;
import unnamed.Graph;
import unnamed.HostProvider;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.RecommendationsFragment;
import unnamed.TaskContext;
import unnamed.TaskContextFactory;
import unnamed.ViewIds4;

public class OCFUserRecommendationsURTActivity extends BaseSearchActivity {
   @Override
   public void initActivityState(Bundle savedState, Graph graph) {
      super.initActivityState(savedState, graph);
      // Reusing a fragment restored under this tag keeps a recreated activity from adding a second
      // one.
      ContentProvider provider = ObjectUtils.castOrNull(this.getSupportFragmentManager().findFragmentByTag("ocf_user_recommendations_tag"), ContentProvider.class);
      if (provider == null) {
         // Pass the flow token and subtask id to the newly created fragment
         Bundle arguments = Preconditions2.defaultIfNull(this.getIntent().getExtras(), new Bundle());
         TaskContext taskContext = TaskContextFactory.create(this.getIntent());
         arguments.putString("flow_token", taskContext.getTask().flowToken);
         arguments.putString("subtask_id", taskContext.getCurrentSubtask().subtaskId);
         provider = (ContentProvider)((OCFUserRecommendationsURTViewObjectGraph)this.getObjectGraph()).provideTimelineState().create();
         Fragment fragment = (RecommendationsFragment)ObjectUtils.requireNonNull(provider);
         fragment.setArguments(arguments);
         // The tag must match the lookup above, or a recreated activity will not find and reuse
         // this fragment.
         this.getSupportFragmentManager().beginTransaction().add(ViewIds4.fragment_container, fragment, "ocf_user_recommendations_tag").commit();
      }

      OCFUserRecommendationsURTViewHost viewHost = (OCFUserRecommendationsURTViewHost)((HostProvider)ObjectUtils.requireNonNull(this.getHostProvider())).getViewHost();
      viewHost.bindUserSelection(provider.getUserSelectionObservable());
   }
}
