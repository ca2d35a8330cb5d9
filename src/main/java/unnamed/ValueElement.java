/*
 * Modifier element that carries a Key into a ValueData node, setting it both when the node is
 * created and when an existing node is updated.
 */
package unnamed;

public final class ValueElement extends ModifierElement {
   public final Key key;

   public ValueElement(Key key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         ValueElement otherOrNull = other instanceof ValueElement ? (ValueElement) other : null;
         return otherOrNull != null && this.key.equals(otherOrNull.key);
      }
   }

   @Override
   public final ModifierNode create() {
      ValueData node = new ValueData();
      node.value = this.key;
      return node;
   }

   @Override
   public final void update(ModifierNode node) {
      ((ValueData) node).value = this.key;
   }

   @Override
   public final int hashCode() {
      // Hashes only the key's float value, while equals compares whole keys with Key.equals.
      return Float.hashCode(this.key.value);
   }
}
