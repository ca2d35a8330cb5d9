package unnamed

/** The app's card and row wrappers over the UI stand-in, and the small reads the dashboard makes through them. */
object Widgets {
    /**
     * A titled card: the title, then the header slot if any, then the content. Defaults mask: bit
     * 1 modifier, bit 3 header.
     */
    @JvmStatic
    fun section(title: String, modifier: Modifier?, id: SectionId?, header: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.beginNode(-1204375161, LayoutNode.LAYOUT)
        node.policy = MeasurePolicy(MeasurePolicy.COLUMN, Spacing(8.0f, null), null)
        node.modifier = if ((defaults and 2) != 0 || modifier == null) EmptyModifier.INSTANCE else modifier
        node.text = id?.name
        TextWidget.text(title, null, 0L, 0L, true, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262014)
        ComposeSetter.slot(composer, 1, "header", if ((defaults and 8) != 0) null else header)
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, 6)
        composer.endNode()
    }

    /** A label and its value on one row. */
    @JvmStatic
    fun infoRow(label: String, value: String, modifier: Modifier?, composer: Composer, changed: Int) {
        val node = composer.beginNode(1467305912, LayoutNode.LAYOUT)
        node.policy = MeasurePolicy(MeasurePolicy.ROW, Spacing(8.0f, null), AlignmentSpec.CENTER_VERTICALLY)
        node.modifier = modifier ?: EmptyModifier.INSTANCE
        TextWidget.text(label, WeightModifier(1.0f, true), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136)
        TextWidget.text(value, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        composer.endNode()
    }

    /**
     * The stream preview: an image node for the source, with the frame size beneath it when one is
     * known (width x height). The clock is not read here.
     */
    @JvmStatic
    fun previewPane(source: PreviewSource?, resolution: Resolution?, clock: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        val node = composer.beginNode(-605817350, LayoutNode.IMAGE)
        node.modifier = modifier ?: EmptyModifier.INSTANCE
        node.text = source?.url
        composer.endNode()
        if (resolution != null) {
            TextWidget.text("${resolution.width} x ${resolution.height}", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        }
    }

    @JvmStatic
    fun alertDialog(onDismiss: Function0<*>?, confirm: Any?, modifier: Modifier?, dismiss: Any?, title: Any?, text: Any?, shape: Any?,
                    containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        AlertDialogWidget.show(onDismiss, confirm as Function2<Any?, Any?, Any?>?, modifier, dismiss as Function2<Any?, Any?, Any?>?,
            title as Function2<Any?, Any?, Any?>?, text as Function2<Any?, Any?, Any?>?, shape, containerColor, iconColor, titleColor, textColor,
            properties, composer, changed)
    }

    /** Extra ingests are listed when an override lifts the plan's limits, or the plan includes them with more than one ingest. */
    @JvmStatic
    fun ingestAccess(catalog: IngestList, planOverride: PlanOverride?, entitlements: Entitlements): IngestAccess =
        IngestAccess(planOverride?.unlimited == true || (entitlements.extraIngests && entitlements.ingestLimit > 1))
}
