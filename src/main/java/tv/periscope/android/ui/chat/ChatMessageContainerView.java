/*
 * Hosts the chat message list. It inflates a layout holding a ChatMessageRecyclerView, an unread
 * indicator and a scrollable-chat prompt, and implements ChatMessageContainer by forwarding
 * scrolling, adapter and unread-count calls to them. The list is stacked from the end and starts
 * with scrolling off; setAllowScrolling turns scrolling and the vertical fading edge on or off
 * together. Scroll events come from the custom layout manager and indicator clicks from the unread
 * indicator, both as RxJava observables. The registered listener is told when the view is detached
 * from its window.
 */
package tv.periscope.android.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import tv.periscope.android.view.PsTextView;

import unnamed.ChatLayouts;
import unnamed.ClickIds;
import unnamed.ConstantFunction;
import unnamed.DimenIds;
import unnamed.UnreadIndicator;
import unnamed.UnreadIndicatorView;

public class ChatMessageContainerView extends RelativeLayout implements ChatMessageContainer {
    private ChatMessageRecyclerViewLayoutManager layoutManager;
    ChatMessageContainer.Listener listener;
    ChatMessageRecyclerView recyclerView;
    UnreadIndicator unreadIndicator;
    private PsTextView scrollablePrompt;

    public ChatMessageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(ChatLayouts.chat_message_container, this, true);

        scrollablePrompt = view.findViewById(ClickIds.scrollable_chat_prompt);
        recyclerView = view.findViewById(ClickIds.chat_message_recycler_view);

        layoutManager = new ChatMessageRecyclerViewLayoutManager(context);
        // Stacking from the end keeps the last items against the bottom when the list is shorter
        // than the view.
        layoutManager.setStackFromEnd(true);

        recyclerView.setItemAnimator(new ChatMessageItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size lets the RecyclerView skip measuring itself again when adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAllowScroll(false);
        unreadIndicator = new UnreadIndicatorView(this.findViewById(ClickIds.unread_indicator));
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void addRecyclerViewListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void showUnreadIndicator() {
        unreadIndicator.show();
    }

    @Override
    public void hideUnreadIndicator() {
        unreadIndicator.hide();
    }

    @Override
    public boolean canScrollDown() {
        // Direction 1 checks downward, so this is true while more content lies below the visible
        // rows.
        return recyclerView.canScrollVertically(1);
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> observeScrollEvents() {
        return layoutManager.getScrollEvents();
    }

    public ChatMessageRecyclerView getChatMessageRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getLastItemVisibleIndex() {
        // The cast holds only while the installed layout manager is a LinearLayoutManager. With no
        // visible items the result is RecyclerView.NO_POSITION.
        return ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    @Override
    public Observable<ConstantFunction> getOnClickObservable() {
        return unreadIndicator.getOnClickObservable();
    }

    @Override
    public int getScrollState() {
        return recyclerView.getScrollState();
    }

    public TextView getScrollableChatPrompt() {
        return scrollablePrompt;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A listener is optional, and the callback is skipped when none is set.
        if (listener != null) {
            listener.onDetachedFromWindow();
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAllowScrolling(boolean allowScroll) {
        // Fade length is the resource value while scrolling is allowed and 0 otherwise, so a
        // locked list shows no fade.
        int fadingEdgeLength = recyclerView.getContext().getResources().getDimensionPixelOffset(DimenIds.chat_fading_edge_length);
        recyclerView.setAllowScroll(allowScroll);
        recyclerView.setVerticalFadingEdgeEnabled(allowScroll);
        recyclerView.setFadingEdgeLength(!allowScroll ? 0 : fadingEdgeLength);
    }

    @Override
    public void setListener(ChatMessageContainer.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setUnreadCount(int count) {
        unreadIndicator.setUnreadCount(count);
    }
}
