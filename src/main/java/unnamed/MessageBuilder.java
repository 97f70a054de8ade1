/*
 * Builder over a bi10 message created by bi10.y(). Each setter first calls the inherited g() and
 * then writes one field of the held instance d through a static bi10 method.
 */
package unnamed;

public final class MessageBuilder extends rl10 implements zm10 {
    public MessageBuilder() {
        super(bi10.y());
    }

    public final void setCount(int count) {
        super.g();
        bi10.G((bi10) this.d, count);
    }

    public final void setTitle(String value) {
        super.g();
        bi10.E((bi10) this.d, value);
    }

    public final void setPayload(qk10 value) {
        super.g();
        bi10.F((bi10) this.d, value);
    }

    /**
     * The int argument is ignored, so this constructor acts the same as the no-argument one.
     */
    public MessageBuilder(int i) {
        super(bi10.y());
    }
}
