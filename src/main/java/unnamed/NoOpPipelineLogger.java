/*
 * Implements each ImageRequestListener callback with an empty body. Request start, success,
 * failure and cancellation events, and every producer event, are dropped without effect.
 */
package unnamed;

import java.util.Map;

public class NoOpPipelineLogger implements ImageRequestListener {

	@Override
	public void onRequestStart(
		com.facebook.imagepipeline.request.a imageRequest,
		Object callerContext,
		String requestId,
		boolean isPrefetch) { }

	@Override
	public void onProducerStart(String requestId, String producerEventName) { }

	@Override
	public void onRequestSuccess(com.facebook.imagepipeline.request.a imageRequest, String requestId, boolean isPrefetch) { }

	/**
	 * The one callback that returns a value; it reports false for every request id.
	 */
	@Override
	public boolean requiresExtraMap(String requestId) { return false; }

	/**
	 * The extra map is accepted and not read, so its contents do not matter here.
	 */
	@Override
	public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) { }

	/**
	 * Failures are swallowed here: the throwable is neither logged nor rethrown.
	 */
	@Override
	public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, Map<String, String> extraMap) { }

	@Override
	public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) { }

	@Override
	public void onUltimateProducerReached(String requestId, String producerName, boolean increaseItemCount) { }

	@Override
	public void onRequestFailure(com.facebook.imagepipeline.request.a imageRequest, String requestId, Throwable t, boolean isPrefetch) { }

	@Override
	public void onProducerEvent(String requestId, String producerName, String intermediateResult) { }

	@Override
	public void onRequestCancellation(String requestId) { }

}
