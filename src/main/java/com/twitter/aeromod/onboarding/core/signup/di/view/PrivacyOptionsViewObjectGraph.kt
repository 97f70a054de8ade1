/*
 * Declares a view-scope object graph whose module turns a ContentViewProvider into a TopicsState2
 * delegate by passing it to ContentViewDelegateFactory.create.
 */
package com.twitter.aeromod.onboarding.core.signup.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ContentViewDelegateFactory
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.TopicsState2

@GraphAnnotation
interface PrivacyOptionsViewObjectGraph : ViewObjectGraph {
  interface PrivacyOptionsModule {
    fun provideDelegate(provider: ContentViewProvider): TopicsState2 {
      return ContentViewDelegateFactory.create(provider)
    }
  }

}
