/*
 * Tracks one ImageRequest and at most one pending load of it: setting a request through
 * isSupported registers this controller as its callback, setConnected submits it to the queue, and
 * onImageLoaded clears the pending load and hands the response to the request's result listener.
 * Wait-time tracking and tracing are each chosen once in the constructor by a feature switch and
 * stay null when off, so every use checks for null. isActive cancels a pending load and detaches
 * the request, returning whether anything was pending.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.twitter.util.user.UserIdentifier;

import java.util.concurrent.Future;

/**
 * Simply encapsulates the logic required to maintain a pending ImageRequest via connected
 * state callbacks.
 */
public class ImageRequestController extends ConnectionState implements ImageRequest.Callback2 {
    private final ImageRequestQueue requestQueue;
    private final WaitTimeTracker waitTimer;
    private final TraceFactory traceLogger;

    private ImageRequest request;
    private CachedRequest.ResultListener<FleetSendResponse> listener;
    private Future<?> pendingFuture; // non-null while an image is loading
    private TracedSpan traceSession;

    public ImageRequestController(ImageRequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        // The switches are read only here, so a change takes effect only for controllers built
        // afterwards.
        this.waitTimer = FeatureSwitches.get().getBoolean("photo_wait_time_enabled") ? new WaitTimeTracker() : null;
        this.traceLogger = FeatureSwitches.get().getBoolean("photo_trace_enabled") ? TraceFactory.getInstance()
                : null;
    }

    @Override
    public boolean isActive() {
        if (pendingFuture != null) {
            if (waitTimer != null) {
                waitTimer.finish();
            }

            if (traceSession != null) {
                traceSession.cancel();
            }

            // cancel(false) does not interrupt a task already running; pendingFuture is cleared
            // before isSupported(null), whose own call back into isActive then finds nothing
            // pending and returns false.
            pendingFuture.cancel(false);
            pendingFuture = null;
            isSupported(null);
            return true;
        }
        return false;
    }

    @Override
    public ImageRequest getSession() {
        return request;
    }

    @Override
    public boolean isConnected() {
        return pendingFuture != null;
    }

    @Override
    public void setConnected(boolean connected) {
        // Submits only when a request is set and nothing is pending, so repeated calls while a
        // load is pending do nothing.
        if (request != null && !isConnected()) {
            if (connected && waitTimer != null) {
                waitTimer.start();
            }

            Future<?> future = requestQueue.submit(request);
            // A future already done on return is not kept, so isConnected stays false after an
            // immediate completion.
            if (!future.isDone()) {
                pendingFuture = future;
            }

            // The flag only decides whether wait timing starts and a trace opens; a disconnected
            // call still submits the request but drops any earlier trace reference.
            if (!connected) {
                traceSession = null;
            } else if (traceLogger != null) {
                UserIdentifier userId = request.getOwner();
                // A request with no owner is traced as the logged-out user.
                if (userId == null) {
                    userId = UserIdentifier.LOGGED_OUT;
                }

                traceSession = traceLogger.createUserTrace(
                        "example-image-requester",
                        userId,
                        BackgroundBehavior.ABORT_ON_BACKGROUND,
                        true,
                        false,
                        TraceFactory.SamplingRate.ONE_PERCENT_REPORT,
                        true);
                traceSession.start();
            }
        }
    }

    @Override
    public void setToken(String token) {
        if (waitTimer != null) {
            waitTimer.setToken(token);
        }
    }

    @Override
    public boolean isSupported(ImageRequest request) {
        // Any different instance, even an equal one, gets this controller as its callback and
        // supplies the listener; passing null clears the listener.
        if (this.request != request) {
            if (request != null) {
                listener = request.getResultListener();
                request.setCallback(this);
            } else {
                listener = null;
            }

            // Cancelling and replacing happen, with true returned, only when the requests also
            // differ by equals; an equal but distinct request is stored without cancelling the
            // pending load and false is returned.
            if (!ObjectUtils.equal(this.request, request)) {
                isActive();
                this.request = request;
                return true;
            }

            this.request = request;
        }
        return false;
    }

    @Override
    public void onImageLoaded(FleetSendResponse response) {
        // Cleared first so isConnected is false and setConnected can submit again even while the
        // listener below runs.
        pendingFuture = null;

        Bitmap bmp = response.getBitmap();
        // A null bitmap counts as failure for timing and tracing, but the listener still receives
        // the response either way.
        boolean success = bmp != null;

        if (waitTimer != null) {
            FetchResult4.FetchSource source = response.getFetchSource();
            Rect rect = null;
            Long size = null;

            if (success) {
                rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            }

            if (response.getFileResult() != null) {
                // Size is the byte length of the response's file when it has one; rect and size
                // stay null otherwise.
                size = Long.valueOf(response.getFileResult().file.length());
            }

            waitTimer.setStatus(success ? "success" : "failure");
            waitTimer.setResult(source, rect, size);
            waitTimer.finish();
        }

        if (traceSession != null) {
            traceSession.isOfType(success ? TraceStatus.SUCCESS : TraceStatus.FAILURE);
        }

        if (listener != null) {
            listener.onResult(response);
        }
    }
}
