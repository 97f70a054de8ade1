/*
 * Supplies the card item map after CardDelegateMaps.convertKeys re-keys it from delegate keys to
 * binding keys, failing on a null result.
 */
package unnamed;

import java.util.Map;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DelegateMapProvider implements Provider3<Map<CardBindingKey, Provider<ItemCardBase<? super UnifiedCardBindData>>>> {
  public static Map<CardBindingKey, Provider<ItemCardBase<? super UnifiedCardBindData>>> provide(Map<CardDelegateKey, Provider<ItemCardBase<? super UnifiedCardBindData>>> cardDelegatesMap) {
    return Preconditions.checkNotNullFromProvides(CardDelegateMaps.convertKeys(cardDelegatesMap));
  }
}
