/*
 * Runs when a shop button's request completes; the NoValue argument is only cast. When the
 * button's action is a PRODUCT action, it logs a click with the product id. It then stamps the
 * event details with the presenter's selected position and runs a click handler for the button
 * group. All of this uses the presenter, the analytics provider, the event builder and the button
 * state captured at construction.
 */
package unnamed;

public final class ShopButtonClickConsumer implements ValueConsumer {

    public final ButtonGroupPresenter presenter;
    public final AnalyticsProvider analyticsProvider;
    public final EventDetails.Builder eventBuilder;
    public final ButtonItemState itemState;

    public ShopButtonClickConsumer(ButtonGroupPresenter presenter,
                                   AnalyticsProvider analyticsProvider,
                                   EventDetails.Builder eventBuilder,
                                   ButtonItemState itemState) {
        this.presenter = presenter;
        this.analyticsProvider = analyticsProvider;
        this.eventBuilder = eventBuilder;
        this.itemState = itemState;
    }

    @Override
    public final void accept(Object t) throws Exception {
        final EventDetails.Builder payload = this.eventBuilder;
        final NoValue response = (NoValue) t;

        final ButtonGroupPresenter presenter = this.presenter;
        final AnalyticsContext analyticsContext = analyticsProvider.get();
        final ComponentType component = ComponentType.BUTTON_GROUP;
        final ButtonItemState itemState = this.itemState;
        final ButtonModel button = itemState.button;
        final int index = itemState.index;
        final ButtonAction action = button.action;
        // contains over a one-element array means the action type must equal PRODUCT. Only then is
        // a product id taken from the button target and logged.
        if (ArrayChecks.contains(new ButtonActionType[]{ButtonActionType.PRODUCT}, action.type)) {
            final String productId = ProductLinks.productId(button.target);
            presenter.eventLogger.log("shop_button_clicked", productId);
        }
        final int selectedPosition = ((ViewState) presenter.stateStore.current()).selectedPosition;
        // -1 means no selection, and the builder keeps its earlier position. For example,
        // selectedPosition 2 sets position to 2. The builder is a field, so a position set here
        // stays for later accept calls.
        if (selectedPosition != -1) {
            payload.position = selectedPosition;
        }
        // The handler receives the current analytics context, BUTTON_GROUP, CLICK, the shared
        // builder and the button's own index, and it is run at once.
        presenter.clickHandlerFactory.create(analyticsContext, component, InteractionType.CLICK, payload, index).run();
    }
}
