package unnamed;

/** Stand-in for the UI toolkit's Image: (painter, modifier, alignment, content scale, composer, changed) shows the painter's bitmap. */
public final class ImageComposable {
    private ImageComposable() {
    }

    public static void show(ImagePainterDraw painter, Modifier modifier, AlignmentSpec alignment, ImageScaling scale,
                            Composer composer, int changed) {
        LayoutNode node = composer.beginNode(1142754848, LayoutNode.IMAGE);
        node.bitmap = painter.image.bitmap;
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        composer.endNode();
    }

}
