package com.twitter.aeromod.account.teamsaccountswitcher.di.retained;

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Entry point into the Dependency Injection graph.
 * <p>
 * All the objects that needs to be injected should be present in this graph
 */
@GraphAnnotation
public interface TeamsAccountSwitcherRetainedObjectGraph extends TwitterListRetainedObjectGraph {

}
