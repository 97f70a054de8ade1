/*
 * No-argument callback that gets a new object from the manager through a(false) and hands it to
 * the manager's q.b. It then passes rnd.b to gav.a().c.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetSessionAction extends Lambda implements Function0 {

    public final rpd manager;

    public ResetSessionAction(rpd manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        rpd manager = this.manager;
        mjk newSession = manager.a(false);
        manager.q.b(newSession);
        nr4 ignored = rnd.a;
        gav.a().c(rnd.b);
        return Unit.INSTANCE;
    }
}
