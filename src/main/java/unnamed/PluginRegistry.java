/*
 * Builds at class initialisation a fixed list of extension providers, here one
 * DefaultExtensionProvider, drained once through a sequence. A failure creating the iterator
 * becomes a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class PluginRegistry {
    public static final List plugins;
    
    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ExtensionProvider[]{new DefaultExtensionProvider()}).iterator();
        }
        catch(Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        IteratorSequence sequence = new IteratorSequence(iterator, (byte) 2);
        plugins = SequenceUtils.toList(new OnceSequence(sequence));
    }
}
