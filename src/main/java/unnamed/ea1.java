/*
 * Runnable that pairs a handler and an event through jsr.a, passes the pair to f0.a and submits
 * itself to g0.c(). Each run takes f0.b() and hands it to g0.e, throwing IllegalStateException
 * when f0.b() gives null.
 */
package unnamed;

class ea1 implements Runnable {

    private final apf g0;
    private final ksr f0;

    ea1(apf bus) {
        this.g0 = bus;
        this.f0 = new ksr();
    }

    public void a(s510 handler, Object event) {
        jsr postEvent = jsr.a(handler, event);
        this.f0.a(postEvent);
        this.g0.c().execute(this);
    }

    @Override
    public void run() {
        jsr pendingPost = this.f0.b();
        if (pendingPost == null)
            throw new IllegalStateException("No pending post available");
        g0.e(pendingPost);
    }
}
