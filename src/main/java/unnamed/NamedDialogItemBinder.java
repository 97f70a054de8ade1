/*
 * Handles NamedDialogItem requests. It accepts only that type, matches dialog content by the
 * item's name and passes matching content to the presenter.
 */
package unnamed;

public class NamedDialogItemBinder extends AbstractRequestHandler<NamedDialogItem> {

    private final DialogPresenter2 presenter;

    public NamedDialogItemBinder(DialogPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean contains(LiveEventParams liveEventParams) {
        return liveEventParams instanceof NamedDialogItem;
    }

    @Override
    public NegatablePredicate<DialogContent> createItem(NamedDialogItem namedDialogItem) {
        return new NameMatchPredicate(namedDialogItem.name);
    }

    @Override
    public void bindItem(NamedDialogItem namedDialogItem, DialogContent data) {
        // Only the matched content reaches the presenter; the item itself isn't used here.
        presenter.showDialog(data);
    }
}
