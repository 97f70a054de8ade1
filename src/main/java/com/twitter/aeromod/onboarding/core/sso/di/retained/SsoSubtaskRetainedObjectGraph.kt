/*
 * Retained-scope object graph whose module exposes the injected SerializableRecord3 as
 * OAuthSubtaskProperties by casting it.
 */
package com.twitter.aeromod.onboarding.core.sso.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.OAuthSubtaskProperties
import unnamed.SerializableRecord3

@GraphAnnotation
interface SsoSubtaskRetainedObjectGraph : RetainedObjectGraph {
  interface SsoSubtaskRetainedModule {
    /**
     * The cast throws ClassCastException if the record is not an OAuthSubtaskProperties.
     */
    fun provideProperties(props: SerializableRecord3): OAuthSubtaskProperties {
      return props as OAuthSubtaskProperties
    }

  }

}
