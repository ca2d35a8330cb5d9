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
      this((Object)null);
   }
}
