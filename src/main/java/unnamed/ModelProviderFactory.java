package unnamed;

public final class ModelProviderFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> createModelProvider(
            RichTextViewBinder.Factory richTextViewBinderFactory
    ) {
        // Passes the icon label binder built from the factory through ProviderUtils3.get.
        return ProviderUtils3.get(IconLabelBinders.createIconLabelBinder(richTextViewBinderFactory));
    }
}
