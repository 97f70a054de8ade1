/*
 * Serves as a stateless argument singleton whose serializer is built lazily and reused.
 */
package com.twitter.commerce.shopmodule.core

import kotlinx.serialization.KSerializer
import unnamed.DmInboxContract
import unnamed.UseSerializer
import unnamed.ObjectSerializer

@UseSerializer
object ShopModuleArgs : DmInboxContract {
    // Serializer for this singleton, created once on first use
    private val cachedSerializer: Lazy<KSerializer<Any>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectSerializer<Any>("com.twitter.commerce.shopmodule.core.ShopModuleArgs", ShopModuleArgs)
    }

    /**
     * The unchecked cast only narrows the Any type argument, since the cached serializer wraps
     * this very object.
     */
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<ShopModuleArgs> = cachedSerializer.value as KSerializer<ShopModuleArgs>
}
