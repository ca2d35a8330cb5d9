/*
 * Immutable pair of objects with a size; same records whether both are the identical reference.
 */
package unnamed;

public final class SegmentBounds {
   public final Object first;
   public final Object second;
   public final int size;
   public final boolean same;

   public SegmentBounds(Object first, Object second, int size) {
      this.first = first;
      this.second = second;
      this.size = size;
      this.same = first == second;
   }
}
