package unnamed

/**
 * The inbox settings' DMs-open flag: the AreDMsOpen value under the name that InboxSettings gives it.
 */
typealias DmsOpenSetting = AreDMsOpen
