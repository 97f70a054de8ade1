/*
 * Moves the wrapped producer's work onto the handoff executor. produceResults queues a task and
 * returns. When the task runs, it reports success to the listener and then calls the input
 * producer on the executor's thread. Cancelling the context cancels the task and removes it from
 * the executor.
 */
package unnamed;

/**
 * Producer which hands off execution to a background thread.
 *
 * @param <T> type of the intermediate value passed from the producer
 */
public class ThreadHandoffProducer<T> implements Producer<T> {
  private final Producer<T> inputProducer;
  private final HandoffExecutor handoffExecutor;

  public ThreadHandoffProducer(
      Producer<T> inputProducer,
      HandoffExecutor handoffExecutor) {

    // The input producer is checked for null here, while the executor is stored without a check.
    this.inputProducer = Preconditions.checkNotNull(inputProducer);
    this.handoffExecutor = handoffExecutor;
  }

  private static String buildTraceName(ProducerContext producerContext) {
    // When not tracing, this returns null, so the task is decorated without a trace name.
    if (!Instrumenter.isTracing()) {
      return null;
    }
    return "ThreadHandoffProducer_produceResults_" + producerContext.getId();
  }

  @Override
  public void produceResults(ProgressCallback<T> progressCallback, final ProducerContext producerContext) {
    try {
      if (TraceSections.isTracing()) {
        TraceSections.beginSection("ThreadHandoffProducer#produceResults");
      }
      final ProducerListener listener = producerContext.getListener();
      // The wrapper has no result of its own: getResult returns null and disposeResult does
      // nothing. The actual hand-off happens in onSuccess.
      final TrackedOperation taskWrapper = new TrackedOperation<T>(progressCallback, listener, producerContext, "BackgroundThreadHandoffProducer") {
        @Override
        protected void disposeResult(T result) {}

        @Override
        protected T getResult() throws Exception {
          return null;
        }

        @Override
        protected void onSuccess(T result) {
          // now on the background thread, hand the work to the input producer
          listener.onFinishWithSuccess(producerContext, "BackgroundThreadHandoffProducer", null);
          inputProducer.produceResults(progressCallback, producerContext);
        }
      };
      // The callback is registered before the task is queued, so a cancellation that arrives after
      // queueing can still reach the task.
      producerContext.addCallbacks(new ContextCallbacks() {
        @Override
        public void onCancellationRequested() {
          taskWrapper.cancel();
          handoffExecutor.remove(taskWrapper);
        }
      });
      handoffExecutor.execute(Instrumenter.decorateRunnable(taskWrapper, buildTraceName(producerContext)));
    } finally {
      if (TraceSections.isTracing()) {
        TraceSections.endSection();
      }
    }
  }
}
