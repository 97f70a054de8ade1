/*
 * A Parcelable that also exposes a label string and a CtaType.
 */
package unnamed;

import android.os.Parcelable;

public interface NamedParcelable extends Parcelable {

    String getLabel();

    CtaType getType();
}
