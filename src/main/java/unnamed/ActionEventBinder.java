package unnamed;

/**
 * Forwards the values of enter and exit events to a callback.
 */
public class ActionEventBinder extends HandlerProvidingBase {

  private final Callback2 callback;



  public interface Callback2 {
    /**
     * Called with the value carried by an enter event.
     */
    void onEnter(AccessLevel actionSystem);

    /**
     * Called with the value carried by an exit event.
     */
    void onExit(AccessLevel actionSystem);
  }

  public ActionEventBinder(Callback2 callback) {
    this.callback = callback;
  }

  /**
   * Exceptions from the callback propagate out of the handler.
   */
  private void handleEnter(ConfigHolder3 eventView,
      EventContext context)
      throws Exception {
    AccessLevel actionSystem = eventView.getStore();
    callback.onEnter(actionSystem);
  }

  private void handleExit(PaginatedListAdapter eventView,
      EventContext context)
      throws Exception {
    AccessLevel actionSystem = eventView.getAccessLevel();
    callback.onExit(actionSystem);
  }

  /**
   * ConfigHolder3 events count as enter and PaginatedListAdapter events as exit. Each passes its
   * AccessLevel to the callback.
   */
  @Override
  protected void registerHandlers() {
    addHandler(
        ConfigHolder3.class,this::handleEnter);
    addHandler(PaginatedListAdapter.class,
        this::handleExit);
  }
}
