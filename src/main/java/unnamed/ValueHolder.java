package unnamed;

/**
 * Mutable box for one value, which may be null. The no-argument form starts with null.
 */
public final class ValueHolder {
   public Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }

   public ValueHolder() {
      this(null);
   }

   /** A holder with a default for its value (StreamUtils.EMPTY_HOLDER); the default is kept as given. */
   public ValueHolder(Object value, Object fallback) {
      this(value);
      this.fallback = fallback;
   }

   public Object fallback;
}
