package unnamed;

import java.util.ArrayList;

public final class CommandBuffer {
   public final Composer state;
   public final Buffer buffer;
   public ChangeList writer;
   public boolean enabled;
   public int pendingSkip;
   public final ArrayList pendingIds;
   public int seekOffset;
   public boolean pending;
   public int removeIndex;
   public int removeStart;
   public int removeCount;
   public int removeLength;

   public CommandBuffer(Composer state, ChangeList writer) {
      this.state = state;
      // removeIndex, removeStart and removeCount start at -1, meaning no remove is pending.
      this.writer = writer;
      this.buffer = new Buffer();
      this.enabled = true;
      this.pendingIds = new ArrayList();
      this.removeIndex = -1;
      this.removeStart = -1;
      this.removeCount = -1;
   }

   /**
    * Writes the queued skip count first and the queued ids second. Both queues are reset
    * afterwards, so a repeated call writes nothing.
    */
   public final void flush() {
      int pendingSkip = this.pendingSkip;
      // Consecutive removeLast calls with no pending ids collapse into one skip operation carrying
      // the count.
      if (pendingSkip > 0) {
         ObsWriter out = this.writer.out;
         out.begin(SkipKind.OP);
         // the int arguments of the operation just begun start here
         out.args[out.argCount - out.ops[out.opCount - 1].offsetX] = pendingSkip;
         this.pendingSkip = 0;
      }

      ArrayList pendingIds = this.pendingIds;
      if (!pendingIds.isEmpty()) {
         ChangeList writer = this.writer;
         int size = pendingIds.size();
         Object[] ids = new Object[size];

         for (int index = 0; index < size; index++) {
            ids[index] = pendingIds.get(index);
         }

         writer.getClass();
         if (size != 0) {
            ObsWriter out = writer.out;
            out.begin(ListKind.OP);
            ObsWriter.writeArray(out, 0, ids);
         }

         pendingIds.clear();
      }
   }

   public final void flushRemove() {
      int removeLength = this.removeLength;
      if (removeLength > 0) {
         int removeIndex = this.removeIndex;
         if (removeIndex >= 0) {
            // Pending skips and ids are written before the remove, so operations keep their
            // original order.
            this.flush();
            ObsWriter out = this.writer.out;
            out.begin(RemoveKind.OP);
            int base = out.argCount - out.ops[out.opCount - 1].offsetX;
            int[] args = out.args;
            args[base] = removeIndex;
            args[base + 1] = removeLength;
            this.removeIndex = -1;
         } else {
            int removeCount = this.removeCount;
            int removeStart = this.removeStart;
            this.flush();
            ObsWriter out = this.writer.out;
            out.begin(RemoveRangeKind.OP);
            int base = out.argCount - out.ops[out.opCount - 1].offsetX;
            int[] args = out.args;
            args[base + 1] = removeCount;
            args[base] = removeStart;
            args[base + 2] = removeLength;
            this.removeStart = -1;
            this.removeCount = -1;
         }

         this.removeLength = 0;
      }
   }

   /**
    * Seeks move forward only. A target behind seekOffset fails the check. For example, seekOffset
    * 4 and range.end 10 emit a seek of 6; an equal location emits nothing.
    */
   public final void seekTo(boolean toEnd) {
      SeekRange range = this.state.range;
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
         ObsWriter out = this.writer.out;
         out.begin(SeekKind.OP);
         out.args[out.argCount - out.ops[out.opCount - 1].offsetX] = distance;
         this.seekOffset = location;
      }
   }

   public final void removeLast() {
      // Pending removes are written first. The last queued id is then dropped instead of written;
      // otherwise a skip is counted.
      this.flushRemove();
      ArrayList pendingIds = this.pendingIds;
      if (!pendingIds.isEmpty()) {
         pendingIds.remove(pendingIds.size() - 1);
      } else {
         ++this.pendingSkip;
      }
   }

   /**
    * Calls with a count of zero or less are ignored. A repeated call at the same index adds to the
    * pending length. For example, (3, 2) followed by (3, 1) becomes one remove of 3 at index 3.
    */
   public final void removeRange(int index, int count) {
      if (count > 0) {
         boolean valid;
         if (index >= 0) {
            valid = true;
         } else {
            valid = false;
         }

         if (!valid) {
            Check.fail("Invalid remove index " + index);
         }

         if (this.removeIndex == index) {
            this.removeLength += count;
         } else {
            this.flushRemove();
            this.removeIndex = index;
            this.removeLength = count;
         }
      }
   }
}
