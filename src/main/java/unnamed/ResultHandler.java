package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResultHandler extends Lambda implements Function1 {
    public static final ResultHandler INSTANCE = new ResultHandler();

    public ResultHandler() {
        super(1);
    }

    /**
     * Casts to ResponseData, discards it, and returns Unit.INSTANCE for every input.
     */
    @Override
    public final Object invoke(Object obj) {
        ResponseData responseData = (ResponseData) obj;
        return Unit.INSTANCE;
    }
}
