/*
 * Runs a thread at Android's lowest priority that only waits on its own monitor until it is
 * interrupted, then exits.
 */
package unnamed;

final class DynamiteThread extends Thread {
    DynamiteThread(ThreadGroup group, String name) {
        // The name argument is ignored; every instance is named GmsDynamite.
        super(group, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            // Parks the thread until it is interrupted.
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
