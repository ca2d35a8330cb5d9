/*
 * Immutable position-and-alignment value with field-wise equality. equals compares the doubles
 * with Double.compare, so NaN equals NaN and 0.0 differs from -0.0. This agrees with the
 * Double.hashCode values used in hashCode.
 */
package unnamed;

public final class ObsTransform {
    public final double positionX;
    public final double positionY;
    public final int alignment;

    public ObsTransform(double positionX, double positionY, int alignment) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObsTransform)) {
            return false;
        }
        ObsTransform obsTransform = (ObsTransform) other;
        if (Double.compare(this.positionX, obsTransform.positionX) != 0) {
            return false;
        }
        if (Double.compare(this.positionY, obsTransform.positionY) != 0) {
            return false;
        }
        return this.alignment == obsTransform.alignment;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain over positionX, positionY and alignment in that order:
        // ((hash(x)*31)+hash(y))*31+alignment.
        return Integer.hashCode(this.alignment) + ((Double.hashCode(this.positionY) + (Double.hashCode(this.positionX) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ObsTransform(positionX=" + this.positionX + ", positionY=" + this.positionY + ", alignment=" + this.alignment + ")";
    }
}
