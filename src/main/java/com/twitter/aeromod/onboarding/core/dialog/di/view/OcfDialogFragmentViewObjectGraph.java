/*
 * Annotated view graph extending ViewObjectGraph that adds one accessor, for the DialogPresenter
 * that the dialog activity uses.
 */
package com.twitter.aeromod.onboarding.core.dialog.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.DialogPresenter;
import unnamed.GraphAnnotation;

@GraphAnnotation
public interface OcfDialogFragmentViewObjectGraph extends ViewObjectGraph {
    DialogPresenter getDialogPresenter();
}
