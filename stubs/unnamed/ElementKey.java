package unnamed;

/** Stand-in for the key a NodeElement looks its state up by; keys are equal only to themselves. */
public final class ElementKey {
}
