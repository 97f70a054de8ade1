/*
 * Funnels both efr callbacks, b and c, into the single abstract handleChange, keeping argument
 * order, after passing each argument with its parameter name to qkk.g.
 */
package unnamed;

public abstract class ChangeHandler extends efr {
    @Override
    public void b(ha4 first, ha4 second) {
        qkk.g(first, "first");
        qkk.g(second, "second");
        handleChange(first, second);
    }

    @Override
    public void c(ha4 fromSuper, ha4 fromCurrent) {
        qkk.g(fromSuper, "fromSuper");
        qkk.g(fromCurrent, "fromCurrent");
        handleChange(fromSuper, fromCurrent);
    }

    protected abstract void handleChange(ha4 a, ha4 b);
}
