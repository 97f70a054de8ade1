package com.twitter.app.common.inject.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.ComposeResult;
import unnamed.GraphAnnotation;
import unnamed.ObjectGraphBase;
import unnamed.ViewLifecycle2;

@GraphAnnotation
public interface ViewObjectGraph extends ObjectGraphBase {
    ComposeResult getViewComponent();

    // ObjectGraph builders
    @GraphAnnotation.Builder
    interface ViewObjectGraphBuilder {
        ViewObjectGraph build();

        ViewObjectGraphBuilder viewLifecycle(ViewLifecycle2 viewLifecycle);

        ViewObjectGraphBuilder activity(Activity activity);

        ViewObjectGraphBuilder savedState(Bundle bundle);

        ViewObjectGraphBuilder fragment(Fragment fragment);
    }
}
