/*
 * Defines the Stripe screen's arguments as a singleton with no fields, serialized by an
 * ObjectSerializer under its qualified name and built lazily on the first serializer() call.
 */
package com.twitter.creator.impl.stripe

import kotlinx.serialization.KSerializer
import unnamed.ContentViewArgs
import unnamed.ObjectSerializer
import unnamed.UseSerializer

@UseSerializer
object StripeContentViewArgs : ContentViewArgs {
    fun serializer(): KSerializer<StripeContentViewArgs> {
        return cachedSerializer
    }

    private val cachedSerializer: KSerializer<StripeContentViewArgs> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectSerializer("com.twitter.creator.impl.stripe.StripeContentViewArgs", StripeContentViewArgs)
    }
}
