/*
 * Image producer built from a non-null array of encoded-image callbacks; produce reads the
 * request's options and then hands the consumer a null item with status 1.
 */
package unnamed;

public class HandlerChain implements Producer<EncodedImageInfo> {
   private final TypedCallback<EncodedImageInfo>[] handlers;

   public HandlerChain(TypedCallback<EncodedImageInfo>... handlersChains) {
      this.handlers = Preconditions.checkNotNull(handlersChains);
      Preconditions.checkElementIndex(0, this.handlers.length);
   }

   @Override
   public void produce(ProgressCallback<EncodedImageInfo> consumer, ProducerContext producerContext) {
      producerContext.getRequest().getOptions();
      consumer.onItem(null, 1);
   }
}
