/*
 * Forwarding wrapper around one s7g. Each overridden method calls the same method on the delegate
 * with the same arguments and returns its result, so IOExceptions from the delegate reach the
 * caller unchanged. It keeps no state besides the delegate. Because the class is not final, a
 * subclass can override chosen methods and keep forwarding for the rest.
 */
package unnamed;

import java.io.IOException;

/**
 * Passes every call through to the wrapped input.
 */
public class roh implements s7g {

    /**
     * Set once in the constructor and never checked for null, so a null delegate fails only on the
     * first forwarded call.
     */
    private final s7g a;

    public roh(s7g delegate) {
        this.a = delegate;
    }

    @Override
    public int a(int i) throws IOException {
        return this.a.a(i);
    }

    @Override
    public boolean c(byte[] bArr, int i, int i2, boolean z) throws IOException {
        return this.a.c(bArr, i, i2, z);
    }

    @Override
    public void e() {
        this.a.e();
    }

    @Override
    public boolean f(byte[] bArr, int i, int i2, boolean z) throws IOException {
        return this.a.f(bArr, i, i2, z);
    }

    @Override
    public long getLength() {
        return this.a.getLength();
    }

    @Override
    public long getPosition() {
        return this.a.getPosition();
    }

    @Override
    public long h() {
        return this.a.h();
    }

    @Override
    public void i(int i) throws IOException {
        this.a.i(i);
    }

    @Override
    public int j(byte[] bArr, int i, int i2) throws IOException {
        return this.a.j(bArr, i, i2);
    }

    @Override
    public void k(int i) throws IOException {
        this.a.k(i);
    }

    @Override
    public boolean l(int i, boolean z) throws IOException {
        return this.a.l(i, z);
    }

    @Override
    public void n(byte[] bArr, int i, int i2) throws IOException {
        this.a.n(bArr, i, i2);
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        return this.a.read(bArr, i, i2);
    }

    @Override
    public void readFully(byte[] bArr, int i, int i2) throws IOException {
        this.a.readFully(bArr, i, i2);
    }
}
