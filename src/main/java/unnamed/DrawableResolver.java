/*
 * Reads a drawable attribute's resource id from a TypedArray and wraps the matching lookup in a
 * callable that it hands to CallableLoaders. The lookup resolves through ResourceProvider for the
 * given view, and its result may be an empty optional.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Utility class for resolving a drawable from a layout declaration or xml file.
 */
public class DrawableResolver {

	public static CallableLoader<NullableOptional<Drawable>> resolveDrawable(
			final TypedArray attributeSet, final View parentView, int attrId) {
		// A missing attribute yields id 0 through the default argument, so the loader gives an
		// empty optional and skips the resource lookup entirely.
		final int drawableResourceId =
				attributeSet.getResourceId(attrId, 0);
		return (drawableResourceId == 0)
				? CallableLoaders.fromCallable(DrawableResolver::emptyDrawable)
				: CallableLoaders.fromCallable(() -> drawableFromResource(parentView, drawableResourceId));
	}

	private static NullableOptional<Drawable> emptyDrawable() throws Exception {
		return NullableOptional.empty();
	}

	private static NullableOptional<Drawable> drawableFromResource(
			final View parentView, int drawableResourceId)
			throws Exception {
		return NullableOptional.ofNullable(
				ResourceProvider.forView(parentView).getDrawable(drawableResourceId));
	}
}
