/*
 * Binds a Twitter list details component onto a UnifiedCardView.
 */
package unnamed;

import com.twitter.card.unified.UnifiedCardViewModel;

public class UnifiedCardPresenter extends BaseComponentBinder<TwitterListDetailsComponent, UnifiedCardView> {

    public UnifiedCardPresenter(
            UnifiedCardView unifiedCardView,
            ClickListenerFactory2 clickListenerFactory,
            UnifiedCardViewModel unifiedCardViewModel
    ) {
        super(unifiedCardView, clickListenerFactory, unifiedCardViewModel);
    }

    @Override
    public void bindComponent(ComponentItem<TwitterListDetailsComponent> item) {
        // The base binding runs first. Then the component's member count, content and user are
        // pushed to the view in that order.
        super.bindComponent(item);
        this.view.setMemberCount(item.component.memberCount);
        this.view.setContent(item.component.content);
        this.view.setTwitterUser(item.component.twitterUser);
    }
}
