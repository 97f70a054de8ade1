package unnamed;

/**
 * Ignores the success value and notifies a {@link Refreshable2}.
 */
final class VoidCallbackAdapter implements TaskSuccessListener{

  final Refreshable2 delegate;

  VoidCallbackAdapter(RefreshScope refreshScope, Refreshable2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onSuccess(Object ignore) {
    // Every success triggers one refresh, whatever the value, including null.
    delegate.refresh();
  }

}
