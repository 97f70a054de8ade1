/*
 * Declares how super heart styles and sprite bitmaps are fetched as Observables, and how sprite
 * drawables are stored and looked up by style and sprite type or by string key. getDrawable and
 * getCachedDrawable may return null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import io.reactivex.Observable
import tv.periscope.android.api.service.payman.pojo.SuperHeartStyle
import tv.periscope.android.api.service.payman.response.GetSuperHeartStylesResponse

interface SuperHeartAssetStore {

    fun fetchSuperHeartStyle(style: String): Observable<SuperHeartStyle>

    fun fetchSuperHeartStyles(styles: List<String>): Observable<GetSuperHeartStylesResponse>

    fun putSprite(style: String, spriteType: SpriteType, sprite: Drawable)

    fun fetchSpriteBitmap(imageUrl: String): Observable<Bitmap>

    fun putDrawable(spriteKey: String, sprite: Drawable)

    fun getDrawable(style: SuperHeartStyle, type: SpriteType): Drawable?

    fun loadSpriteBitmap(style: SuperHeartStyle, spriteType: SpriteType): Observable<Bitmap>

    fun getCachedDrawable(key: String): Drawable?
}
