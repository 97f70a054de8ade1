/*
 * Declares a view-scoped object graph for the permission step. Beyond what ViewObjectGraph
 * supplies, it exposes three accessors: a PermissionPresenter, a PermissionContent and a
 * TextViewBinder.
 */
package com.twitter.aeromod.onboarding.core.permissionstep.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.PermissionContent;
import unnamed.PermissionPresenter;
import unnamed.TextViewBinder;

/**
 * View-scoped objects for LiveSyncPermission.
 */
@GraphAnnotation
public interface LiveSyncPermissionViewObjectGraph extends ViewObjectGraph {
	PermissionPresenter getPermissionPresenter();

    PermissionContent getPermissionContent();

    TextViewBinder getPermissionNavigator();
}
