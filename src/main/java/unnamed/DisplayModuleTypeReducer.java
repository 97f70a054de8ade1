/*
 * A state reducer that checks the incoming ModuleDisplayState for null and otherwise ignores it.
 * It always returns a new state built with display module type 8 and a null second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayModuleTypeReducer extends Lambda implements Function1 {
	/**
	 * Holds no state, so one shared instance serves every caller.
	 */
	public static final DisplayModuleTypeReducer INSTANCE = new DisplayModuleTypeReducer();

	public DisplayModuleTypeReducer() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		ModuleDisplayState state = (ModuleDisplayState) obj;
		Intrinsics.checkNotNullParameter(state, "$this$setState");
		ArgumentChecks.checkEnumArgument(8, "displayModuleType");
		return new ModuleDisplayState(8, null);
	}
}
