package com.twitter.aeromod.onboarding.core.permissionstep.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph

import unnamed.GraphAnnotation

/**
 * Retained scoped dependency graph for the live sync permission request step.
 */
@GraphAnnotation
interface LiveSyncPermissionRequestRetainedGraph : RetainedObjectGraph
