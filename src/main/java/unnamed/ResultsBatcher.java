package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Set;

/**
 * Batches seen requests and pending results and flushes them whenever the view lifecycle emits.
 */
public class ResultsBatcher extends AbstractImpressionLogger<ScheduledRequest> {

    private final Context context;
    private final Analytics analytics;
    private final PageSection resources;
    private final ScribeItemMapper mapper;
    private final Set<String> seenIds = ConcurrentSets.emptySet();
    private final ResultSink sink;
    private final List<JsonObjectWriter> pendingResults = CollectionUtils.newList();

    public ResultsBatcher(Context context, UserManager userManager, PageSection resources,
                         ScribeItemMapper mapper, ResultSink sink, Analytics analytics, ViewLifecycle2 viewLifecycle,
                         UserIdentifier owner) {
        super(userManager);
        this.context = context;
        this.resources = resources;
        this.mapper = mapper;
        this.sink = sink;
        this.analytics = analytics;

        // Every lifecycle event flushes both batches, using the owner given at construction.
        RxSubscriptions.subscribe(viewLifecycle.observeEvents(), event -> onUserChanged(owner, event));
    }

    /**
     * The event value is ignored, and only its arrival triggers the flush.
     */
    private void onUserChanged(
            UserIdentifier owner,
            ConstantFunction it
    ) {
        flushSeenIds(owner.getId());
        flushPendingResults(owner);
    }

    @Override
    protected boolean shouldLog(ScheduledRequest item) {
        // Only items that pass the base check are recorded as seen.
        boolean log = super.shouldLog(item);
        if (log) {
            seenIds.add(item.getId());
        }
        return log;
    }

    /**
     * Queues a request that is not hidden and should be logged.
     *
     * @param request  The request to process.
     * @param position The position of the newly added item.
     */
    public void queueItem(ScheduledRequest request, int position) {
        // Hidden items are skipped before shouldLog runs, so they are never recorded as seen.
        if (!request.getItem().hidden && shouldLog(request)) {
            ScribeItem scribeItem = mapper.map(request, null);
            scribeItem.position = position;
            pendingResults.add(scribeItem);
        }
    }

    /**
     * Submits the seen request ids for the given user id, unless it is 0.
     *
     * @param id The user id.
     */
    public void flushSeenIds(long id) {
        // Id 0 returns early and keeps the seen ids for a later flush.
        if (id == 0) {
            return;
        }
        if (!seenIds.isEmpty()) {
            // The ids are submitted and then cleared, so the next flush starts with an empty set.
            sink.submit(new StringCollectionTask(context, UserIdentifier.fromId(id), SetBuilder.copyOf(seenIds)));
            seenIds.clear();
        }
    }

    /**
     * Logs the pending results for the given owner.
     *
     * @param owner The owner of the request.
     */
    public void flushPendingResults(UserIdentifier owner){
        // Logs all pending items in one event under the page, section, "stream" and "results"
        // namespace, then clears them.
        if (!pendingResults.isEmpty()) {
            Analytics.log(((ClientEventLog) new ClientEventLog(owner)
                    .withNamespace(resources.getPage(), resources.getSection(), "stream", null, "results"))
                    .withItems(pendingResults));
            pendingResults.clear();
        }
    }
}
