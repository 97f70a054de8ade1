/*
 * Serializable arguments that carry the event page string into the preview intent.
 */
package com.twitter.app.safetymode.api

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
class SafetyModePreviewContentViewArgs(
    val eventPage: String
) : DmInboxContract
