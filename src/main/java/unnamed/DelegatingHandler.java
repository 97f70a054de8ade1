package unnamed;

/**
 * Forwards a {@link Payload2} to a {@link PayloadSink}.
 */
public class DelegatingHandler implements ResultListener5 {
  private final PayloadSink delegate;

  public DelegatingHandler(PayloadSink delegate) {
    this.delegate = delegate;
  }


  @Override
  public void onResult(Payload2 haloMessage) {
    // Every result is passed straight through, with no null check or filtering.
    delegate.dispatch(haloMessage);
  }

}
