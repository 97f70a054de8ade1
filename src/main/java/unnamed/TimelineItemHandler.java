/*
 * Request handler for ActionItem bindings. Before binding, it renders the item's payload when
 * settings enable rendering. On bind, it runs the item's action against the presentation.
 */
package unnamed;

public class TimelineItemHandler extends AbstractRequestHandler<ActionItem> {

    private final ItemRenderer renderer;
    private final RenderSettings settings;

    public TimelineItemHandler(
            ItemRenderer renderer,
            RenderSettings settings) {
        this.renderer = renderer;
        this.settings = settings;
    }

    @Override
    public boolean contains(LiveEventParams event) {
        // Matches by type only, so subclasses of ActionItem are handled too.
        return event instanceof ActionItem;
    }

    @Override
    public void onBeforeBind(ActionItem binding) {
        if (settings.isEnabled()) {
            renderer.render(binding.payload);
        }
    }

    @Override
    public void onBind(ActionItem binding, Presentation presentation) {
        dispatchAction(presentation, binding.action);
    }

    private static void dispatchAction(Presentation presentation, PresentationAction action) {
        // An item without an action binds without doing anything.
        if (action == null) return;
        action.create(presentation).run();
    }
}
