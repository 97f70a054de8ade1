/*
 * Switches a chat room view and its placeholder through the Controllable lifecycle. It uses the
 * Android visibility codes 0 (visible), 4 (invisible) and 8 (gone). start removes the chat room
 * from layout, show reveals it and removes the placeholder, reset hides it but keeps its space,
 * and stop shows the placeholder.
 */
package unnamed;

import android.view.View;

import tv.periscope.android.ui.broadcast.ChatRoomView;
import io.reactivex.disposables.CompositeDisposable;

public class ChatRoomVisibilityController implements Controllable {
    private final View chatRoomView;
    private final View placeholderView;

    public ChatRoomVisibilityController(final CompletableAction completableAction, final View chatRoomView, final View placeholderView, final ViewSlot<ChatRoomView> viewSlot) {
        this.chatRoomView = chatRoomView;
        this.placeholderView = placeholderView;
        // Every ChatRoomView the slot emits is made invisible. The subscription is disposed once
        // the completable action completes.
        completableAction.onCompleteRun(new CompositeDisposable(viewSlot.observeView().forEach(view -> hideChatRoom(view)))::dispose);
    }

    private static void hideChatRoom(final ChatRoomView chatRoomView) throws Exception {
        chatRoomView.setVisibility(4);
    }

    @Override
    public void reset() {
        this.chatRoomView.setVisibility(4);
    }

    @Override
    public void show() {
        this.chatRoomView.setVisibility(0);
        this.placeholderView.setVisibility(8);
    }

    @Override
    public void start() {
        this.chatRoomView.setVisibility(8);
    }

    @Override
    public void stop() {
        this.placeholderView.setVisibility(0);
    }
}
