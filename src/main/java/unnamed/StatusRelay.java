/*
 * Passes every posted AsyncResult to events, then hands successes to states through u and failure
 * throwables through v. Other results reach events only.
 */
package unnamed;

public class StatusRelay implements AsyncResultHolder {

  private final hzo<AsyncResult> events = new hzo<>();
  private final fbz<AsyncResult.Success> states =
      fbz.y();

  public StatusRelay() {
    // Starts in the in-progress state
    post(AsyncResultHolder.IN_PROGRESS_INSTANCE);
  }

  public void post(AsyncResult event) {
    events.l(event);
    if (event instanceof AsyncResult.Success)  {
      states.u ((AsyncResult.Success) event);
    } else if (event instanceof AsyncResult.Failure) {
      AsyncResult.Failure failure = (AsyncResult.Failure) event;
      states.v (failure.getThrowable());
    }
  }
}
