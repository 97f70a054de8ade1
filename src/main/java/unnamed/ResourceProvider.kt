/*
 * Wraps a Context to resolve colors, color state lists and drawables from resource or theme
 * attribute ids, with fallbacks when a lookup fails. Attribute colors go through
 * getColorFromAttrRes, resource colors through getColor, and resolveColor picks between them by
 * the kind of resource passed in. Instances come only from the companion factories because the
 * constructor is private.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Class used to retrieve resources from the application
 */
open class ResourceProvider private constructor(val context: Context) {

    val resources = context.resources

    /**
     * Resolves a color from a theme attribute id
     */
    fun getColorFromAttr(@AttrRes attrRes: Int): Int = getColorFromAttrRes(attrRes)

    /**
     * Resolves a color from a theme attribute id
     */
    fun getColorFromAttrRes(@AttrRes attrRes: Int, @ColorRes defaultColorRes: Int = 0): Int {
        val typedValue = TypedValue()
        // With resolveRefs true the theme follows attribute references, and on success the
        // resolved value's data field is returned as the color.
        return if (context.theme.resolveAttribute(attrRes, typedValue, true)) {
            typedValue.data
        } else {
            // getResourceEntryName throws Resources.NotFoundException for an id that does not
            // exist.
            Log.w("ResourceProvider","Attribute resource doesn't got resolved for ${context.resources.getResourceEntryName(attrRes)}")
            // When the attribute is unresolved, the fallback order is the given default color
            // resource, then red in debug builds, else transparent.
            when {
                defaultColorRes != 0 -> getColor(defaultColorRes)
                ConfigProvider7.get().isDebug() -> Color.RED
                else -> Color.TRANSPARENT
            }
        }
    }

    /**
     * Resolves a color from a resource id
     */
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Resolves a color from a theme attribute or a color resource
     */
    fun resolveColor(resource: CountProvider): Int {
        return when {
            // Both branches pass count as the resource id; an attribute resource is resolved here
            // without a default color.
            resource is AttrResource -> getColorFromAttrRes(resource.count)
            resource is ColorResource -> getColor(resource.count)
            else -> {
                val e = IllegalStateException("The specified resource is not a color.")
                // With assertions enabled a non-color resource throws; otherwise the error is
                // reported and transparent is returned.
                if (Assertions.isEnabled()) throw e else ErrorReporter.report(e)
                Color.TRANSPARENT
            }
        }
    }


    /**
     * Resolves a color state list from a resource id
     */
    @SuppressLint("DisallowedMethod")
    fun getColorStateList(@ColorRes resId: Int): ColorStateList = ContextCompat.getColorStateList(context, resId)!!

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return try {
            ContextCompat.getDrawable(context, drawableRes)
        } catch (e: android.content.res.Resources.NotFoundException) {
            // The name lookup can fail as well, and then the report carries an empty name.
            val drawableResourceName = try {
                resources.getResourceName(drawableRes)
            } catch (e: Exception) {
                ""
            }

            // A missing drawable is reported rather than thrown, and the caller gets null.
            ErrorReporter.report(Throwable("Error trying to resolve drawable for $drawableResourceName", e))
            null
        }
    }

    companion object {
        @JvmStatic
        fun forFragment(fragment: Fragment): ResourceProvider? = fragment.context?.let(::ResourceProvider)
        /**
         * forContext and from(context) build the same provider, as do from(view) and forView.
         */
        fun forContext(context: Context) = ResourceProvider(context)
        fun from(context: Context) = ResourceProvider(context)
        fun from(view: View) = ResourceProvider(view.context)
        @JvmStatic
        fun forActivity(activity: Activity) = ResourceProvider(activity)
        @JvmStatic
        fun forView(view: View) = ResourceProvider(view.context)
    }
}
