/*
 * Binds a media component into a VideoPlayerViewHolder for unified cards. bind runs the base
 * binding and then builds a PlayerConfig from the component's media entity and the card data. When
 * the component has a button, bind also shows it and subscribes its clicks to launch the button's
 * action, keeping that subscription in the inherited disposables.
 */
package unnamed;

import com.twitter.card.unified.UnifiedCardViewModel;

public class UnifiedCardVideoItemView extends BaseComponentBinder<MediaComponent, VideoPlayerViewHolder> implements AutoPlayableItemHost {

    /**
     * Wrapped in an EventLocationAttachment for every player config built here.
     */
    private final ScribeAssociation2 playerBinder;

    public UnifiedCardVideoItemView(
            VideoPlayerViewHolder holder,
            ClickListenerFactory2 factory,
            ScribeAssociation2 playerBinder,
            UnifiedCardViewModel cardViewModel) {
        super(holder, factory, cardViewModel);
        this.playerBinder = playerBinder;
    }

    private void handleClick(ComponentItem<MediaComponent> item, ConstantFunction v) throws Exception {
        // The click value is unused; only the button's action and the component name reach
        // launchAction.
        launchAction(item.component.button.getAction(), item.component.getName(), new ClickEventContext.Default());
    }

    private PlayerConfig createPlayerConfig(MediaComponent component, UnifiedCardBindData cardData) {
        // The attachment pairs the component's media entity with the card's tweet as its source.
        TopicsEntity mediaAttachment = new MediaAttachment2.Builder()
                .setData(Preconditions2.checkNotNull(component.mediaEntity))
                .setSource(cardData.tweet)
                .build2();

        // Playable or carousel cards use the inline animation and the inline handle. For example,
        // a carousel that is not playable still goes inline. A card that is neither playable nor a
        // carousel gets the default animation and the standard handle.
        boolean isInline = cardData.isPlayable() || cardData.isCarousel();
        AnimatedImageStrategy animationStrategy = isInline ? SharedObjects.inlineAnimation : SharedObjects.defaultAnimation;
        ServiceHandle previewRatio = isInline ? ServiceHandles.inline : ServiceHandles.standard;

        return new PlayerConfig.Builder()
                .setAttachment(mediaAttachment)
                .setEventLocation(new EventLocationAttachment(playerBinder))
                .setServiceHandle(previewRatio)
                .setAnimationStrategy(animationStrategy)
                .setClickListener(clickListenerFactory.create(component.getDestination(), ComponentType.VIDEO, new ClickEventContext.Default()))
                .build();
    }

    @Override
    public void bind(ComponentItem<MediaComponent> item) {
        super.bind(item);
        viewHolder.setPlayerConfig(createPlayerConfig(item.component, item.bindData));

        // Without a button no click subscription is made, so taps on the card launch nothing.
        if (item.component.button != null) {
            viewHolder.setButton(item.component.button);

            disposables.add(((VideoPlayerViewHolder) this.viewHolder).clicks()
                                          .subscribeOn(Schedulers2.background())
                                          .subscribe((v) -> handleClick(item, v)));
        }
    }

    public io.reactivex.Observable<SurfaceController> surfaceControllers() {
        return ((VideoPlayerViewHolder) this.viewHolder).observeAttachment();
    }

    @Override
    public ItemViewHost getAutoPlayableItem() {
        return viewHolder.getAutoPlayableItem();
    }
}
