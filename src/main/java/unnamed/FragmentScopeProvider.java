/*
 * Supplies the DialogActionListener that ar8.f builds from the given Fragment, and throws if that
 * result is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentScopeProvider implements Provider3<DialogActionListener>
{
	public static DialogActionListener provide(Fragment activity)
	{
		return Preconditions.checkNotNullFromProvides(ar8.f(activity));
	}
}
