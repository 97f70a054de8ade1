/*
 * Shows a content sheet when an event arrives and the event context's policy is active.
 * onInitialize registers a handler, and each event then reaches showIfNeeded. That method marks
 * the sheet shown, presents a request with a play-from-tap action and dispatches the sheet
 * content.
 */
package unnamed;

public class ContentSheetController extends BaseSheetController {

    public ContentSheetController(ContentManager replayModule, ClientEventReporter eventReporter) {
        super(replayModule, eventReporter);
    }

    private void handleEvent(SheetAction action, EventContext ec) throws Exception {
        showIfNeeded(ec);
    }

    @Override
    protected void onInitialize() {
        register((event, input) -> handleEvent(event, input));
    }

    private void showIfNeeded(EventContext ec) {
        if (ec.getPolicy().isActive()) {
            shown = true;
            present(new SheetRequest.Builder(ec)
                    .withAction(new PlayFromTapAction())
                    .build());
            eventDispatcher.dispatch(new SheetContent(sheetContent), ec);
        }
    }
}
