/*
 * Property reference for the disallowJoin flag of ConsumptionPreviewViewState; get reads the field
 * straight from the given state.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class DisallowJoinGetter extends PropertyReferenceBase {
   public static final DisallowJoinGetter instance = new DisallowJoinGetter();

   public DisallowJoinGetter() {
      // The last two arguments are the property name and its JVM getter signature, which returns a
      // boolean.
      super(0, com.twitter.rooms.ui.core.consumptionpreview.ConsumptionPreviewViewState.class, "disallowJoin", "getDisallowJoin()Z");
   }

   @Override
   @Nullable
   public final Object get(@Nullable Object receiver) {
      return ((com.twitter.rooms.ui.core.consumptionpreview.ConsumptionPreviewViewState)receiver).disallowJoin;
   }
}
