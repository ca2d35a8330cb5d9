package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Supplies the SourceHandle for the implementing object.
 */
public interface SourceProvider {
    CoroutineContext getSource();
}
