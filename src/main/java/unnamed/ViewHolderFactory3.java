/*
 * Maps a parent ViewGroup to a new TweetCardPresenter. apply creates a TweetItemViewHolder for
 * that parent, asks the card factory for card data built from the holder's view, and hands the
 * holder, the card data and the injected collaborators to the presenter. The constructor only
 * stores its thirteen dependencies, and these same instances go to every presenter the factory
 * creates, while each call gets a new holder.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ViewHolderFactory3 implements Mapper2<ViewGroup, TweetCardPresenter> {
    private final Activity activity;
    private final LayoutInflater inflater;
    private final ImplicitTopicPromptData implicitTopicPromptData;
    private final ItemConfigProvider itemConfigProvider;
    private final NotificationRouter notificationRouter;
    private final ItemSink<TimelineItem6> itemSink;
    private final ScribeAssociation2 scribeAssociation;
    private final ResourceProvider resourceProvider;
    private final ImageRequester imageRequester;
    private final TweetCardHelper tweetCardHelper;
    private final PromotionHandler promotionHandler;
    private final ToggleButtonClickHandler toggleButtonClickHandler;
    private final CardFactory cardFactory;

    /**
     * The parameter order differs from both the field order and the order apply passes values on,
     * so call sites must match this signature exactly.
     */
    public ViewHolderFactory3(ResourceProvider resourceProvider, Activity activity, ScribeAssociation2 scribeAssociation, LayoutInflater inflater, ImageRequester imageRequester, ItemConfigProvider itemConfigProvider, NotificationRouter notificationRouter, ImplicitTopicPromptData implicitTopicPromptData, TweetCardHelper tweetCardHelper, ToggleButtonClickHandler toggleButtonClickHandler, CardFactory cardFactory, PromotionHandler promotionHandler, ItemSink<TimelineItem6> itemSink) {
        this.activity = activity;
        this.resourceProvider = resourceProvider;
        this.scribeAssociation = scribeAssociation;
        this.imageRequester = imageRequester;
        this.inflater = inflater;
        this.itemConfigProvider = itemConfigProvider;
        this.notificationRouter = notificationRouter;
        this.implicitTopicPromptData = implicitTopicPromptData;
        this.tweetCardHelper = tweetCardHelper;
        this.toggleButtonClickHandler = toggleButtonClickHandler;
        this.cardFactory = cardFactory;
        this.promotionHandler = promotionHandler;
        this.itemSink = itemSink;
    }

    @Override
    public TweetCardPresenter apply(ViewGroup parent) {
        TweetItemViewHolder holder = new TweetItemViewHolder(this.activity, this.resourceProvider, this.scribeAssociation, parent, this.inflater, this.imageRequester);
        // The card data must be created after the holder, since it is built from the holder's
        // view.
        final CardData cardData = this.cardFactory.create(holder.getView2());
        return new TweetCardPresenter(this.itemConfigProvider, this.notificationRouter, this.implicitTopicPromptData, this.tweetCardHelper, holder, cardData, this.toggleButtonClickHandler, this.promotionHandler, this.itemSink);
    }
}
