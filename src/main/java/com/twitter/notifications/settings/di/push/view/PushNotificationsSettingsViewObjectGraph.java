/*
 * Push settings view graph; its nested annotated Builder only extends the common view-graph
 * builder and adds no methods.
 */
package com.twitter.notifications.settings.di.push.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface PushNotificationsSettingsViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
    @GraphAnnotation.Builder
    interface Builder extends ViewObjectGraph.Builder {
    }
}
