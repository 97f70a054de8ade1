/*
 * Declares a retained web modal subtask graph that narrows a generic properties record to URL
 * subtask properties.
 */
package com.twitter.aeromod.onboarding.core.webmodal.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.SerializableRecord3
import unnamed.TwitterObjectGraph
import unnamed.UrlSubtaskProperties

@TwitterObjectGraph
interface WebModalSubtaskRetainedObjectGraph :
    RetainedObjectGraph {
    interface WebModalProviders {
        /**
         * Any other record type makes this cast throw ClassCastException.
         */
        fun asWebModalProps(
            props: SerializableRecord3
        ): UrlSubtaskProperties =
            props as UrlSubtaskProperties
    }
}
