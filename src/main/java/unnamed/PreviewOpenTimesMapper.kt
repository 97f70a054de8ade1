package unnamed

import com.twitter.business.model.phone.PreviewOpenTimesData

/**
 * Only the open times type, regular open times and time zone are carried over.
 */
class PreviewOpenTimesMapper : Mapper<BusinessOpenTimes, PreviewOpenTimesData> {
    override fun map(input: BusinessOpenTimes): PreviewOpenTimesData =
        PreviewOpenTimesData(input.openTimesType, input.regularOpenTimes, input.timeZone)

}
