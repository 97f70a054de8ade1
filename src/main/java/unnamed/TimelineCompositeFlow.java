/*
 * Loads a timeline for a request by fetching from the source through a mapper. The mapper is told
 * whether the user's cache already holds entries, and a termination action and a finally action
 * are attached to the resulting flow.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class TimelineCompositeFlow implements DataSource {
	@NeverNull
	public final TimelineSource source;

	@NeverNull
	public final TimelineCache cache;

	@NeverNull
	public final TimelinePolicy policy;

	public TimelineCompositeFlow(@NeverNull TimelineSource source, @NeverNull TimelineCache cache, @NeverNull TimelinePolicy policy) {
		this.source = source;
		this.cache = cache;
		this.policy = policy;
	}

	@Override
	@NeverNull
	public final DataFlow load(@NeverNull Object o) {
		TimelineRequest request = (TimelineRequest) o;
		// Holds the lock on this for the whole setup and the cache's lock inside it. Any other
		// code that takes both locks must take them in the same order, this first and then the
		// cache.
		synchronized (this) {
			TimelineCache cache = this.cache;
			UserIdentifier userIdentifier = request.userIdentifier;
			boolean hasCachedEntries;
			synchronized (cache) {
				// The cached-entries flag is read before the load begins, so the mapper sees the
				// cache as it was when the request arrived.
				hasCachedEntries = cache.forUser(userIdentifier).hasEntries();
			}
			TimelineSource source = this.source;
			// getClass() throws a NullPointerException if the source field is null.
			source.getClass();
			CompositeFlowMapper mapper = new CompositeFlowMapper(this, request, hasCachedEntries);
			// The fetch arguments copy the user, timeline type and request options from the
			// request.
			DataFlow flow = new MappedDataSource(mapper, source).load(new TimelineFetchArgs(request.userIdentifier, request.timelineType, request.requestOptions));
			// The termination and finally actions both receive this and the request, with tags 1
			// and 2 telling them apart.
			FlowTerminationAction terminationAction = new FlowTerminationAction(this, 1, request);
			flow.getClass();
			FunctionDefaults.NoOp noOp = FunctionDefaults.NO_OP_CONSUMER;
			// The next, error and subscribe hooks are no-ops, so only termination and the finally
			// step run extra code.
			return new DoOnEachFlow<>(flow, noOp, noOp, noOp, terminationAction, FunctionDefaults.NO_OP_ACTION).withFinally(new FlowFinallyAction(this, 2, request));
		}
	}
}
