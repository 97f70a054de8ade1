/*
 * Contract for turning one key into an observable stream of keys.
 */
package unnamed;

import io.reactivex.Observable;

public interface RequestSource {
    Observable<TypedKey2> request(TypedKey2 key);
}
