/*
 * Forwards every ChangeCallback event, with its arguments unchanged, to an optional delegate.
 * While no delegate is set, each event is silently dropped, so callers can fire events before a
 * receiver is attached.
 */
package unnamed;

public class DelegatingCallback implements ChangeCallback {
  private ChangeCallback delegate;

  @Override
  public void onChanged() {
    if (delegate != null) {
      delegate.onChanged();
    }
  }

  @Override
  public void onRangeInserted(int i, int j) {
    if (delegate != null) {
      delegate.onRangeInserted(i, j);
    }
  }

  @Override
  public void onRangeRemoved(int i, int j) {
    if (delegate != null) {
      delegate.onRangeRemoved(i, j);
    }
  }

  @Override
  public void onRangeChanged(int i, int j, Object obj) {
    if (delegate != null) {
      delegate.onRangeChanged(i, j, obj);
    }
  }

  @Override
  public void onRangeMoved(int i, int j) {
    if (delegate != null) {
      delegate.onRangeMoved(i, j);
    }
  }

  @Override
  public void onItemChanged(int i) {
    if (delegate != null) {
      delegate.onItemChanged(i);
    }
  }

  @Override
  public void onItemRemoved(int i) {
    if (delegate != null) {
      delegate.onItemRemoved(i);
    }
  }

  /**
   * May be called at any time to swap the target or pass null to stop forwarding; later events go
   * to the new value.
   */
  public void setDelegate(ChangeCallback delegate) {
    this.delegate = delegate;
  }
}
