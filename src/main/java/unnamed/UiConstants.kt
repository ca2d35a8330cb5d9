package unnamed

/** A composable that shows one fixed text: a label, a hint or a dialog's text. */
class FixedText(private val text: String) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 262142)
        return Unit
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)
}

/**
 * The dashboard's fixed labels, hints and dialog texts (as the label lambdas give them:
 * SettingsLabelLambda for field and dialog texts, DialogButtonContent for button labels), its row
 * spacing, and the default white point (D50).
 */
object UiConstants {
    private fun text(key: Int, variant: Int) = ComposableLambda(key, false, SettingsLabelLambda(variant.toByte()))
    private fun button(key: Int, variant: Int) = ComposableLambda(key, false, DialogButtonContent(variant.toByte()))
    private fun label(key: Int, text: String) = ComposableLambda(key, false, FixedText(text))

    @JvmField val antiDropIdle = text(-1187215617, 0)
    @JvmField val ingestDialogText = text(-1187215615, 8)
    @JvmField val destinationDialogText = text(-1187215616, 9)
    @JvmField val idLockedIcon = text(-1187215603, 10)
    @JvmField val idLabel = text(-1187215601, 11)
    @JvmField val idHint = text(-1187215602, 12)
    @JvmField val nameLabel = label(-1187215604, "Name")
    @JvmField val platformLabel = label(-1187215605, "Platform")
    @JvmField val platformHint = label(-1187215606, "e.g. YouTube or Kick")
    @JvmField val urlLabel = label(-1187215607, "Server URL")
    @JvmField val urlHint = label(-1187215608, "rtmp:// or srt:// address")
    @JvmField val streamKeyLabel = label(-1187215609, "Stream key")
    @JvmField val bitrateLabel = label(-1187215610, "Max bitrate (kbps)")
    @JvmField val bitrateHint = label(-1187215611, "Empty for no limit")
    @JvmField val retryLabel = button(-1187215614, 15)
    @JvmField val cancelLabel = button(-1187215612, 16)
    @JvmField val ingestCancelLabel = button(-1187215618, 19)
    @JvmField val addDestinationLabel = button(-1187215619, 20)
    @JvmField val openLabel = button(-1187215613, 21)
    @JvmField val destinationCancelLabel = button(-1187215620, 27)
    @JvmField val editLabel = button(-1187215621, 28)
    @JvmField val dismissLabel = button(-1187215622, 14)

    @JvmField val rowArrangement = Spacing(8.0f, SpacedByAlignment(2.toByte()))

    @JvmField val defaultWhitePoint = WhitePoint(0.34567f, 0.35850f)
}
