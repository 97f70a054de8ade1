/*
 * Routes camera-screen touch input to one of three gesture listeners, chosen by the selected panel
 * mode. bind subscribes to panel states, raw touches and shutter clicks. Each touch goes both to a
 * gesture detector that calls back into this class and straight to the active listener, and the
 * detector's long-press, scroll and tap callbacks are forwarded to that listener too. Lifecycle
 * calls pass to the view holder, and the event streams merge the listeners' own streams.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import io.reactivex.disposables.CompositeDisposable;

public class GestureController extends GestureDetector.SimpleOnGestureListener implements HostLifecycle {
   private final TouchGestureDetector gestureDetector;
   private final ViewHolder viewHolder;
   private final ImageGestureListener shutterGestures;
   private final CameraStateGestures cameraGestures;
   private final RecordingGestureListener recordingGestures;
   private final AnimatedPanelView animatedPanel;
   private final VideoAllowed videoAllowed;
   private final CompositeDisposable disposables;
   /**
    * Starts as a no-op listener, so input before the first mode selection is ignored.
    */
   private TweetGestureListener activeListener;

   public GestureController(Context context, CameraStateGestures camerastategestures, ImageGestureListener imagegesturelistener, RecordingGestureListener recordingGestureListener, ViewHolder viewHolder, RequestContext requestContext, AnimatedPanelView animatedPanelView) {
      this.cameraGestures = camerastategestures;
      this.shutterGestures = imagegesturelistener;
      this.recordingGestures = recordingGestureListener;
      this.viewHolder = viewHolder;
      this.activeListener = new NoOpGestureListener();
      this.gestureDetector = new TouchGestureDetector(context, this);
      this.videoAllowed = requestContext.videoAllowed;
      this.animatedPanel = animatedPanelView;
      this.disposables = new CompositeDisposable();
   }

   private void onModeSelected(FeedItems feeditems) throws Exception {
      // CAMERA uses cameraGestures only when video is allowed, otherwise shutterGestures. TEXT and
      // GALLERY reset the view but keep the previous listener, and any other mode changes nothing.
      if(feeditems == FeedItems.CAMERA) {
         this.viewHolder.showCameraControls();
         if(this.videoAllowed instanceof VideoAllowed.Yes) {
            this.activeListener = this.cameraGestures;
         }
         else {
            this.activeListener = this.shutterGestures;
         }
      }
      else if(feeditems == FeedItems.HANDS_FREE) {
         this.viewHolder.showHandsFreeControls();
         this.activeListener = this.recordingGestures;
      }
      else if(feeditems == FeedItems.TEXT || feeditems == FeedItems.GALLERY) {
         this.viewHolder.reset();
      }
   }

   private void onShutterTapped(ConstantFunction constantfunction) throws Exception {
      // A shutter click is replayed as a single tap with a null event, so listeners must accept
      // null in onSingleTapUp.
      this.onSingleTapUp((MotionEvent)null);
   }

   @Override
   public io.reactivex.Observable<Boolean> getCameraEvents() {
      return io.reactivex.Observable.merge(this.cameraGestures.getCameraEvents(), this.recordingGestures.getCameraEvents());
   }

   @Override
   public io.reactivex.Observable<Boolean> getHandsFreeEvents() {
      return io.reactivex.Observable.merge(this.cameraGestures.getHandsFreeEvents(), this.shutterGestures.getHandsFreeEvents(), this.recordingGestures.getHandsFreeEvents());
   }

   @Override
   public io.reactivex.Observable<ConstantFunction> getTapEvents() {
      // Tap events come only from the camera and shutter listeners; the recording listener does
      // not contribute.
      return io.reactivex.Observable.merge(this.cameraGestures.getTapEvents(), this.shutterGestures.getTapEvents());
   }

   @Override
   public void onDestroy() {
      this.viewHolder.onDestroy();
   }

   @Override
   public void onLongPress(MotionEvent motionevent) {
      this.activeListener.onLongPress(motionevent);
   }

   @Override
   public void pauseGestures() {
      this.activeListener.pause();
   }

   @Override
   public void resumeGestures() {
      this.activeListener.resume();
   }

   @Override
   public void onStart() {
      this.viewHolder.reset();
   }

   @Override
   public void onStop() {
      this.viewHolder.onStop();
   }

   @Override
   public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
      this.activeListener.onScroll(motionevent, motionevent1, f, f1);
      // The active listener sees the scroll, but the value returned to the detector is the
      // superclass default.
      return super.onScroll(motionevent, motionevent1, f, f1);
   }

   @Override
   public boolean onSingleTapUp(MotionEvent motionevent) {
      this.activeListener.onSingleTapUp(motionevent);
      // Always reports the tap as consumed.
      return true;
   }

   @Override
   public void onTouch(MotionEvent motionevent) {
      // The detector runs first and may call onScroll, onLongPress or onSingleTapUp before the
      // listener gets the raw event.
      this.gestureDetector.onTouchEvent(motionevent);
      this.activeListener.onTouch(motionevent);
   }

   @Override
   public void onPause() {
      this.viewHolder.onPause();
   }

   @Override
   public void onResume() {
      this.viewHolder.onResume();
   }

   @Override
   public void bind() {
      this.disposables.addAll(this.animatedPanel.observeStates().subscribe(this::onModeSelected), this.viewHolder.touchEvents().subscribe(this::onTouch), this.viewHolder.shutterClicks().subscribe(this::onShutterTapped));
   }

   @Override
   public void unbind() {
      // dispose ends the container itself, and CompositeDisposable disposes anything added
      // afterwards at once, so each instance supports one bind and unbind pass.
      this.disposables.dispose();
   }
}
