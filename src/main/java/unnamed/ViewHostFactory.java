package unnamed;

public final class ViewHostFactory implements Provider3<ItemCardBase<? super UnifiedCardBindData>> {
    /**
     * Static entry point. The view host comes from ItemCardModule for the given controller.
     */
    public static ItemCardBase<? super UnifiedCardBindData> provideViewHost(ItemCardView controller) {
        return ProviderUtils3.checkNotNull(ItemCardModule.provideViewHost(controller));
    }
}
