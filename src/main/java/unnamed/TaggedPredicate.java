/*
 * Adapts a Kotlin Function1 into an ObjectPredicate. test checks the wrapped function for null,
 * invokes it with the argument and unboxes the returned Boolean. The type tag selects a switch
 * branch, but every branch gives the same result.
 */
package unnamed;

import com.twitter.rooms.docker.RoomDockerStubViewModel;
import com.twitter.ui.navigation.drawer.implementation.menu.DrawerMenuViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedPredicate implements ObjectPredicate {
	/**
	 * Tags 0 to 8 each have a case, and any other value goes to the default branch; the result
	 * does not depend on the tag.
	 */
	public final int type;
	/**
	 * Must return a Boolean. A null result makes unboxing throw a NullPointerException, and a
	 * result of another type makes the cast throw a ClassCastException.
	 */
	public final Function1 function;

	public TaggedPredicate(int type, Function1 function) {
		this.type = type;
		this.function = function;
	}

	@Override
	public final boolean test(Object arg) {
		int type = this.type;
		Function1 function = this.function;
        // Each branch null-checks the function under the name "$tmp0" and then returns its unboxed
        // result.
        switch (type) {
            case 0:{
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return ((Boolean) function.invoke(arg)).booleanValue();
                }
            
            case 1:{
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return ((Boolean) function.invoke(arg)).booleanValue();
                }
            
            case 2:{
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return ((Boolean) function.invoke(arg)).booleanValue();
                }
            
            case 3:{
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return ((Boolean) function.invoke(arg)).booleanValue();
                }
            
            case 4:{
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return ((Boolean) function.invoke(arg)).booleanValue();
                }
            
            case 5:{
        // Reads a static field of RoomDockerStubViewModel into a local that the returned value
        // does not use.
        int i = RoomDockerStubViewModel.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(arg)).booleanValue();
}
            
            case 6:{
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return ((Boolean) function.invoke(arg)).booleanValue();
                }
            
            case 7:{
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return ((Boolean) function.invoke(arg)).booleanValue();
                }
            
            case 8:{
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return ((Boolean) function.invoke(arg)).booleanValue();
                }
            
            default:{
        // Also reads a static field, of DrawerMenuViewModel, without using it in the result.
        DelegatedProperty<Object>[] delegatedProperties = DrawerMenuViewModel.DELEGATED_PROPERTIES;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(arg)).booleanValue();
}
        
        
        }
	}
}
