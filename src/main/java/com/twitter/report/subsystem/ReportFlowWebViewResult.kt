/*
 * Serializable sealed base type for report-flow web view results, itself a ReportFlowResult.
 */
package com.twitter.report.subsystem

import kotlinx.serialization.Serializable
import unnamed.ReportFlowResult

@Serializable
sealed class ReportFlowWebViewResult : ReportFlowResult
