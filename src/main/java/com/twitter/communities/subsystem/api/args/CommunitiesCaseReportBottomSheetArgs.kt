/*
 * Serializable dialog arguments that carry only the reported case's identifier.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.TaggedDialog

@Serializable
data class CommunitiesCaseReportBottomSheetArgs(val caseId: String) : TaggedDialog
