package unnamed;

import dagger.internal.Preconditions;

public final class ModelProviderFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> createModelProvider(
            RichTextViewBinder.Factory richTextViewBinderFactory
    ) {
        // Passes the icon label binder built from the factory through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(IconLabelBinders.createIconLabelBinder(richTextViewBinderFactory));
    }
}
