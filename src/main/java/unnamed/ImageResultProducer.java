/*
 * Runs a delegate image producer and passes its results on to the caller's consumer. When the
 * delegate fails, or its last result is too small for the request's resize options, the fallback
 * producer runs with the same consumer and context.
 */
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

public class ImageResultProducer implements ImageProducer<EncodedImageInfo> {
    private final ImageProducer<EncodedImageInfo> delegate;
    private final ImageProducer<EncodedImageInfo> fallbackProducer;

    public ImageResultProducer(ImageProducer<EncodedImageInfo> delegate, ImageProducer<EncodedImageInfo> fallbackProducer) {
        this.delegate = delegate;
        this.fallbackProducer = fallbackProducer;
    }

    @Override
    public void produceResults(ProgressCallback<EncodedImageInfo> consumer, ImageRequestContext context) {
        ImageResultProducer.ResultConsumer resultConsumer = new ImageResultProducer.ResultConsumer(consumer, context);
        this.delegate.produceResults(resultConsumer, context);
    }

    private class ResultConsumer extends FutureCompleterAdapter<EncodedImageInfo, EncodedImageInfo> {
        private ImageRequestContext context;

        private ResultConsumer(ProgressCallback<EncodedImageInfo> consumer, ImageRequestContext context) {
            super(consumer);
            this.context = context;
        }

        @Override
        protected void onFailure(Throwable t) {
            // The fallback writes straight to the original consumer, so the caller sees one stream
            // of results.
            ImageResultProducer.this.fallbackProducer.produceResults(this.getConsumer(), this.context);
        }

        @Override
        protected void onNewResultImpl(EncodedImageInfo i, int status) {
            ImageRequest imageRequest = this.context.getImageRequest();
            boolean statusItem = ConsumerStatus.isLast(status);
            boolean willingToUseItem = MediaSizeUtils.isImageBigEnough(i, imageRequest.getResizeOptions());
            // A result that is too small is still passed on as an intermediate preview when local
            // thumbnail previews are enabled. Otherwise it is dropped.
            if(i != null && (willingToUseItem || imageRequest.getLocalThumbnailPreviewsEnabled())) {
                // Only a final result that is big enough keeps its status unchanged. Any other
                // forwarded result has flag 1 turned off before it is sent.
                if(statusItem && willingToUseItem) {
                    this.getConsumer().onNewResult(i, status);
                } else {
                    int newStatus = ConsumerStatus.turnOffStatusFlag(status, 1);
                    this.getConsumer().onNewResult(i, newStatus);
                }
            }

            // A last result that is too small is closed here and the fallback is asked instead,
            // even when the result was forwarded above as a preview.
            if(statusItem && !willingToUseItem) {
                EncodedImageInfo.closeSafely(i);
                ImageResultProducer.this.fallbackProducer.produceResults(this.getConsumer(), this.context);
            }

        }
    }
}
