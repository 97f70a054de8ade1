/*
 * Declares a web modal view graph that adds nothing to ViewObjectGraph.
 */
package com.twitter.aeromod.onboarding.core.webmodal.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.TwitterObjectGraph

@TwitterObjectGraph
interface WebModalSubtaskViewObjectGraph : ViewObjectGraph
