/*
 * String-backed value type whose FACTORY, a ValueBase.Factory and therefore an ObjectSerializer2,
 * rebuilds a TagValue from its stored string.
 */
package unnamed;

public class TagValue extends ValueBase {
   public static final ObjectSerializer2<TagValue> FACTORY = new TagValue.TagValueFactory();

   public TagValue(String value) {
      super(value);
   }

   static final class TagValueFactory extends ValueBase.Factory<TagValue> {
      @Override
      protected TagValue create(String value) {
         return new TagValue(value);
      }
   }
}
