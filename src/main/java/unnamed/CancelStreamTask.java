/*
 * Cancels one stream on a Connection when invoked as a Kotlin Function0. It discards byteCount
 * bytes from the okio Buffer, sends a reset with the CANCEL code, and removes the stream from
 * owner.streams while holding the owner's lock.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelStreamTask implements Function0 {
   public final Connection owner;
   public final int streamId;
   public final okio.Buffer buffer;
   public final int byteCount;

   public CancelStreamTask(Connection owner, int streamId, okio.Buffer buffer, int byteCount, boolean finished) {
      this.owner = owner;
      this.streamId = streamId;
      this.buffer = buffer;
      this.byteCount = byteCount;
   }

   @Override
   public final Object invoke() {
      Connection owner = this.owner;
      int streamId = this.streamId;
      okio.Buffer buffer = this.buffer;
      int byteCount = this.byteCount;
      try {
         // lets the IOException catch compile; the calls below may throw it undeclared
         if (false) {
            throw (IOException) null;
         }
         owner.settings.getClass();
         // okio's skip throws EOFException when the buffer holds fewer bytes; that exception is
         // caught below, and then the reset and the removal are not done.
         buffer.skip(byteCount);
         owner.writer.sendReset(streamId, Http2ErrorCode.CANCEL);
         synchronized (owner) {
            owner.streams.remove(streamId);
         }
      } catch (IOException e) {
      }
      return Unit.INSTANCE;
   }
}
