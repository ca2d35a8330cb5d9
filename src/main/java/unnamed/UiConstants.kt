package unnamed

/** A composable that shows one fixed text: a label, a hint or a dialog's text. */
class FixedText(private val text: String) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 262142)
        return UnitValue.INSTANCE
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)
}

/** The dashboard's fixed labels, hints and dialog texts, its row spacing, and the default white point (D50). */
object UiConstants {
    private fun label(key: Int, text: String) = ComposableLambda(key, false, FixedText(text))

    @JvmField val idLabel = label(-1187215601, "ID")
    @JvmField val idHint = label(-1187215602, "Letters, digits and dashes")
    @JvmField val idLockedIcon = label(-1187215603, "Fixed")
    @JvmField val nameLabel = label(-1187215604, "Name")
    @JvmField val platformLabel = label(-1187215605, "Platform")
    @JvmField val platformHint = label(-1187215606, "e.g. YouTube or Twitch")
    @JvmField val urlLabel = label(-1187215607, "Server URL")
    @JvmField val urlHint = label(-1187215608, "rtmp:// or srt:// address")
    @JvmField val streamKeyLabel = label(-1187215609, "Stream key")
    @JvmField val bitrateLabel = label(-1187215610, "Max bitrate (kbps)")
    @JvmField val bitrateHint = label(-1187215611, "Empty for no limit")
    @JvmField val cancelLabel = label(-1187215612, "Cancel")
    @JvmField val openLabel = label(-1187215613, "Open")
    @JvmField val retryLabel = label(-1187215614, "Retry")
    @JvmField val ingestDialogText = label(-1187215615, "Anything streaming to this Ingest stops, and its connection details no longer work.")
    @JvmField val destinationDialogText = label(-1187215616, "The stream is no longer sent to this destination.")
    @JvmField val antiDropIdle = label(-1187215617, "Anti-Drop settings are read once the studio is set up.")

    @JvmField val rowArrangement = Spacing(8.0f, DpValue(2.toByte()))

    @JvmField val defaultWhitePoint = WhitePoint(0.34567f, 0.35850f)
}
