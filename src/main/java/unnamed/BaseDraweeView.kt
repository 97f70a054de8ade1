/*
 * Abstract SimpleDraweeView subclass that only passes context, attributes and style through.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

abstract class BaseDraweeView
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : SimpleDraweeView(context, attrs, defStyle)
