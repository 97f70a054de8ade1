/*
 * Shows a carousel of chat messages with a list of actions inside a drag layout. A message is
 * handled only when a ChatMessageSource has been set and the message is one of the displayable
 * kinds. The presenter then loads nearby messages from the source and positions the inherited
 * carousel at the selected one. It builds the actions through the subclass's MessageActionFilter,
 * and updateItems removes hidden actions before they reach the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.periscope.android.view.HydraMessageMatcher;
import tv.periscope.android.view.RootDragLayout;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public abstract class BaseChatDragPresenter extends ChatDragPresenter implements ChatActionPresenter {
    /**
     * When true, updateItems keeps actions whose isHidden() is true; when false they are dropped.
     */
    private final boolean includeHidden;
    private ChatMessageSource messageSource;

    /**
     * Only first-gift, chat and join events, plus any message HydraMessageMatcher accepts, open
     * the carousel.
     */
    private boolean isDisplayable(Message message) {
        return message.getEventType() == MessageType.FirstGiftSent || message.getEventType() == MessageType.Chat ||
                message.getEventType() == MessageType.Join || HydraMessageMatcher.Companion.matches(message);
    }

    /**
     * May return null, in which case filterMessages yields an empty list and applyFilter does
     * nothing.
     */
    abstract MessageActionFilter getFilter();

    public void resetCarousel() {
        carousel.reset();
    }

    public void setScrollListener(CarouselScrollListener carouselView) {
        carousel.setCarouselScrollListener(carouselView);
    }

    public BaseChatDragPresenter(RootDragLayout dragLayout, DragPresenterHost xp, boolean includeHidden) {
        super(dragLayout, xp);
        this.includeHidden = includeHidden;
    }

    @Override
    public void onShow() {
        carousel.show();
    }

    @Override
    public void updateItems(CharSequence message, List<? extends MessageAction> items) {
        List<MessageAction> filteredItems = new ArrayList<>(items.size());
        for (MessageAction item : items) {
            // Reduces to "not hidden, or includeHidden": a hidden item with includeHidden false is
            // dropped, and a visible item is always kept.
            if (!item.isHidden() || (item.isHidden() && includeHidden)) {
                filteredItems.add(item);
            }
        }
        super.updateItems(message, filteredItems);
    }

    public void bindCarousel(ParticipantManager participantManager, ImageUrlLoader imageUrlLoader, SizedEntryGroup sizedEntryGroup, ReporterRegistry reporterRegistry) {
        carousel.bind(participantManager, imageUrlLoader, sizedEntryGroup, reporterRegistry);
    }

    /**
     * Passes false as the filter's fourth argument, so callers cannot change that flag here.
     */
    public List<MessageAction> filterMessages(String userId, Message message, boolean beenForgeted) {
        MessageActionFilter filter = getFilter();
        if (filter == null) {
            return Collections.emptyList();
        }
        return filter.filter(userId, message, beenForgeted, false);
    }

    public void applyFilter(WatchedIdSet watchedUuids) {
        MessageActionFilter filter = getFilter();
        if (filter != null) {
            filter.setWatched(watchedUuids);
        }
    }

    public boolean isScrolledToFirstPage() {
        return carousel.getScrollPage() == 1;
    }

    public void setMessageSource(ChatMessageSource source) {
        this.messageSource = source;
    }

    public void onMessageSelectedWithText(String userId, Message message, int screenWidthInDp, boolean overlay, CharSequence text) {
        // Without a source set through setMessageSource, the selection is ignored and the carousel
        // is left as it was.
        if (this.messageSource != null && isDisplayable(message)) {
            List<Message> chatMessages = this.messageSource.getMessages(screenWidthInDp, 5);
            // indexOf uses equals; if the selected message is not in the returned list, the
            // carousel is given -1.
            carousel.setMessages(chatMessages, chatMessages.indexOf(message));
            updateItems(text, filterMessages(userId, message, overlay));
        }
    }

    /**
     * Same flow as onMessageSelectedWithText, except that null text is passed to updateItems.
     */
    public void onMessageSelected(String userId, Message message, int screenWidthInDp, boolean overlay) {
        if (this.messageSource != null && isDisplayable(message)) {
            List<Message> chatMessages = this.messageSource.getMessages(screenWidthInDp, 5);
            carousel.setMessages(chatMessages, chatMessages.indexOf(message));
            updateItems(null, filterMessages(userId, message, overlay));
        }
    }
}
