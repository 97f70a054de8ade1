package com.twitter.onboarding.ocf.common.di.view;

import android.app.Activity;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.ActivityResultFinisher;
import unnamed.GraphAnnotation;
import unnamed.ResultSink;

/** The onboarding flow placeholder's view graph: what finishes the placeholder with the flow's result. */
@GraphAnnotation
public interface OcfModalPlaceholderViewObjectGraph extends ViewObjectGraph {
    ResultSink getFlowArguments();

    interface OcfModalPlaceholderViewModule {
        /** Sets the placeholder's result and then finishes it. */
        default ResultSink provideFlowArguments(Activity activity) {
            return new ActivityResultFinisher(activity);
        }
    }
}
