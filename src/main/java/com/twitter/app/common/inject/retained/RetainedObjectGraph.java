/*
 * Describes an object graph that hands out a builder for the view graph and supplies a
 * RetainedStateNotifier as the StateNotifier. It is built from the view lifecycle, a saved-state
 * bundle, intent arguments and a UUID.
 */
package com.twitter.app.common.inject.retained;

import android.os.Bundle;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import java.util.UUID;

import unnamed.GraphAnnotation;
import unnamed.IntentArgs2;
import unnamed.ObjectGraphBase;
import unnamed.ObjectGraphBuilder;
import unnamed.RetainedStateNotifier;
import unnamed.StateNotifier;
import unnamed.ViewLifecycle2;

@GraphAnnotation
public interface RetainedObjectGraph extends ObjectGraphBase {
    ViewObjectGraph.ViewObjectGraphBuilder viewObjectGraphBuilder();

    /** The screen's presenters' states, kept across the recreation of its view. */
    interface StateModule {
        /**
         * Each call returns a new RetainedStateNotifier.
         */
        default StateNotifier provideStateNotifier() {
            return new RetainedStateNotifier();
        }
    }


    // ObjectGraph builders
    @GraphAnnotation.Builder
    interface RetainedObjectGraphBuilder extends ObjectGraphBuilder {
        RetainedObjectGraph build();

        RetainedObjectGraphBuilder viewLifecycle(ViewLifecycle2 viewLifecycle);

        RetainedObjectGraphBuilder savedState(Bundle bundle);

        RetainedObjectGraphBuilder intentArgs(IntentArgs2 intentArgs2);

        RetainedObjectGraphBuilder uuid(UUID uuid);
    }
}
