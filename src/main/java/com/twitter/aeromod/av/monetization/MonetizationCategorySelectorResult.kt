/*
 * Serializable result holding the chosen category ids, with duplicates collapsed by the set.
 */
package com.twitter.aeromod.av.monetization

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

@Serializable
data class MonetizationCategorySelectorResult(val selectedCategories: Set<Int>) :
    ContentViewResult
