/*
 * Groups three inbox settings: open DMs, quality filter and read receipts.
 */
package unnamed

data class InboxSettings(
    val areDmsOpen: DmsOpenSetting,
    val isQualityFilterEnabled: QualityFilterSetting,
    val areReadReceiptsEnabled: ReadReceiptsSetting,
)
