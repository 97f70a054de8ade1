package unnamed;

import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Passes each onImageLoaded call on to every registered listener, in registration order.
 */
public class ForwardingImageOriginListener implements ImageOriginListener {
   private final List<ImageOriginListener> listeners;

   public ForwardingImageOriginListener(ImageOriginListener... listeners) {
      this.listeners = new ArrayList<>(listeners.length);
      Collections.addAll(this.listeners, listeners);
   }

   @Override
   public synchronized void onImageLoaded(String url, int imageOrigin, boolean isSoftOrigin, String logMessage) {
      // Size is read once, so listeners added during dispatch are not called this round.
      int size = this.listeners.size();

      for (int i = 0; i < size; i++) {
         ImageOriginListener listener = this.listeners.get(i);
         // The constructor and addListener both accept null entries, so those entries are skipped
         // here.
         if (listener != null) {
            try {
               listener.onImageLoaded(url, imageOrigin, isSoftOrigin, logMessage);
            } catch (Exception e) {
               Logger.log("ForwardingImageOriginListener", "InternalListener exception in onImageLoaded", e);
            }
         }
      }
   }

   public synchronized void addListener(ImageOriginListener listener) {
      this.listeners.add(listener);
   }

   public synchronized void removeListener(ImageOriginListener listener) {
      this.listeners.remove(listener);
   }
}
