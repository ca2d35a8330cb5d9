package unnamed

import android.graphics.Point
import android.widget.EdgeEffect

/** Stand-in for androidx.core's EdgeEffectCompat API 31 calls. */
object EdgeEffects {
    @JvmStatic
    fun getDistance(effect: EdgeEffect): Float = effect.distance

    @JvmStatic
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        effect.onPullDistance(deltaDistance, displacement)
}

/** Stand-in for androidx.core's RoundedCornerCompat: a display corner (0-3), its radius and centre. */
class CornerInfo(@JvmField val position: Int, @JvmField val radius: Int, @JvmField val center: Point)
