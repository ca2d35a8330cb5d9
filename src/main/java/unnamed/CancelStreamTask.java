package unnamed;

import java.io.IOException;
import kotlin.Unit;

public final class CancelStreamTask implements Clock {
   public final Connection owner;
   public final int streamId;
   public final okio.Buffer sink;
   public final int code;

   public CancelStreamTask(Connection owner, int streamId, okio.Buffer sink, int code, boolean finished) {
      this.owner = owner;
      this.streamId = streamId;
      this.sink = sink;
      this.code = code;
   }

   @Override
   public final Object invoke() {
      Connection owner = this.owner;
      int streamId = this.streamId;
      okio.Buffer sink = this.sink;
      int code = this.code;
      try {
         // lets the IOException catch compile; the calls below may throw it undeclared
         if (false) {
            throw (IOException) null;
         }
         owner.settings.getClass();
         sink.skip(code);
         owner.writer.sendReset(streamId, Http2ErrorCode.CANCEL);
         synchronized (owner) {
            owner.streams.remove(streamId);
         }
      } catch (IOException e) {
      }
      return Unit.INSTANCE;
   }
}
