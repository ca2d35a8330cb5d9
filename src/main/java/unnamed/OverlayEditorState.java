/*
 * Immutable value of four fields: a BrowserSource, an OverlayAction, a saving flag and an optional
 * error string. copy$default builds a changed copy, and equals, hashCode and toString cover all
 * four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayEditorState {
   public final BrowserSource source;
   public final OverlayAction values;
   public final boolean saving;
   public final String error;

   public OverlayEditorState(BrowserSource source, OverlayAction values, boolean saving, String error) {
      this.source = source;
      this.values = values;
      this.saving = saving;
      this.error = error;
   }

   // bits 2, 4 and 8 of mask keep the current values, saving flag and error
   public static OverlayEditorState copy$default(OverlayEditorState state, OverlayAction values, boolean saving, String error, int mask) {
      // The source always comes from the given state, so a copy never changes the source.
      BrowserSource source = state.source;
      if ((mask & 2) != 0) {
         values = state.values;
      }

      if ((mask & 4) != 0) {
         saving = state.saving;
      }

      if ((mask & 8) != 0) {
         error = state.error;
      }

      return new OverlayEditorState(source, values, saving, error);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OverlayEditorState) {
            OverlayEditorState that = (OverlayEditorState) other;
            // source and error may be null and are compared null-safely, while values is compared
            // with its own equals, so a null values here throws NullPointerException.
            if (!Intrinsics.areEqual(this.source, that.source) || !this.values.equals(that.values) || this.saving != that.saving || !Intrinsics.areEqual(this.error, that.error)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      BrowserSource source = this.source;
      int hash;
      // A null source contributes 0 to the hash, which matches the null-safe comparison in equals.
      if (source == null) {
         hash = 0;
      } else {
         hash = source.hashCode();
      }

      hash = HashCodes.addBoolean((hash * 31 + this.values.hashCode()) * 31, 31, this.saving);
      String error = this.error;
      int errorHash;
      if (error == null) {
         errorHash = 0;
      } else {
         errorHash = error.hashCode();
      }

      // The error's hash is added last, with no further multiply by 31.
      return hash + errorHash;
   }

   @Override
   public final String toString() {
      return "OverlayEditor(editing=" + this.source + ", values=" + this.values + ", saving=" + this.saving + ", error=" + this.error + ")";
   }
}
