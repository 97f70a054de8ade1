package com.twitter.app.profiles.api

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

/**
 * Content view result returned from the edit pronouns flow.
 */
@Serializable
data class EditPronounsContentViewResult(val pronouns: String) : ContentViewResult
