package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Abstract View base that only passes the context to View. DEFAULT_FLAGS is always 0.
 */
public abstract class BaseHostView extends View implements HostViewInterface {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      // created only for the side effects of its construction
      new HostViewLambda((byte)2);
   }

   public BaseHostView(Context context) {
      super(context);
   }
}
