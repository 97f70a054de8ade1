/*
 * Card view that shows a message button only when the card's recipient is the card's owner and
 * that user's entity is present. The bind method reads the recipient, button text, composer text
 * and welcome message id from the card data. A click logs the event and reports the click, then
 * opens the composer, either in a conversation or with the tweet attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class MessageMeCardView extends CardViewHost
{
    private final Button actionButton;
    private final LinearLayout container;
    
    private MessageMeCardView(final Activity activity, final Behaviour behaviour, final CardLogger cardLogger, final CardActionHandler actionHandler, final NavigatorLauncher navigatorLauncher, final ActivityLauncher activityLauncher, final boolean b, final ScribeAssociation scribeAssociation) {
        super(activity, behaviour, cardLogger, actionHandler, new CardAppLinkHandler(actionHandler, cardLogger, CardBehaviours.toLinkMode(behaviour)), navigatorLauncher, activityLauncher, b, scribeAssociation);
        // Primary cards inflate their own layout, and all other behaviours share the standard one.
        final int n = (behaviour instanceof Behaviour.Primary) ? LayoutResIds.primaryMessageMeCard : LayoutResIds.messageMeCard;
        this.container = (LinearLayout)this.getActivity().getLayoutInflater().inflate(n, null);
        this.setContentView(this.container);
        this.actionButton = Preconditions2.checkNotNull((Button)this.container.findViewById(ViewIds.messageMeButton));
        // In right-to-left layouts, the container aligns to the end (Gravity.END) and the icon
        // sits on the right of the text. Otherwise the icon sits on the left and the button text
        // is centred.
        if (ContextUtils.isRtl()) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            this.container.setGravity(8388613);
            this.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, IconResIds.actionIcon, 0);
        }
        else {
            this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            this.actionButton.setCompoundDrawablesWithIntrinsicBounds(IconResIds.actionIcon, 0, 0, 0);
            this.actionButton.setGravity(17);
        }
    }
    
    public MessageMeCardView(final Activity activity, final Behaviour behaviour, final CardLogger cardLogger, final boolean b, final ScribeAssociation scribeAssociation, final CardActionHandler actionHandler, final Navigator<?> navigator) {
        this(activity, behaviour, cardLogger, actionHandler, new NavigatorLauncher(navigator), new ActivityLauncher(activity), b, scribeAssociation);
    }
    
    /**
     * Here n is the recipient id, s the default composer text and s2 the welcome message id.
     */
    private void bindVisibility(final CardContext cardContext, final EntityModel entityModel, final Long n, final String s, final String s2) {
        final long d = cardContext.getOwnerId();
        // The card is hidden (GONE) when there is no recipient, when the recipient is not the
        // context owner, or when the user entity is missing.
        if (n == null || n != d || entityModel == null) {
            this.container.setVisibility(8);
            return;
        }
        this.container.setVisibility(0);
        if (this.behaviour instanceof Behaviour.Primary) {
            // Only primary cards log a show event.
            this.logger.scribe("message_me_card_show", this.getScribeItem());
        }
        // The arguments are swapped, so onCardClick receives the welcome message id first.
        this.actionButton.setOnClickListener(view -> this.onCardClick(s2, s, entityModel, cardContext, view));
    }
    
    /**
     * Here s is the welcome message id and s2 the composer text.
     */
    private void onCardClick(final String s, final String s2, final EntityModel entityModel, final CardContext cardContext, final View view) {
        final Activity activity = this.getActivity();
        this.logger.scribe("click", this.getScribeItem());
        this.logger.logEvent(CardEventType.CARD_URL_CLICK);
        ParcelableSuggestionSource suggestionSource;
        if (this.logger.getTimelineItem() != null) {
            suggestionSource = this.logger.getTimelineItem().getSuggestionSource();
        }
        else {
            suggestionSource = null;
        }
        final CardInstanceData cardInstance;
        // With no card instance, the payload carries an empty id.
        final ClickEventPayload clickEventPayload = new ClickEventPayload(ClickTarget.DEEPLINK, suggestionSource, true, this.logger.getCardType(), (cardInstance = this.cardInstance) != null ? cardInstance.getId() : "");
        ApplicationObjectGraph.get().getClickEventReporter().report(clickEventPayload);
        Intent intent;
        // With a welcome message id, the composer opens in the conversation. Without one, it
        // attaches the tweet, which must exist, and uses the default call to action as its title.
        if (s != null) {
            intent = ComposerIntents.get().createIntent(activity, (ComposerArgs)new ComposerArgs.Builder().setWelcomeMessageId(s).setText(s2).setRecipient(entityModel.entityId).setStartInConversation(true).build());
        }
        else {
            intent = ComposerIntents.get().createIntent(activity, (ComposerArgs)((ComposerArgs.Builder)new ComposerArgs.Builder().setAttachment(new TwitterUser(Preconditions2.checkNotNull(CardContext.getTweet(cardContext)))).setText(s2).setTitle(activity.getString(StringResIds.defaultCallToAction)).setRecipient(entityModel.entityId).setStartInComposer(true)).build());
        }
        activity.startActivity(intent);
    }
    
    @Override
    public void bind(final CardBinding binding) {
        // The recipient is read before super.bind.
        final Long longOrNull = ConfigLongReader.getLongOrNull("recipient", binding.getCardData());
        super.bind(binding);
        final CardData cardData = binding.getCardData();
        final String value = ValueParser.parseValue("cta", cardData);
        if (value != null) {
            // The cta value is looked up as a string resource name in the app's package. For
            // example, an unknown name gives 0, and the button then shows the default call to
            // action.
            final int identifier = this.resources.getIdentifier(value, "string", this.getActivity().getPackageName());
            final Button actionButton = this.actionButton;
            int c = identifier;
            if (identifier == 0) {
                c = StringResIds.defaultCallToAction;
            }
            actionButton.setText(c);
        }
        else {
            // With no cta, the button text is cleared.
            this.actionButton.setText((CharSequence)null);
        }
        // When the recipient is null, no user lookup happens and the entity passed on is null.
        this.bindVisibility(binding.getCardContext(), (longOrNull != null) ? binding.getUsers().getUser(longOrNull) : null, longOrNull, ValueParser.parseValue("default_composer_text", cardData), ValueParser.parseValue("welcome_message_id", cardData));
    }
}
