/*
 * Empty view-scope object graph for the SSO subtask that inherits everything from ViewObjectGraph.
 */
package com.twitter.aeromod.onboarding.core.sso.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface SsoSubtaskViewObjectGraph : ViewObjectGraph
