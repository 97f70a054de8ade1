/*
 * When the timeline_reactivity_enabled switch is on, listens for trigger events on this timeline
 * and looks up the stored reaction for each. It then either requests the remote timeline or reads
 * a cached one. Successful timeline fetches reported by listFetcher are cached, so that
 * ImmediateReaction events can be served from that cache. When a reaction is acted on, its record
 * is deleted and a TriggerEventResponse goes to the dispatcher. The event subscription is disposed
 * when releaseCompletable completes.
 */
package unnamed

class TimelineReactionUseCase(
    private val timelineReactionRequestDataSource: DataSource<RemoteReactionArgs, TimelineResponse>,
    private val reactionLocalDataSource: DataSource<Long, Optional<ReactionRecord>>,
    private val releaseCompletable: CompletableAction,
    private val reactionsRepository: SchemaRowDeleter,
    private val immediateReactionsResponseProcessor: TimelineCache,
    private val triggerResponseDispatcher: ValueSink<TriggerEventResponse>,
    listFetcher: EventSubscriptions,
    eventObservable: EventSource<TriggerEvent>,
    timelineIdentifier: TimelineIdentifier,
) : DataSource<TriggerEvent, Boolean> {

    /**
     * Read once at construction; when false, init subscribes to nothing, though fetch can still be
     * called directly.
     */
    private val reactivityEnabled =
        FeatureSwitches.getCurrent().getBoolean("timeline_reactivity_enabled")

    init {

        if (reactivityEnabled) {
            eventObservable.observe()
                .filter {
                    // Rebuilds an identifier from the event's type, tag and owner id and keeps
                    // only events that match this timeline.
                    timelineIdentifier == TimelineIdentifier.Builder()
                        .setType(it.timelineEntityInfo.timelineType)
                        .setTag(it.timelineEntityInfo.timelineTag)
                        .setOwnerId(it.timelineEntityInfo.timelineOwnerId)
                        .build()
                }
                .flatMapSingle {
                    // An error in one fetch becomes false, so a single failing event does not end
                    // the event stream.
                    fetch(it).onErrorReturnItem(false)
                }
                .subscribe()
                .let {
                    releaseCompletable.onCompleteRun {
                        it.dispose()
                    }
                }


            listFetcher.subscribeToBEventsFn {
                // Only successful requests that are TimelineFetchRequest instances with non-null
                // result data are cached.
                if (reactivityEnabled && it.request.result.success) {
                    (it.request as? TimelineFetchRequest)?.result?.data?.let {
                        immediateReactionsResponseProcessor.cacheTimelineResponse(
                            it
                        )
                    }
                }
            }
        }
    }

    override fun fetch(args: TriggerEvent): Single<Boolean> {
        return reactionLocalDataSource.fetch(args.reactionId)
            .flatMap {
                // A missing record or a count of zero or less yields false, with no deletion and
                // no dispatch.
                if (it.isEmpty || it.get().reactionInfo.count <= 0) {
                    return@flatMap Single.just(false)
                }

                val reaction = it.get().reactionInfo.reaction

                when (reaction) {
                    is RemoteTimelineReaction -> {
                        timelineReactionRequestDataSource.fetch(
                            RemoteReactionArgs(
                                args.timelineEntityInfo.timelineOwnerId,
                                args.timelineEntityInfo.entryId,
                                args.timelineEntityInfo.timelineType,
                                args.eventElementPrefix,
                                reaction,
                                args.timelineEntityInfo.timelineTag,
                                args.timelineEntityInfo.sortIndex
                            )
                        ).doOnSuccess {
                            // Runs only when the remote fetch succeeds; on error, deletion and
                            // dispatch are skipped and the error propagates to the caller.
                            reactionsRepository.deleteById(args.reactionId)
                            triggerResponseDispatcher.accept(
                                TriggerEventResponse(
                                    args.reactionId,
                                    args.timelineEntityInfo,
                                    Optional.ofNullable(it)
                                )
                            )
                        }.flatMap { it ->
                            Single.just(true)
                        }
                    }

                    is ImmediateReaction -> {
                        immediateReactionsResponseProcessor.getTimeline(reaction.timelineId).map {
                            reactionsRepository.deleteById(args.reactionId)
                            triggerResponseDispatcher.accept(
                                TriggerEventResponse(
                                    args.reactionId,
                                    args.timelineEntityInfo,
                                    it
                                )
                            )

                            // Deletion and dispatch happen even when no cached timeline exists;
                            // the result is true only if one was found.
                            it.isPresent
                        }
                    }

                    else -> {
                        Single.just(false)
                    }
                }
            }
    }

}
