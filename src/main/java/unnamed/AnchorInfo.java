/*
 * Mutable holder for an anchor object with its start and end coordinates.
 */
package unnamed;

public final class AnchorInfo {
   public Object anchor;
   public int startY;
   public int startX;
   public int endY;
   public int endX;

   public AnchorInfo() {
   }
}
