package unnamed

/**
 * The inbox settings' quality-filter flag: the IsQualityFilterEnabled value under the name that InboxSettings gives it.
 */
typealias QualityFilterSetting = IsQualityFilterEnabled
