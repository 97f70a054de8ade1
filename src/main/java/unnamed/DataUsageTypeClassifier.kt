/*
 * Sorts a network response into a data usage category from its host and content type. The shared
 * instance comes from RetainedProvider.
 */
package unnamed

class DataUsageTypeClassifier internal constructor(private val hostNameRewriter: HostNameRewriter) {

    companion object {
        @JvmStatic
        fun getInstance(): DataUsageTypeClassifier {
            return RetainedProvider.get().dataUsageTypeConverter
        }
    }

    /**
     * Content type wins over host, so an image/png response from the API host is IMAGE. A null
     * content type skips both media checks. Either configured API host, or the rewritten primary
     * host, counts as API.
     */
    fun classify(host: String?, contentType: String?): DataUsageType {
        return when {
            contentType?.startsWith("image") == true -> DataUsageType.IMAGE
            contentType?.startsWith("video") == true -> DataUsageType.VIDEO
            host == HostConfigs.primaryApi.host || host == HostConfigs.secondaryApi.host -> DataUsageType.API
            host != null && hostNameRewriter.rewriteUrl(HostConfigs.primaryApi.host) == host -> DataUsageType.API
            else -> DataUsageType.UNKNOWN
        }
    }
}
