package unnamed;

/** Stands in for the UI runtime's OperationErrorContext: where a failing operation came from (not read here). */
public interface OpErrorContext {
}
