/*
 * Single-method contract for anything that reports a String name.
 */
package unnamed;

public interface Named {
    String getName();
}
