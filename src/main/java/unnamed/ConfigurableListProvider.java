/*
 * Builds the empty-state configuration for a list screen. It has a header section with title,
 * description, action text and a click handler, and a second section that has only a title. The
 * container view is looked up once, from the host fragment's view, when the provider is
 * constructed.
 */
package unnamed;

import android.view.ViewGroup;

import com.twitter.ui.list.EmptyStateContent;
import androidx.annotation.NonNull;

public final class ConfigurableListProvider implements EmptyStateProvider {
    @NonNull
    public final ListPresenter presenter;
    @NonNull
    public final ViewGroup container;

    public ConfigurableListProvider(@NonNull ListPresenter presenter, @NonNull ViewHost viewHost) {
        this.presenter = presenter;
        // The fragment's view must already exist, since getView() is dereferenced directly.
        this.container = (ViewGroup) viewHost.getFragment().getView().findViewById(2131430244);
    }

    @Override
    @NonNull
    public final Object get() {
        final EmptyStateContent.Builder builder = new EmptyStateContent.Builder();
        TextFormatter formatter = TextFormatters.DEFAULT;
        builder.title = new ResourceText(2131953745);
        builder.description = new ResourceText(2131953731);
        builder.actionText = new ResourceText(2131953733);
        builder.actionType = 1;
        final EmptyStateContent header = (EmptyStateContent) builder.build();
        EmptyStates.Section headerSection = new EmptyStates.Section(header);
        // Only the header section gets a click listener; the title-only second section has none.
        headerSection.clickListener = new ClickHandler(6, this);
        final EmptyStateContent.Builder rowBuilder = new EmptyStateContent.Builder();
        rowBuilder.title = new ResourceText(2131953654);
        final EmptyStateContent eventRowItem = (EmptyStateContent) rowBuilder.build();
        EmptyStates.Section nonHeaderSection = new EmptyStates.Section(eventRowItem);
        EmptyStates.Config config = new EmptyStates.Config();
        config.reset();
        // Both sections and the margin are set after reset(), so that call cannot clear them.
        config.primarySection = headerSection;
        config.secondarySection = nonHeaderSection;
        config.marginRes = 2131166453;
        // The return type is Object, so callers get the Config only by casting.
        return config;
    }
}
