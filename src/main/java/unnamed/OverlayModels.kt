package unnamed

/**
 * The canvas corner an overlay is placed from, with OBS's alignment for it (left 1, right 2,
 * top 4, bottom 8). Offsets from a right or bottom corner count from that edge, so they need the
 * canvas size.
 */
enum class CanvasAlignment(
    @JvmField val label: String,
    @JvmField val fromRight: Boolean,
    @JvmField val fromBottom: Boolean,
    @JvmField val alignment: Int,
) {
    TopLeft("Top left", false, false, 5),
    TopRight("Top right", true, false, 6),
    BottomLeft("Bottom left", false, true, 9),
    BottomRight("Bottom right", true, true, 10);

    fun needsCanvasSize(): Boolean = fromRight || fromBottom

    companion object {
        /** The lookup of a corner by its OBS alignment code (ObsScreens' overlay details). */
        @JvmField val lookup = AlignmentLookup
    }
}

/** A corner by its OBS alignment code; null for a code that is no corner. */
object AlignmentLookup {
    @JvmStatic
    fun byAlignment(code: Int): CanvasAlignment? = CanvasAlignment.entries.firstOrNull { it.alignment == code }
}

/** An overlay to place: browser source [name] with [settings] in scene [sceneName], [offsetX]/[offsetY] px from the [anchor] corner. */
data class OverlaySpec(
    @JvmField val name: String,
    @JvmField val sceneName: String,
    @JvmField val settings: InputSettings,
    @JvmField val anchor: CanvasAlignment,
    @JvmField val offsetX: Int,
    @JvmField val offsetY: Int,
)

/** An overlay already in the studio: its input, the scene holding it and its item there. */
data class PlacedOverlay(
    @JvmField val inputName: String,
    @JvmField val sceneName: String,
    @JvmField val itemId: Int,
)
