/*
 * A timestamped event record whose label, pinned and hidden flags and default sampling rate all
 * come from DescriptorHelper, given the record itself.
 */
package unnamed

data class CesAnalyticsLog(val timestamp: Long, val data: EventData) : ContentMarker3 {
    override val label: String
        get() = DescriptorHelper.getLabel(this)

    override fun isPinned():Boolean {
        return DescriptorHelper.isPinned(this)
    }

    override fun isHidden():Boolean {
        return DescriptorHelper.isHidden(this)
    }

    override fun getDefaultState() : SamplingRate{
        return DescriptorHelper.getDefaultState(this)
    }
}
