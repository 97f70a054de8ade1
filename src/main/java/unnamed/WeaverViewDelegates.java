/*
 * Static provider methods for the file preview screen. Each makes a fresh FilePreviewViewBindings
 * proxy through InterfaceProxies and passes it, along with any argument, to the matching Defaults
 * helper. Eleven methods carry a BinderKey that names a delegate binding for
 * WeaverViewDelegateBinder. Eleven unannotated methods return an AuthSettingsHolder for the same
 * eleven names. Nothing is cached, so each call returns the result of a new helper call.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class WeaverViewDelegates {

    /**
     * Binding keyed ContentLayout; provideContentLayoutHolder below shares its name.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "ContentLayout")
    public static DelegateBinding<?, ?> provideContentLayout() {
        return FilePreviewViewBindings.Defaults.contentLayout(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed EmptyLayout, built from a fresh proxy with no other arguments.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "EmptyLayout")
    public static DelegateBinding<?, ?> provideEmptyLayout() {
        return FilePreviewViewBindings.Defaults.emptyLayout(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Only the Toolbar and FileSelector bindings take an argument; here the ToolbarOwner goes
     * straight to the helper.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "Toolbar")
    public static DelegateBinding<?, ?> provideToolbar(ToolbarOwner<?> owner) {
        return FilePreviewViewBindings.Defaults.toolbar(InterfaceProxies.create(FilePreviewViewBindings.class), owner);
    }

    /**
     * Holder for the content layout; unlike the bindings, it carries no BinderKey.
     */
    public static AuthSettingsHolder provideContentLayoutHolder() {
        return FilePreviewViewBindings.Defaults.contentLayoutHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the empty layout, taken from the emptyLayoutHolder helper.
     */
    public static AuthSettingsHolder provideEmptyLayoutHolder() {
        return FilePreviewViewBindings.Defaults.emptyLayoutHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the empty text view, with the same name as the EmptyText binding.
     */
    public static AuthSettingsHolder provideEmptyTextHolder() {
        return FilePreviewViewBindings.Defaults.emptyTextHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the file selector; the FileSelector binding takes a handler, but this method
     * takes nothing.
     */
    public static AuthSettingsHolder provideFileSelectorHolder() {
        return FilePreviewViewBindings.Defaults.fileSelectorHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the loading bar, with the same name as the LoadingBar binding.
     */
    public static AuthSettingsHolder provideLoadingBarHolder() {
        return FilePreviewViewBindings.Defaults.loadingBarHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the open asset control, with the same name as OpenAsset.
     */
    public static AuthSettingsHolder provideOpenAssetHolder() {
        return FilePreviewViewBindings.Defaults.openAssetHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the play and pause control, with the same name as PlayPause.
     */
    public static AuthSettingsHolder providePlayPauseHolder() {
        return FilePreviewViewBindings.Defaults.playPauseHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the preview counter, with the same name as PreviewCounter.
     */
    public static AuthSettingsHolder providePreviewCounterHolder() {
        return FilePreviewViewBindings.Defaults.previewCounterHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the preview slider, with the same name as PreviewSlider.
     */
    public static AuthSettingsHolder providePreviewSliderHolder() {
        return FilePreviewViewBindings.Defaults.previewSliderHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed EmptyText, made from a new proxy on each call.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "EmptyText")
    public static DelegateBinding<?, ?> provideEmptyText() {
        return FilePreviewViewBindings.Defaults.emptyText(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the preview view, with the same name as PreviewView.
     */
    public static AuthSettingsHolder providePreviewViewHolder() {
        return FilePreviewViewBindings.Defaults.previewViewHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Holder for the toolbar; unlike provideToolbar, it needs no ToolbarOwner.
     */
    public static AuthSettingsHolder provideToolbarHolder() {
        return FilePreviewViewBindings.Defaults.toolbarHolder(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed LoadingBar.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "LoadingBar")
    public static DelegateBinding<?, ?> provideLoadingBar() {
        return FilePreviewViewBindings.Defaults.loadingBar(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed OpenAsset.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "OpenAsset")
    public static DelegateBinding<?, ?> provideOpenAsset() {
        return FilePreviewViewBindings.Defaults.openAsset(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed PlayPause.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "PlayPause")
    public static DelegateBinding<?, ?> providePlayPause() {
        return FilePreviewViewBindings.Defaults.playPause(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed PreviewCounter.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "PreviewCounter")
    public static DelegateBinding<?, ?> providePreviewCounter() {
        return FilePreviewViewBindings.Defaults.previewCounter(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed PreviewSlider.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "PreviewSlider")
    public static DelegateBinding<?, ?> providePreviewSlider() {
        return FilePreviewViewBindings.Defaults.previewSlider(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed PreviewView.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "PreviewView")
    public static DelegateBinding<?, ?> providePreviewView() {
        return FilePreviewViewBindings.Defaults.previewView(InterfaceProxies.create(FilePreviewViewBindings.class));
    }

    /**
     * Binding keyed FileSelector; the FileSelectionHandler is passed on to the helper as given.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "FileSelector")
    public static DelegateBinding<?, ?> provideFileSelector(FileSelectionHandler handler) {
        return FilePreviewViewBindings.Defaults.fileSelector(InterfaceProxies.create(FilePreviewViewBindings.class), handler);
    }
}
