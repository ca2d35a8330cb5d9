package unnamed;

/**
 * Stand-in for the service type whose providers PluginRegistry lists (a ServiceLoader lookup that
 * the build turned into a fixed list of its one provider).
 */
public interface ExtensionProvider {
}
