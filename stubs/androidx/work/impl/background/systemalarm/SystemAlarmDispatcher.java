// Stand-in for AndroidX work (androidx.work:work-runtime): SystemAlarmDispatcher, which runs the commands handed to it in order.
package androidx.work.impl.background.systemalarm;

import java.util.ArrayDeque;

public class SystemAlarmDispatcher {
    private final ArrayDeque<Runnable> mCommands = new ArrayDeque<>();

    public synchronized void add(Runnable command) {
        mCommands.add(command);
    }

    /** Runs every command waiting on the dispatcher. */
    public static void processCommand(SystemAlarmDispatcher dispatcher) {
        Runnable next;
        while (true) {
            synchronized (dispatcher) {
                next = dispatcher.mCommands.poll();
            }
            if (next == null) return;
            next.run();
        }
    }
}
