package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PointerIconHelper {
   public static final PointerIconHelper INSTANCE = new PointerIconHelper();

   public final void updatePointerIcon(View view, g42 icon) {
      Context context = view.getContext();
      PointerIcon systemIcon;
      // A g9 supplies its own system icon type. Anything else falls back to type 1000,
      // PointerIcon.TYPE_DEFAULT.
      if (icon instanceof g9) {
         systemIcon = PointerIcon.getSystemIcon(context, ((g9)icon).b);
      } else {
         systemIcon = PointerIcon.getSystemIcon(context, 1000);
      }

      // Calls setPointerIcon only when Intrinsics.areEqual does not report the current and new icons as matching.
      if (!Intrinsics.areEqual(view.getPointerIcon(), systemIcon)) {
         view.setPointerIcon(systemIcon);
      }

   }
}
