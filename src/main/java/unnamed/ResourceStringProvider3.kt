/*
 * Supplies a fixed flag title string and the FLAG icon type, ignoring the UnitValue argument;
 * toStream pairs a ResourceRef with UnitValue.
 */
package unnamed

import android.content.res.Resources

class ResourceStringProvider3(private val resources: Resources) : ResourceStringBinder<UnitValue, ResourceRef> {
    override fun getTitle(unused: UnitValue): String {
        return resources.getString(CommonStrings.flag_title)
    }

    override fun getStatus(unused: UnitValue): IconType2 {
        return IconType2.FLAG
    }

    override fun ResourceRef.toStream() = Pair(this, UnitValue)
}
