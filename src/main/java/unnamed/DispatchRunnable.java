/*
 * One Runnable class whose run method picks an action by the integer type given at construction
 * and treats target as the object that action works on. Each branch casts target to its own class,
 * so a type paired with the wrong target fails with a ClassCastException when run. Types 0 through
 * 7 each have a case; any other type falls to the tooltip branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Type 0 writes the app's install profile for the given Context, passing a
                // ProfileWriteExecutor and the empty diagnostics object.
                androidx.profileinstaller.ProfileInstaller.writeProfile((Context) this.target, new ProfileWriteExecutor(), androidx.profileinstaller.ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                break;
            case 1:
                androidx.work.impl.background.systemalarm.SystemAlarmDispatcher.processCommand((androidx.work.impl.background.systemalarm.SystemAlarmDispatcher) this.target);
                break;
            case 2: {
                BackgroundTask task = (BackgroundTask) this.target;
                Object lock = BackgroundTask.LOCK;
                // Type 2 finishes the background task, passing false.
                task.finish(false);
                break;
            }
            case 3: {
                RequestScheduler.PendingRequest pending = (RequestScheduler.PendingRequest) this.target;
                String key = pending.key;
                // Type 3 schedules the pending request only when its key resolves to something
                // non-empty or is remote; otherwise it completes the request with null. A remote
                // key goes into the fourth constructor slot and any other key into the third.
                // State becomes 2, and the scheduler is registered as listener before the request
                // is queued.
                if (!KeyResolver.resolve(key).isEmpty() || KeyResolver.isRemote(key)) {
                    pending.state = 2;
                    if (KeyResolver.isRemote(key)) {
                        pending.request = new ScheduledRequest(pending.outer.executor, pending.params, null, pending.key);
                    } else {
                        pending.request = new ScheduledRequest(pending.outer.executor, pending.params, pending.key, null);
                    }
                    Request request = pending.request;
                    RequestScheduler scheduler = pending.outer;
                    request.setListener(scheduler);
                    scheduler.queue.enqueue(request);
                } else {
                    pending.complete(null);
                }
                return;
            }
            case 4: {
                ScrollableContentDialog dialog = (ScrollableContentDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                NestedScrollView scrollView = dialog.scrollView;
                int visibility = 0;
                int scrollable = 1;
                // Type 4 shows the scroll indicator (0, VISIBLE) only when the first child is
                // taller than the scroll view. A 900 px child in a 400 px view keeps it visible,
                // while a 900 px child in a 900 px view gives 8 (GONE).
                if (scrollView.getHeight() >= scrollView.getChildAt(0).getHeight()) {
                    scrollable = 0;
                }
                if (scrollable == 0) {
                    visibility = 8;
                }
                dialog.scrollIndicator.setVisibility(visibility);
                return;
            }
            case 5: {
                FadeOutController controller = (FadeOutController) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // Type 5 sets the view to 4 (INVISIBLE), hiding it while keeping its layout space.
                controller.targetView.setVisibility(4);
                return;
            }
            // Type 6 calls setActive(false) on the view of the callback's outer object.
            case 6:
                ((MediaController.Callback) this.target).outer.view.setActive(false);
                break;
            case 7: {
                View view = (View) this.target;
                // Type 7 makes the view focusable, including in touch mode, before requesting
                // focus, because requestFocus does not give focus to a view that is not focusable.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                break;
            }
            default: {
                TimedTooltip tooltip = (TimedTooltip) this.target;
                TimedTooltip.Companion companion = TimedTooltip.Companion;
                Intrinsics.checkNotNullParameter(tooltip, "this$0");
                // The default branch dismisses the tooltip, then removes its pending
                // dismiss-after-duration runnable from the container view. If the container exists
                // but that runnable was never set, an uninitialized-property exception is thrown.
                tooltip.dismiss(true);
                View containerView = tooltip.containerView;
                if (containerView != null) {
                    DispatchRunnable runnable = tooltip.dismissAfterDurationRunnable;
                    if (runnable != null) {
                        containerView.removeCallbacks(runnable);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dismissAfterDurationRunnable");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
