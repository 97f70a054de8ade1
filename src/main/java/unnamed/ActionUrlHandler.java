/*
 * Turns the first ActionEvent it receives into a dispatched ActionRequest whose behavior depends
 * on the URL action's type, and ignores every later event.
 */
package unnamed;

public class ActionUrlHandler extends BaseActionHandler {
    /**
     * Set before the action is built, so even a first event that yields no action blocks all later
     * ones.
     */
    private boolean handled;

    ActionUrlHandler(ParcelableItem2 scribeContext) {
        super(scribeContext);
    }

    /**
     * Returns null when there is no URL action or its type is neither OPEN_URL nor WATCH_NOW, and
     * the caller then dispatches nothing.
     */
    private ActionBehavior createAction() {
        UrlActionEntity urlActionEntity = getUrlAction();
        if (urlActionEntity == null) {
            return null;
        }
        switch (urlActionEntity.getType()) {
            case OPEN_URL:
                return new OpenUrlBehavior();
            case WATCH_NOW:
                return new WatchNowBehavior();
            default:
                return null;
        }
    }

    private void handleEvent(ActionEvent event, EventContext ctx) {
        if (!this.handled) {
            this.handled = true;
            ActionBehavior action = createAction();
            if (action != null) {
                dispatch(new ActionRequest.Builder(ctx).setBehavior(action).build());
            }
        }
    }

    @Override
    protected void registerHandlers() {
        addHandler(ActionEvent.class, (event, ctx) -> {
            handleEvent(event, ctx);
        });
    }
}
