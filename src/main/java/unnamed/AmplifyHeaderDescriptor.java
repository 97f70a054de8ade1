/*
 * Describes a string-valued header whose type is always AmplifyHeader.
 */
package unnamed;

public class AmplifyHeaderDescriptor implements HeaderDescriptor<String> {
   @Override
   public HeaderDescriptor.Type getType() {
      return HeaderDescriptor.Type.AmplifyHeader;
   }
}
