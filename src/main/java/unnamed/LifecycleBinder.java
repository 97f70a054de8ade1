package unnamed;

/**
 * Forwards bind and unbind calls to a lifecycle helper.
 */
public class LifecycleBinder implements Bindable {

  private final LifecycleHelper lifecycleHelper;

  public LifecycleBinder(LifecycleHelper lifecycleHelper) {
    this.lifecycleHelper = lifecycleHelper;
  }

  /**
   * bind starts the helper and unbind stops it, so calls should be paired.
   */
  @Override
  public void bind() { lifecycleHelper.start(); }

  @Override
  public void unbind() { lifecycleHelper.stop(); }
}
