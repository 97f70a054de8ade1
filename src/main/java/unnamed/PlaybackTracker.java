/*
 * Tracks which session's title is current for each service key and reacts to audio input by
 * dispatching playback events. Sessions write their profile id into the shared titles array on
 * resume and remove it on pause or when their service key changes. getTitle reports the entry with
 * the highest key. Unplugging headphones sends a hard stop, while key volume payloads and a rising
 * system volume send audio-state events to every dispatcher. The volume subscription is disposed
 * when onFinish completes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;

public class PlaybackTracker extends BaseTitleTracker implements EventListener3 {
   /**
    * Keyed by service handle key; each value is the profile id of the session that last resumed
    * under that key.
    */
   protected final SparseArray<String> titles = new SparseArray<>();
   private final DisposableHolder disposables = new DisposableHolder();
   private final VolumeMonitor scheduler;

   PlaybackTracker(Map<String, TitleDrawerProvider> titleDrawerProviders, AudioStateMonitor audioManagerListener, VolumeMonitor scheduler, CompletableAction onFinish) {
      super(titleDrawerProviders);
      this.scheduler = scheduler;
      audioManagerListener.addListener(this);
      this.observeVolumeChanges(onFinish);
   }

   @Override
   public void onPayload(KeyVolumeEvent payload) {
      this.forEachDispatcher(dispatcher -> applyVolume(payload, dispatcher));
   }

   @Override
   public void onStatus(HeadphoneStatus status) {
      if (status == HeadphoneStatus.PLUGGED_OUT) {
         this.forEachDispatcher(PlaybackTracker::sendHardStop);
      }
   }

   @Override
   String getTitle() {
      String title = null;

      // SparseArray keeps its keys ascending, so scanning backwards returns the title under the
      // highest key: with titles {0: "a", 5: "b"} the result is "b", and an empty array yields
      // null.
      for (int i = this.titles.size() - 1; i >= 0; i--) {
         int key = this.titles.keyAt(i);
         title = this.titles.get(key);
         if (title != null) {
            break;
         }
      }

      return title;
   }

   @Override
   BaseTitleTracker.Session createSession(TopicsEntity profile) {
      return new PlaybackTracker.TrackedSession(profile);
   }

   private void observeVolumeChanges(CompletableAction onFinish) {
      // With muting disabled nothing is subscribed, and onFinish gets no disposal hook.
      if (!MuteSettings.isDisabled()) {
         // buffer(2, 1) emits overlapping pairs of consecutive volumes, so a stream 3, 5, 4 yields
         // [3, 5] and then [5, 4]; onErrorResumeNext ends the stream quietly on error.
         this.disposables
            .replace(
               this.scheduler
                  .observeVolume()
                  .buffer(2, 1)
                  .onErrorResumeNext(io.reactivex.Observable.empty())
                  .subscribe(volumes -> this.onVolumeWindow(volumes), error -> ignoreError(error))
            );
         onFinish.onCompleteRun(this.disposables::dispose);
      }
   }

   private void onVolumeWindow(List<Integer> volumes) throws Exception {
      int previous = volumes.get(0);
      int current = volumes.get(1);
      // Only a rise dispatches the audio-state event: [3, 5] dispatches, while [5, 4] and [5, 5]
      // do not.
      if (current > previous) {
         this.forEachDispatcher(PlaybackTracker::sendAudioState);
      }
   }

   private static void ignoreError(Throwable error) throws Exception {
   }

   private static void applyVolume(KeyVolumeEvent payload, EventDispatcher tap) {
      float volume = payload.volume;
      if (!MuteSettings.isDisabled()) {
         // Action 24 dispatches AudioStateEvent(false, true); any other action dispatches
         // AudioStateEvent(true, true) only when the volume is exactly zero, and nothing
         // otherwise.
         if (24 == payload.action) {
            tap.dispatch(new AudioStateEvent(false, true));
         } else if (volume == 0.0F) {
            tap.dispatch(new AudioStateEvent(true, true));
         }
      }
   }

   private static void sendHardStop(EventDispatcher tap) {
      tap.dispatch(new StopEvent(AvPlayerController.PlaybackMode.HARD));
   }

   private static void sendAudioState(EventDispatcher tap) {
      tap.dispatch(new AudioStateEvent(false, true));
   }

   private class TrackedSession implements BaseTitleTracker.Session {
      /**
       * Bus events are handled through a Handler bound to the main looper.
       */
      private final PlaybackTracker.TrackedSession.BusEventHandler busHandler = new PlaybackTracker.TrackedSession.BusEventHandler(new Handler(
         Looper.getMainLooper()
      ));
      private final PlaybackTracker.TrackedSession.ViewEventHandler eventHandler = new PlaybackTracker.TrackedSession.ViewEventHandler();
      private final String titleKey;
      private int key;

      TrackedSession(TopicsEntity profile) {
         this.titleKey = profile.getId();
         this.key = 0;
      }

      @Override
      public EventReceiver getListener() {
         return this.eventHandler;
      }

      @Override
      public InternalEventHandler getBus() {
         return this.busHandler;
      }

      private void updateState(ServiceHandle state) {
         // A null handle maps to key 0; when the key changes, the title is cleared under the old
         // key before the key moves.
         int newKey = state != null ? state.getKey() : 0;
         if (this.key != newKey) {
            this.clearTitle();
            this.key = newKey;
         }
      }

      private void stopTitle() {
         this.clearTitle();
      }

      private void resumeTitle() {
         this.clearTitle();
         // Overwrites whatever title another session stored under the same key.
         PlaybackTracker.this.titles.put(this.key, this.titleKey);
      }

      private void clearTitle() {
         // Deletes only an entry that holds this session's own id, so another session's title
         // under the same key survives.
         if (this.titleKey.equals(PlaybackTracker.this.titles.get(this.key))) {
            PlaybackTracker.this.titles.delete(this.key);
         }
      }

      private class BusEventHandler extends InternalEventHandler {
         protected BusEventHandler(Handler handler) {
            super(handler);
         }

         private void onBusEvent(ResumeEvent event, EventContext eventApi) throws Exception {
            TrackedSession.this.resumeTitle();
         }

         @Override
         protected void registerEvents() {
            this.addHandler(ResumeEvent.class, this::onBusEvent);
         }
      }

      private class ViewEventHandler extends HandlerProvidingBase {
         private void onViewEvent(ViewEvent event, EventContext eventEmitter) throws Exception {
            TrackedSession.this.updateState(eventEmitter.getServiceHandle());
         }

         private void onPauseEvent(PauseEvent event, EventContext eventEmitter) throws Exception {
            TrackedSession.this.stopTitle();
         }

         @Override
         protected void registerEvents() {
            this.addHandler(ViewEvent.class, this::onViewEvent);
            this.addHandler(PauseEvent.class, this::onPauseEvent);
         }
      }
   }
}
