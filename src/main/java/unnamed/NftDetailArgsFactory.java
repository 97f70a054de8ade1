/*
 * Reads NFT detail arguments from the intent args and rejects a null result.
 */
package unnamed;

import com.twitter.nft.subsystem.api.args.NFTDetailContentViewArgs;
import dagger.internal.Preconditions;

public final class NftDetailArgsFactory implements Provider3<NFTDetailContentViewArgs> {
   public static NFTDetailContentViewArgs create(IntentArgs2 intentArgs) {
      NFTDetailContentViewArgs args = NftDetailArgsReader.getArgs(intentArgs);
      return Preconditions.checkNotNullFromProvides(args);
   }
}
