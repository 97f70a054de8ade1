/*
 * Handles each TimeMark tick for a CountdownController and always stores it as latestTick. While
 * the countdown runs with a start time, it converts the tick to an ElapsedTime measured from
 * ElapsedTime.ORIGIN, and only a changed value refreshes the display and may finish the countdown.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ElapsedTimeHandler extends Lambda implements Function1 {
    public final CountdownController controller;

    public ElapsedTimeHandler(CountdownController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object p0) {
        TimeMark tick = (TimeMark) p0;
        Intrinsics.checkNotNullParameter(tick, "it");
        final CountdownController controller = this.controller;
        controller.latestTick = tick;
        if (controller.isRunning() && controller.getStartTime() != null) {
            ElapsedTime.Companion.getClass();
            long nanoseconds = tick.durationSince(ElapsedTime.ORIGIN);
            final ElapsedTime elapsed = new ElapsedTime(nanoseconds);
            // Unchanged values skip both the refresh and the finish check.
            if (!Intrinsics.areEqual(controller.elapsed, elapsed)) {
                controller.elapsed = elapsed;
                controller.refreshDisplay();
                if (controller.isRunning()) {
                    CountdownTimer timer = controller.timer;
                    // With no timer the remaining count is taken as 0, so only a timer reporting
                    // exactly 1 finishes the countdown; isRunning is checked again after
                    // refreshDisplay.
                    if ((timer != null ? timer.getRemaining() : 0) == 1) {
                        controller.finishCountdown();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
