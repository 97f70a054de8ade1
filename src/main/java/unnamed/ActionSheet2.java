/*
 * Declares a sheet with a header, a footer and two actions set from StringResolver values, plus a
 * cancel listener, reset and show.
 */
package unnamed;

import android.view.View;

public interface ActionSheet2 {
    void reset();

    void setFooter(StringResolver stringResolver);

    void setHeader(StringResolver stringResolver);

    void setOnCancelListener(View.OnClickListener onClickListener);

    void setPrimaryAction(StringResolver stringResolver);

    void setSecondaryAction(StringResolver stringResolver);

    void show();
}
