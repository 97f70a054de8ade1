/*
 * Logger that discards everything: each overridden logging method has an empty body, and getName
 * returns NOP. One shared instance is created in the static initializer, and the logging methods
 * are final, so a subclass cannot make them log.
 */
package unnamed;

public class NopLogger extends lqn {

	public static final NopLogger INSTANCE;

	@Override
	public final void a(String s, Object... aobj) {
	}

	@Override
	public final void b(String s, Object obj, Object obj1) {
	}

	@Override
	public final void c(String s, Object... aobj) {
	}

	@Override
	public final void d(String s, Object... aobj) {
	}

	@Override
	public final void e(String s, Throwable throwable) {
	}

	@Override
	public final void f(String s, Object... aobj) {
	}

	@Override
	public String getName() {
		return "NOP";
	}

	@Override
	public final void j(String s, Object obj, Object obj1) {
	}

	@Override
	public final void m(String s, Throwable throwable) {
	}

	@Override
	public final void n(String s, Object... aobj) {
	}

	static {
		INSTANCE = new NopLogger();
	}

	protected NopLogger() {}
}
