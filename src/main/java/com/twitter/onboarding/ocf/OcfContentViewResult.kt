/*
 * Serializable result holding an optional OcfResult, encoded through OcfResultSerializer and null
 * by default.
 */
package com.twitter.onboarding.ocf

import kotlinx.serialization.Serializable
import unnamed.OcfResult
import unnamed.OcfResultModel
import unnamed.OcfResultSerializer

@Serializable
data class OcfContentViewResult(
    @Serializable(with = OcfResultSerializer::class)
    val ocfResult: OcfResult? = null
) : OcfResultModel
