package unnamed;

import io.reactivex.Observable;

/** Gives the bounds of a view as they change, for ThresholdChecker to compare with its threshold. */
public interface RectSource {
    Observable<IntRect> observeRects();
}
