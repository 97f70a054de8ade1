/*
 * Root view of the broadcaster screen, wiring camera-preview gestures, chat touches and a
 * broadcast-info sheet to a delegate and a presenter. onFinishInflate looks up the child views and
 * builds the info sheet, so subscribeToEvents, the sheet methods and setBroadcastInfoAdapter rely
 * on it having run. subscribeToEvents turns single taps into focus requests and double taps into
 * onTouchEnd, and re-dispatches chat touches into the preview. One CompositeDisposable holds these
 * subscriptions and unsubscribeFromEvents clears it. The sheet is shown and hidden through the
 * ScrollStateTracker, and the hydra stream container's top margin is recomputed whenever the
 * cutout height or the margin flag changes.
 */
package tv.periscope.android.ui.broadcaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import tv.periscope.android.ui.broadcast.BroadcastActionSheetLayout;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.ui.chat.ChatMessageRecyclerView;
import tv.periscope.android.view.RootDragLayout;

import unnamed.BroadcastStatsAdapter;
import unnamed.BroadcasterDelegate;
import unnamed.BroadcasterIds;
import unnamed.ClickIds;
import unnamed.DimenIds;
import unnamed.MotionEventTranslator;
import unnamed.PointNormalizer;
import unnamed.ScrollStateTracker;
import io.reactivex.disposables.CompositeDisposable;

public class BroadcasterView extends RootDragLayout implements View.OnClickListener {
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BroadcastActionSheetLayout broadcastInfoLayout;
    private CameraPreviewLayout cameraPreview;
    private ViewGroup cameraPreviewContainer;
    private ChatRoomView chatRoomView;
    private View actionSheetAnchor;
    private int displayCutoutTopPx;
    /**
     * Starts as NO_OP so tap callbacks have a receiver before setBroadcasterDelegate is called.
     */
    private BroadcasterDelegate broadcasterDelegate = BroadcasterDelegate.NO_OP;
    private FocusMarkerView focusMarker;
    private ViewGroup hydraStreamContainer;
    private ViewStub hydraAudioIndicator;
    private boolean marginHydraStreamContainer;
    private ScrollStateTracker pagedMenuPresenter;
    /**
     * Off until enableFocusMarker is called. While it is off, single taps still report
     * onTouchStart but show no marker and send no focus point.
     */
    private boolean focusMarkerEnabled;

    public BroadcasterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BroadcasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDraggable(false);
        setFriction(0.5f);
    }

    /**
     * The delegate gets the tap's x and y, together with the preview's current width and height,
     * run through PointNormalizer.normalize. The marker is drawn at the raw tap coordinates.
     */
    private void onCameraTap(MotionEvent motionEvent) {
        broadcasterDelegate.onTouchStart();
        if (focusMarkerEnabled) {
            focusMarker.showAt(motionEvent.getX(), motionEvent.getY());
            broadcasterDelegate.onFocusPoint(PointNormalizer.normalize(motionEvent.getX(), motionEvent.getY(), cameraPreview.getWidth(), cameraPreview.getHeight()));
        }
    }

    private void onCameraDoubleTap(MotionEvent event) throws Exception {
        broadcasterDelegate.onTouchEnd();
    }

    // Forwards chat touches to the camera preview in the preview's coordinates.
    private void onChatTouch(ChatMessageRecyclerView chatView, MotionEvent motionEvent) throws Exception {
        // The translated event is a separate object. It is dispatched to the preview as if the
        // touch had landed there and recycled right after dispatch, so receivers must not keep it.
        MotionEvent transformedEvent = MotionEventTranslator.INSTANCE.translate(chatView, cameraPreview, motionEvent);
        cameraPreview.dispatchTouchEvent(transformedEvent);
        transformedEvent.recycle();
    }

    private void updateHydraStreamMargin() {
        // While the container is null, before onFinishInflate, the setters only store their
        // values, which take effect on the next setter call.
        if (hydraStreamContainer != null) {
            MarginLayoutParams containerLayoutParams = (MarginLayoutParams) hydraStreamContainer.getLayoutParams();
            // The top margin is the cutout height plus, when the flag is set, the
            // hydra_stream_margin_top dimension. With a 60 px cutout and a 24 px dimension that
            // gives 84 px, or 60 px with the flag off. The other three margins are forced to 0.
            int topMargin = displayCutoutTopPx;
            if (marginHydraStreamContainer) {
                topMargin += getContext().getResources().getDimensionPixelSize(DimenIds.hydra_stream_margin_top);
            }
            containerLayoutParams.setMargins(0, topMargin, 0, 0);
            hydraStreamContainer.setLayoutParams(containerLayoutParams);
        }
    }

    public void subscribeToEvents() {
        // Clearing first drops any earlier subscriptions, so calling this twice does not deliver
        // each tap twice.
        disposables.clear();
        disposables.add(cameraPreview.singleTaps().subscribe(event -> onCameraTap(event)));
        disposables.add(cameraPreview.doubleTaps().subscribe(event -> onCameraDoubleTap(event)));

        ChatMessageRecyclerView chatRecyclerView = getChatRoomView().getChatMessageContainerView().getChatMessageRecyclerView();
        // Gesture controls stay bound only between this call and unsubscribeFromEvents;
        // getChatRoomView turns them off when it first finds the view.
        chatRecyclerView.setBindGestureControls(true);
        disposables.add(chatRecyclerView.getTouchEvents().subscribe(event -> onChatTouch(chatRecyclerView, event)));
    }

    public boolean isBroadcastInfoShown() {
        // Reports false whenever no presenter has been set, whatever the sheet's state.
        return pagedMenuPresenter != null && pagedMenuPresenter.isViewAttached(broadcastInfoLayout);
    }

    public void disableFocusMarker() {
        focusMarkerEnabled = false;
    }

    public void enableFocusMarker() {
        focusMarkerEnabled = true;
    }

    public void showBroadcastInfo() {
        // The attached check keeps a repeat call from attaching the same sheet twice.
        if (pagedMenuPresenter != null && !pagedMenuPresenter.isViewAttached(broadcastInfoLayout)) {
            pagedMenuPresenter.attachView(broadcastInfoLayout);
        }
    }

    public void toggleBroadcastInfo() {
        if (pagedMenuPresenter == null) {
            return;
        }
        // The branch follows the presenter's attached state, so clicks on broadcast_info_toggle
        // alternate between attaching the sheet and calling stop.
        if (pagedMenuPresenter.isViewAttached(broadcastInfoLayout)) {
            pagedMenuPresenter.stop();
        } else {
            pagedMenuPresenter.attachView(broadcastInfoLayout);
        }
    }

    public void showActionSheetAnchor() {
        showView(actionSheetAnchor);
    }

    public void unsubscribeFromEvents() {
        // Unbinding here mirrors the binding done in subscribeToEvents.
        getChatRoomView().getChatMessageContainerView().getChatMessageRecyclerView().setBindGestureControls(false);

        disposables.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public BroadcastActionSheetLayout getBroadcastInfoLayout() {
        return broadcastInfoLayout;
    }

    public CameraPreviewLayout getCameraPreview() {
        return cameraPreview;
    }

    public ViewGroup getCameraPreviewContainer() {
        return cameraPreviewContainer;
    }

    public ChatRoomView getChatRoomView() {
        // Looked up on first use and cached. The first lookup also unbinds chat gesture controls,
        // so they stay off until subscribeToEvents turns them on.
        if (chatRoomView == null) {
            chatRoomView = (ChatRoomView) findViewById(BroadcasterIds.chat_room_view);
            chatRoomView.getChatMessageContainerView().getChatMessageRecyclerView().setBindGestureControls(false);
        }
        return chatRoomView;
    }

    public ViewStub getHydraAudioIndicator() {
        return hydraAudioIndicator;
    }

    public ViewGroup getHydraStreamContainer() {
        return hydraStreamContainer;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ClickIds.broadcast_info_toggle) {
            toggleBroadcastInfo();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        actionSheetAnchor = findViewById(BroadcasterIds.action_sheet_anchor);
        cameraPreview = (CameraPreviewLayout) findViewById(BroadcasterIds.camera_preview);
        // The info sheet is built in code rather than found in the layout. This view is its click
        // listener so onClick can toggle it, and it exists only from this point on.
        broadcastInfoLayout = new BroadcastActionSheetLayout(getContext());
        broadcastInfoLayout.setOnClickListener(this);
        focusMarker = (FocusMarkerView) findViewById(BroadcasterIds.focus_marker);
        hydraStreamContainer = (ViewGroup) findViewById(BroadcasterIds.hydra_stream_container);
        hydraAudioIndicator = (ViewStub) findViewById(BroadcasterIds.hydra_audio_indicator);
        cameraPreviewContainer = (ViewGroup) findViewById(BroadcasterIds.camera_preview_container);
    }

    public void setBroadcastInfoAdapter(BroadcastStatsAdapter broadcastInfoAdapter) {
        broadcastInfoLayout.setAdapter(broadcastInfoAdapter);
    }

    public void setBroadcasterDelegate(BroadcasterDelegate delegate) {
        this.broadcasterDelegate = delegate;
    }

    public void setDisplayCutoutTopPx(int displayCutoutTopPx) {
        this.displayCutoutTopPx = displayCutoutTopPx;
        // Both setters recompute the margin from both stored values, so the order of the calls
        // does not matter.
        updateHydraStreamMargin();
    }

    public void setMarginHydraStreamContainer(boolean marginHydraStreamContainer) {
        this.marginHydraStreamContainer = marginHydraStreamContainer;
        updateHydraStreamMargin();
    }

    public void setPagedMenuPresenter(ScrollStateTracker pagedMenuPresenter) {
        this.pagedMenuPresenter = pagedMenuPresenter;
    }
}
