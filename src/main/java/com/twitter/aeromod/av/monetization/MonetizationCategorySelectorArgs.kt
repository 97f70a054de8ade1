/*
 * Serializable arguments for a category selector: the ids already selected, a cap on how many may
 * be chosen, and a category type.
 */
package com.twitter.aeromod.av.monetization

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
data class MonetizationCategorySelectorArgs(
    val selectedCategories: Set<Int>,
    val maxAllowedCategories: Int,
    val categoryType: Int
) : DmInboxContract
