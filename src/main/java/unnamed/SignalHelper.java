/*
 * Offers a static inject method taking three arguments whose body performs no work.
 */
package unnamed;

public final class SignalHelper {

  public static void inject(SignalTarget signalTarget, SpaceJoinBlockReason spaceJoinBlockReason,
          CallerSession callerSession) {
  }
}
