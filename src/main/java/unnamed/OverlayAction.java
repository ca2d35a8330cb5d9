package unnamed;

import java.util.Objects;

/** The overlay form's values as typed: name, address, offsets, custom CSS, size, the scene chosen and the corner the offsets count from. */
public final class OverlayAction {
    public final String title;
    public final String source;
    public final String offsetX;
    public final String offsetY;
    public final String description;
    public final String width;
    public final String height;
    public final String selected;
    public final CanvasAlignment corner;

    public OverlayAction(String title, String source, String offsetX, String offsetY, String description, String width, String height, String selected,
            CanvasAlignment corner) {
        this.title = title;
        this.source = source;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.description = description;
        this.width = width;
        this.height = height;
        this.selected = selected;
        this.corner = corner;
    }

    /** A copy with field n (0 title, 1 source, 2 offsetX, 3 offsetY, 4 description, 5 width, 6 height, 7 selected) set to value. */
    public OverlayAction with(int n, String value) {
        return new OverlayAction(n == 0 ? value : title, n == 1 ? value : source, n == 2 ? value : offsetX, n == 3 ? value : offsetY,
                n == 4 ? value : description, n == 5 ? value : width, n == 6 ? value : height, n == 7 ? value : selected, corner);
    }

    /** A copy counting the offsets from another corner. */
    public OverlayAction withCorner(CanvasAlignment corner) {
        return new OverlayAction(title, source, offsetX, offsetY, description, width, height, selected, corner);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OverlayAction)) {
            return false;
        }
        OverlayAction o = (OverlayAction) other;
        return title.equals(o.title) && source.equals(o.source) && offsetX.equals(o.offsetX) && offsetY.equals(o.offsetY)
                && description.equals(o.description) && width.equals(o.width) && height.equals(o.height) && Objects.equals(selected, o.selected)
                && corner == o.corner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, source, offsetX, offsetY, description, width, height, selected, corner);
    }
}
