package com.twitter.aeromod.onboarding.core.permissionstep.di

import com.twitter.app.common.inject.view.ViewObjectGraph

import unnamed.GraphAnnotation

/**
 * View graph for the live sync permission request step.
 */
@GraphAnnotation
interface LiveSyncPermissionRequestViewGraph : ViewObjectGraph
