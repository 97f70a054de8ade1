package unnamed

/**
 * The link domains whose articles are shown without ads, as the ad-free article domains query
 * returns them.
 */
data class AdFreeDomains(val domains: List<String>)
