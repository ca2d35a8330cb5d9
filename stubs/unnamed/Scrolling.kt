package unnamed

/** Stand-in for the foundation's ScrollScope: scrolls by a distance and returns the part consumed. */
fun interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

/** The distance an animated scroll has covered so far (a Ref.FloatRef shared with its caller). */
class AnimationTarget {
    @JvmField
    var element = 0.0F
}

/**
 * Per-frame step of an animated scroll by the scrolling logic: scrolls the scope by the
 * animation's progress since the last frame, and adds what was consumed to target.
 */
class ScrollUpdate(val target: AnimationTarget, val state: ScrollingLogic, val scope: ScrollScope, val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        target.element += scope.scrollBy(value - target.element)
    }
}
