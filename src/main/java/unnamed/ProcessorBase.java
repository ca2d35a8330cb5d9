package unnamed;

public abstract class ProcessorBase {
   public final int intCount;
   public final int objectCount;

   public ProcessorBase(int intCount, int objectCount) {
      this.intCount = intCount;
      this.objectCount = objectCount;
   }

   // bit 1 of mask resets intCount to 0, bit 2 resets objectCount to 0
   public ProcessorBase(int intCount, int objectCount, int mask) {
      this((mask & 1) != 0 ? 0 : intCount, (mask & 2) != 0 ? 0 : objectCount);
   }

   /**
    * By default the slots receive slot 0 of the input unchanged.
    */
   public void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
      slots.push(input.getSlot(0));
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
