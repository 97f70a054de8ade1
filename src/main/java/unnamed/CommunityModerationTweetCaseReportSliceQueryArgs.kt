/*
 * Holds query arguments naming a case, a page size and a next-page flag.
 */
package unnamed

data class CommunityModerationTweetCaseReportSliceQueryArgs(
    val caseId: String,
    val count: Int = 20,
    val nextPage: Boolean = false) {

    companion object
}
