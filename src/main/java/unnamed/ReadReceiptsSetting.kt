package unnamed

/**
 * The inbox settings' read-receipts flag: the AreReadReceiptsEnabled value under the name that InboxSettings gives it.
 */
typealias ReadReceiptsSetting = AreReadReceiptsEnabled
