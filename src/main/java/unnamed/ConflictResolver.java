/*
 * Judges a super member against a sub member for an owner, returning one of four results, and
 * reports one of three modes.
 */
package unnamed;

public interface ConflictResolver {
   ResolutionResult resolve(CallableDescriptor superMember, CallableDescriptor subMember, OwnerDescriptor owner);

   ResolutionMode getMode();

   public static enum ResolutionResult {
      OVERRIDABLE,
      CONFLICT,
      INCOMPATIBLE,
      UNKNOWN;
   }

   public static enum ResolutionMode {
      CONFLICTS_ONLY,
      SUCCESS_ONLY,
      BOTH;
   }
}
