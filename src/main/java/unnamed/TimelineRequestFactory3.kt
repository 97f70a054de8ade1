/*
 * Builds the network request for a timeline. Timeline types 17 and 34 get a HomeTimelineOperation
 * configured here; every other type is handled by the parent factory. The configuration sets page
 * size and autoplay mode. It adds a processor pipeline only when the feature switches allow it,
 * and prefetch options only on a GOOD or better connection. Two listeners are then attached, and
 * fetch type 2 also records a startup metric mark.
 */
package unnamed

import android.content.Context

import com.twitter.util.user.UserIdentifier
import javax.inject.Provider

class TimelineRequestFactory3(
    private val appContext: Context,
    private val navigationTracker: Provider<NavigationTracker>
) : TimelineRequestFactory2(appContext, navigationTracker) {

    override fun createRequestForType(requestConfig: TimelineRequestConfig): TwitterRequest<*, *> {
        val timelineIdentifier = requestConfig.timelineIdentifier
        val pageSize = requestConfig.pageSize
        val (owner) = UserIdentifier.fromId(timelineIdentifier.ownerId)
        val context = requestConfig.eventName
        val source = context.page()
        val clickSection = context.section()
        val clickComponent = context.component()
        val clickElement = context.element()
        val searchQuery = context.action()
        val userMakingRequest = requestConfig.owner
        val databaseHelper = DatabaseHelper.get(userMakingRequest)
        val flags = requestConfig.flags
        val page = getAutoPlayMode()
        val timelineType = requestConfig.timelineIdentifier.timelineType
        return if (timelineType == 17 || timelineType == 34) {
            val operation = HomeTimelineOperation(
                appContext,
                userMakingRequest,
                timelineIdentifier.timelineType,
                flags,
                requestConfig.requestParams,
                requestConfig.fetchOptions,
                buildRequestOptions(requestConfig),
                databaseHelper
            )
            operation.setPageSize(pageSize)
            operation.setAutoPlayMode(page)
            // Pipeline order is timeline entry, then database entry, then context. The context
            // processor is added only when both switches are on.
            if (TimelineFeatureSwitches.isProcessingEnabled()) {
                val pipelineProcessors = CollectionUtils2
                    .get<PipelineProcessor>()
                pipelineProcessors.add(TimelineEntryProcessor())
                    .add(DatabaseEntryProcessor(databaseHelper.getDatabase()))

                if (TimelineFeatureSwitches.isContextProcessingEnabled()) {
                    pipelineProcessors.add(ContextEntryProcessor(appContext.applicationContext))
                }

                operation.setProcessors(pipelineProcessors.build())
            }

            // Availability is checked first, so the quality is read only from an available store.
            // Prefetch options are applied only when the quality is at least GOOD.
            if (UserSessionStore.getInstance().isAvailable() &&
                UserSessionStore.getInstance().getQuality().isAtLeast(NetworkQuality.GOOD)
            ) {
                operation.setPrefetchOptions(requestConfig.prefetchOptions)
            }

            // Both listeners are bound to the requesting user, not to the timeline's owner.
            operation.addListener(UserCountSourceListener(userMakingRequest, AppEnvironment.get(), databaseHelper))
            operation.addListener(ResolverSyncListener(appContext, userMakingRequest, TimelinePrefs.getInstance()))

            if (requestConfig.fetchType == 2) {
                val timeline = StartupMetrics.Companion.get()
                timeline.mark(StartupMetrics.Event.NETWORK_REQUEST_SUBMITTED)
            }

            // Returned with every option above already applied.
            operation
        } else super.createRequestForType(requestConfig)
    }
}
