package unnamed;

import android.graphics.Bitmap;

/** Stand-in for the UI toolkit's ImageBitmap on Android: a wrapped Bitmap. */
public final class DecodedBitmap {
    public final Bitmap a;

    public DecodedBitmap(Bitmap bitmap) {
        this.a = bitmap;
    }

    public Bitmap getBitmap() {
        return a;
    }
}
