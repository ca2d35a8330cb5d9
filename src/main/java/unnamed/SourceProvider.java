package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Supplies the coroutine context of the implementing object.
 */
public interface SourceProvider {
    CoroutineContext getSource();
}
