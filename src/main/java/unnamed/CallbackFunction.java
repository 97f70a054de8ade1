package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A callback that takes one value, as ConsumerAdapter hands it on. */
public interface CallbackFunction extends Function1<Object, Unit> {
}
