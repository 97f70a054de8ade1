/*
 * Boolean gate guarded by the instance monitor. Threads block in the await methods until open()
 * sets the flag and wakes every waiter. open returns true only for the call that changes the flag,
 * and getAndReset closes the gate while returning its previous state.
 */
package unnamed;

public class OneShotGate {
    private final eq5 clock;
    private boolean opened;

    public OneShotGate() {
        this(eq5.a);
    }

    public OneShotGate(eq5 clock) {
        this.clock = clock;
    }

    public synchronized void awaitOpen() throws InterruptedException {
        while (!this.opened) {
            wait();
        }
    }

    public synchronized void awaitOpenUninterruptibly() {
        boolean interrupted = false;
        while (!this.opened) {
            try {
                wait();
            } catch (InterruptedException ie) {
                // The interrupt is recorded and restored after the loop, so waiting goes on until
                // the gate opens but the caller still sees the flag set.
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean getAndReset() {
        boolean wasOpen;
        wasOpen = this.opened;
        this.opened = false;
        return wasOpen;
    }

    public synchronized boolean isOpen() {
        return this.opened;
    }

    public synchronized boolean open() {
        if (this.opened) {
            return false;
        }
        this.opened = true;
        notifyAll();
        return true;
    }
}
