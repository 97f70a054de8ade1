/*
 * Serializable singleton web view result that carries no data of its own.
 */
package com.twitter.report.subsystem

import kotlinx.serialization.Serializable

@Serializable
object ReportFlowWebViewResultNoAction : ReportFlowWebViewResult()
