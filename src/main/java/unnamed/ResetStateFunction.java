package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ResetStateFunction extends Lambda implements zwb {
    public static final ResetStateFunction INSTANCE = new ResetStateFunction();

    public ResetStateFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        aq5 state = (aq5) obj;
        e9e.f(state, "$this$setState");
        return aq5.a(state, null, null, true, 15);
    }
}
