package unnamed;

import android.graphics.Bitmap;

/** Stand-in for the UI toolkit's ImageBitmap on Android: a wrapped Bitmap. */
public final class DecodedBitmap {
    public final Bitmap bitmap;

    public DecodedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
