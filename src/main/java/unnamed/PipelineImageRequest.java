/*
 * A producer context for one image request. It either takes every setting explicitly or copies
 * everything but the request from an existing ImageProducerContext. This lets a new request reuse
 * another context's cache choice, priority, listener and flags.
 */
package unnamed;

public class PipelineImageRequest extends BaseImageProducerContext {

	public PipelineImageRequest(com.facebook.imagepipeline.request.a imageRequest, String publicString,
								String internalString, ProducerCacheChoice cacheChoice, Object callerContext,
								com.facebook.imagepipeline.request.a.c lowestPermittedRequestLevel, boolean isProgressiveRenderingEnabled,
								boolean isPrefetch, PriorityLevel p, ProducerRequestListener requestListener
	) {
		// All ten values go straight to BaseImageProducerContext with no checks or defaults
		// applied here.
		super(imageRequest, publicString, internalString, cacheChoice, callerContext, lowestPermittedRequestLevel, isProgressiveRenderingEnabled, isPrefetch,
			p, requestListener
		);
	}

	/**
	 * Takes every value except the request from the given producer context.
	 */
	public PipelineImageRequest(com.facebook.imagepipeline.request.a imageRequest, ImageProducerContext producerContext) {
		// Delegates to the full constructor, so both construction paths end in the same super
		// call.
		this(
			imageRequest, producerContext.getPublicString(), producerContext.getInternalString(), producerContext.getCacheChoice(), producerContext.getCallerContext(), producerContext.getLowestPermittedRequestLevel(),
			producerContext.isProgressiveRenderingEnabled(), producerContext.isPrefetch(), producerContext.getPriority(), producerContext.getRequestListener());
	}
}
