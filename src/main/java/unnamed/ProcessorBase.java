package unnamed;

public abstract class ProcessorBase {
   public final int offsetX;
   public final int offsetY;

   public ProcessorBase(int offsetX, int offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   // bit 1 of mask resets offsetX to 0, bit 2 resets offsetY to 0
   public ProcessorBase(int offsetX, int offsetY, int mask) {
      this((mask & 1) != 0 ? 0 : offsetX, (mask & 2) != 0 ? 0 : offsetY);
   }

   /**
    * By default the output receives slot 0 of the input unchanged.
    */
   public void render(OpArgs input, NodeApplier canvas, SlotEditor output, RememberTracker options, OpErrorContext state) {
      output.push(input.getSlot(0));
   }

   /**
    * Returns null by default, meaning no info.
    */
   public ProcessorInfo createInfo(OpArgs input) {
      return null;
   }

   @Override
   public final String toString() {
      String name = ClassNames.of(this.getClass()).simpleName();
      // Falls back to an empty string when no simple name is available.
      return name != null ? name : "";
   }
}
