/*
 * Activity that shows a fixed content layout with the toolbar hidden and plays custom enter and
 * exit transitions. When the user navigates back, it logs a "cancel" client event before the
 * default back handling runs. The event namespace's page comes from the TweetPromptContentViewArgs
 * held in the retained object graph, so those args must be bound there before back navigation
 * happens.
 */
package com.twitter.app.profiles.prompt;

import android.os.Bundle;

import com.twitter.navigation.profile.TweetPromptContentViewArgs;

import unnamed.Analytics;
import unnamed.BaseSearchActivity;
import unnamed.ClientEventLog;
import unnamed.Graph;
import unnamed.LayoutIds;
import unnamed.ObjectGraphs;
import unnamed.TransitionAnimationIds;

public class TweetPromptActivity extends BaseSearchActivity {
    @Override
    public boolean onBackNavigation() {
        TweetPromptContentViewArgs args = ObjectGraphs.get(getRetainedObjectGraph(), TweetPromptContentViewArgs.class);
        Analytics.log(new ClientEventLog()
                .setEventNamespace(args.getScribePage(), null, null, null, "cancel"));
        return super.onBackNavigation();
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph graph) {
        overridePendingTransition(TransitionAnimationIds.enter, TransitionAnimationIds.exit);
    }

    @Override
    public Graph.Builder buildActivityState(Bundle savedInstanceState, Graph.Builder b) {
        return b.setToolbarVisible(false).setContentLayout(LayoutIds.tweetPrompt);
    }
}
