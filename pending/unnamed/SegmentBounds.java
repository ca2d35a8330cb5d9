package unnamed;

public final class SegmentBounds {
   public final s72 first;
   public final s72 second;
   public final int size;
   public final boolean same;

   public SegmentBounds(s72 first, s72 second, int size) {
      this.first = first;
      this.second = second;
      this.size = size;
      // Compares references, not equals(), and is fixed at construction.
      this.same = first == second;
   }
}
