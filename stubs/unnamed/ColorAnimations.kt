package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.roundToLong

/**
 * Stand-in for the animation toolkit's animateColorAsState: a state holding the colour, first the
 * first target. When the target changes, the colour follows it along the spring from where it is,
 * one 16 ms frame at a time on the main thread, moving each channel of the sRGB ARGB by the
 * spring's fraction; a new target starts again from the current colour.
 */
object ColorAnimations {
    @JvmStatic
    fun animate(target: ColorValue, spec: AnimationSpecValue, composer: Composer): SnapshotMutableStateImpl {
        composer.startReplaceGroup(-451899108)
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = SnapshotMutableStateImpl(target)
            composer.updateRememberedValue(remembered)
        }
        val state = remembered as SnapshotMutableStateImpl
        val follow: suspend CoroutineScope.() -> Unit = { follow(state, target, spec) }
        @Suppress("UNCHECKED_CAST")
        ObsEffect.launchedEffect(follow as Function2<Any?, Any?, Any?>, composer, target.value)
        composer.end(false)
        return state
    }

    private suspend fun follow(state: SnapshotMutableStateImpl, target: ColorValue, spec: AnimationSpecValue) {
        val from = (state.value as ColorValue).value
        if (from == target.value) return
        val durationMs = spec.durationNanos(1.0, 0.0) / 1_000_000
        val start = SystemClock.uptimeMillis()
        while (true) {
            delay(16)
            val elapsed = SystemClock.uptimeMillis() - start
            if (elapsed >= durationMs) {
                state.value = target
                return
            }
            state.value = ColorValue(mix(from, target.value, spec.state(1.0, 0.0, elapsed / 1000.0)[0]))
        }
    }

    /** The target's colour with each ARGB channel moved back toward from's by the fraction left. */
    private fun mix(from: Long, to: Long, left: Double): Long {
        var argb = 0L
        for (shift in 56 downTo 32 step 8) {
            val a = (from ushr shift) and 0xFF
            val b = (to ushr shift) and 0xFF
            argb = argb or ((b + (a - b) * left).roundToLong().coerceIn(0, 255) shl shift)
        }
        return argb or (to and 0xFFFFFFFFL)
    }
}
