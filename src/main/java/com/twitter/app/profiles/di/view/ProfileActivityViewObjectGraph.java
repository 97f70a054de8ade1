/*
 * Annotated view-object graph that extends TwitterFragmentActivityViewObjectGraph with eight
 * accessors for the profile activity's view. Each accessor returns one object of a different type,
 * so callers get those objects from the graph instead of constructing them. The declared return
 * type, not the accessor name, tells which object a call yields.
 */
package com.twitter.app.profiles.di.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.NftAvatarLogger;
import unnamed.ProfileHeaderEmitter;
import unnamed.ProfileHeaderViewObject;
import unnamed.ProfileMenuViewObject;
import unnamed.ProfileViewHolder;
import unnamed.ProfileViewModelFactory;
import unnamed.RingEventReporter;
import unnamed.ScribeAssociation2;

@GraphAnnotation
public interface ProfileActivityViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
    ProfileHeaderViewObject getHeaderViewObject();

    ProfileViewModelFactory getTimelineViewObject();

    ProfileHeaderEmitter getTabsViewObject();

    ProfileViewHolder getFooterViewObject();

    RingEventReporter getMediaViewObject();

    ScribeAssociation2 getAvatarViewObject();

    NftAvatarLogger getActionsViewObject();

    ProfileMenuViewObject getMenuViewObject();
}
