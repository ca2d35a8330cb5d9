package unnamed;

/** Stand-in for Kotlin's Function marker: a value that can be called. */
public interface FunctionBase {
}
