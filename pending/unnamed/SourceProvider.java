package unnamed;

/**
 * Supplies the SourceHandle for the implementing object.
 */
public interface SourceProvider {
    SourceHandle getSource();
}
