package unnamed;

/** Stand-in for the one ExtensionProvider the app's build lists. */
public final class DefaultExtensionProvider implements ExtensionProvider {
}
