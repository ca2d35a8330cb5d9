/*
 * Error subclass whose constructor only passes its message to Error.
 */
package unnamed;

public final class FontWeightError extends Error {
    public FontWeightError(String str) {
        super(str);
    }
}
