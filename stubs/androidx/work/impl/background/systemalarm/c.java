// Stand-in for AndroidX work (androidx.work:work-runtime): SystemAlarmDispatcher under its short name, which runs the commands handed to it in order.
package androidx.work.impl.background.systemalarm;

import java.util.ArrayDeque;

public class c {
    private final ArrayDeque<Runnable> mCommands = new ArrayDeque<>();

    public synchronized void add(Runnable command) {
        mCommands.add(command);
    }

    /** processCommand: runs every command waiting on the dispatcher. */
    public static void c(c dispatcher) {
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
