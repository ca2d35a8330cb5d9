package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PointerIconHelper {
   public static final PointerIconHelper INSTANCE = new PointerIconHelper();

   public final void updatePointerIcon(View view, UiPointerIcon icon) {
      Context context = view.getContext();
      PointerIcon systemIcon;
      // An AndroidPointerIconType supplies its own system icon type. Anything else falls back to
      // PointerIcon.TYPE_DEFAULT.
      if (icon instanceof AndroidPointerIconType) {
         systemIcon = PointerIcon.getSystemIcon(context, ((AndroidPointerIconType)icon).type);
      } else {
         systemIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT);
      }

      // Calls setPointerIcon only when Intrinsics.areEqual does not report the current and new icons as matching.
      if (!Intrinsics.areEqual(view.getPointerIcon(), systemIcon)) {
         view.setPointerIcon(systemIcon);
      }

   }
}
