/*
 * Request handler that claims only ItemEvent parameters. For each handled event, it asks its
 * DialogPresenter2 to show a dialog for the given InfoPresenter, without reading the event itself.
 */
package unnamed;

public class ItemEventHandler extends AbstractRequestHandler<ItemEvent> {

    private final DialogPresenter2 delegate;

    public ItemEventHandler(DialogPresenter2 dialogPresenter) {
        super();

        this.delegate = dialogPresenter;
    }

    @Override
    public boolean contains(LiveEventParams eventParams) {
        return eventParams instanceof ItemEvent;
    }

    @Override
    public void handle(ItemEvent event, InfoPresenter infoPresenter) {
        this.delegate.showDialog(infoPresenter);
    }
}
