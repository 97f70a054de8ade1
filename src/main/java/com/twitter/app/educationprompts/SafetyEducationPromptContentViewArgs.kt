/*
 * Serializable navigation args carrying the page name used in the prompt's analytics events.
 */
package com.twitter.app.educationprompts

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
class SafetyEducationPromptContentViewArgs(val eventPage: String) : NavigationArgs
