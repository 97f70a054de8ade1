package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The objects that a timeline response carries beside its entries (tweets, users, cards,
 * advertisers), gathered while the response is parsed. beginParse opens a scope on the parsing
 * thread and endParse closes it; get() is the innermost open scope, or a scope of its own when
 * none is open.
 */
public final class GlobalObjects {
    private static final ThreadLocal<Deque<GlobalObjects>> SCOPES = ThreadLocal.withInitial(ArrayDeque::new);

    private final List<Object> objects = new ArrayList<>();

    public static void beginParse() {
        SCOPES.get().push(new GlobalObjects());
    }

    public static void begin() {
        beginParse();
    }

    /** Closes the innermost scope; closing when none is open does nothing. */
    public static void endParse() {
        final Deque<GlobalObjects> scopes = SCOPES.get();
        if (!scopes.isEmpty()) {
            scopes.pop();
        }
    }

    public static void end() {
        endParse();
    }

    public static GlobalObjects get() {
        final GlobalObjects scope = SCOPES.get().peek();
        return scope != null ? scope : new GlobalObjects();
    }

    public void add(Object object) {
        if (object != null) {
            objects.add(object);
        }
    }
}
