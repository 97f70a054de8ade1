package com.twitter.aeromod.topics.management.urp.di.retained;

/**
 * A part of a screen's object graph that graph interfaces join; no caller reads a member of it.
 */
public interface UserFollowedTopicsURPFragmentRetainedObjectGraph {
}
