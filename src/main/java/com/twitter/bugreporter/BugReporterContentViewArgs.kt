/*
 * Serializable navigation arguments for the bug reporter screen, modelled as a singleton carrying
 * no data.
 */
package com.twitter.bugreporter

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object BugReporterContentViewArgs : NavigationArgs
