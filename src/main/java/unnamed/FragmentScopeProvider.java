package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentScopeProvider implements Provider3<DialogActionListener>
{
	/**
	 * The parameter named activity takes a Fragment, not an Activity.
	 */
	public static DialogActionListener provide(Fragment activity)
	{
		return ProviderUtils.d(ar8.f(activity));
	}
}
