/*
 * Base view delegate that, on initialization, pushes subclass-supplied section items and header
 * items, each with a count, into the shared screen state.
 */
package unnamed;

import java.util.List;

public abstract class SectionBuilder extends ViewDelegateBase {

    protected final ScreenState2 screenState;

    protected SectionBuilder(ViewLifecycle2 lifecycle, ScreenState2 screenState) {
        super(lifecycle);

        this.screenState = screenState;
    }

    @Override
    protected void onInitialize() {
        // Base setup runs first, so the abstract getters below are called only afterwards.
        super.onInitialize();

        screenState.setState(getItems(), getItemCount());
        screenState.setAppearance(getHeaderItems(), getHeaderCount());
    }

    public abstract List<SectionItem> getItems();

    public abstract int getItemCount();

    public abstract List<SectionItem> getHeaderItems();

    public abstract int getHeaderCount();
}
