package unnamed;

import java.util.ArrayList;

public final class CommandBuffer {
   public final Composer composer;
   public final IntStack startedGroups;
   public ChangeList changes;
   public boolean enabled;
   public int pendingUps;
   public final ArrayList pendingDownNodes;
   public int seekOffset;
   public boolean pending;
   public int removeFrom;
   public int moveFrom;
   public int moveTo;
   public int nodeCount;

   public CommandBuffer(Composer composer, ChangeList changes) {
      this.composer = composer;
      // removeFrom, moveFrom and moveTo start at -1, meaning no remove or move is pending.
      this.changes = changes;
      this.startedGroups = new IntStack();
      this.enabled = true;
      this.pendingDownNodes = new ArrayList();
      this.removeFrom = -1;
      this.moveFrom = -1;
      this.moveTo = -1;
   }

   /**
    * Writes the queued up count first and the queued down nodes second. Both queues are reset
    * afterwards, so a repeated call writes nothing.
    */
   public final void flush() {
      int pendingUps = this.pendingUps;
      // Consecutive moveUp calls with no pending down nodes collapse into one Ups operation
      // carrying the count.
      if (pendingUps > 0) {
         Operations out = this.changes.out;
         out.begin(Ups.OP);
         // the int arguments of the operation just begun start here
         out.args[out.argCount - out.ops[out.opCount - 1].intCount] = pendingUps;
         this.pendingUps = 0;
      }

      ArrayList pendingDownNodes = this.pendingDownNodes;
      if (!pendingDownNodes.isEmpty()) {
         int size = pendingDownNodes.size();
         Object[] nodes = new Object[size];

         for (int index = 0; index < size; index++) {
            nodes[index] = pendingDownNodes.get(index);
         }

         if (size != 0) {
            Operations out = this.changes.out;
            out.begin(Downs.OP);
            Operations.setObject(out, 0, nodes);
         }

         pendingDownNodes.clear();
      }
   }

   public final void flushMovements() {
      int nodeCount = this.nodeCount;
      if (nodeCount > 0) {
         int removeFrom = this.removeFrom;
         if (removeFrom >= 0) {
            // Pending ups and down nodes are written before the remove, so operations keep their
            // original order.
            this.flush();
            Operations out = this.changes.out;
            out.begin(RemoveNode.OP);
            int base = out.argCount - out.ops[out.opCount - 1].intCount;
            int[] args = out.args;
            args[base] = removeFrom;
            args[base + 1] = nodeCount;
            this.removeFrom = -1;
         } else {
            int moveTo = this.moveTo;
            int moveFrom = this.moveFrom;
            this.flush();
            Operations out = this.changes.out;
            out.begin(MoveNode.OP);
            int base = out.argCount - out.ops[out.opCount - 1].intCount;
            int[] args = out.args;
            args[base + 1] = moveTo;
            args[base] = moveFrom;
            args[base + 2] = nodeCount;
            this.moveFrom = -1;
            this.moveTo = -1;
         }

         this.nodeCount = 0;
      }
   }

   /**
    * Seeks move forward only. A target behind seekOffset fails the check. For example, seekOffset
    * 4 and range.end 10 emit a seek of 6; an equal location emits nothing.
    */
   public final void seekTo(boolean toEnd) {
      SeekRange range = this.composer.range;
      int location;
      if (toEnd) {
         location = range.end;
      } else {
         location = range.start;
      }

      int distance = location - this.seekOffset;
      if (distance < 0) {
         Check.fail("Tried to seek backward");
      }

      if (distance > 0) {
         Operations out = this.changes.out;
         out.begin(AdvanceSlotsBy.OP);
         out.args[out.argCount - out.ops[out.opCount - 1].intCount] = distance;
         this.seekOffset = location;
      }
   }

   public final void moveUp() {
      // Pending removes and moves are written first. The last queued down node is then dropped
      // instead of written; otherwise an up is counted.
      this.flushMovements();
      ArrayList pendingDownNodes = this.pendingDownNodes;
      if (!pendingDownNodes.isEmpty()) {
         pendingDownNodes.remove(pendingDownNodes.size() - 1);
      } else {
         ++this.pendingUps;
      }
   }

   /**
    * Calls with a count of zero or less are ignored. A repeated call at the same index adds to the
    * pending length. For example, (3, 2) followed by (3, 1) becomes one remove of 3 at index 3.
    */
   public final void removeRange(int index, int count) {
      if (count > 0) {
         if (index < 0) {
            Check.fail("Invalid remove index " + index);
         }

         if (this.removeFrom == index) {
            this.nodeCount += count;
         } else {
            this.flushMovements();
            this.removeFrom = index;
            this.nodeCount = count;
         }
      }
   }
}
