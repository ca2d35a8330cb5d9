package unnamed;

/**
 * The Anti-Drop form's values as typed (the text fields in the form's order, and the switch). The
 * dashboard seeds it from the saved settings, and Save reads it back.
 */
public final class AntiDropForm {
    public final String fallbackScene;
    public final String sourceName;
    public final String bitrateThreshold;
    public final String offlineScene;
    public final boolean switchBackInstantly;
    public final String offlineTimeout;

    public AntiDropForm(String fallbackScene, String sourceName, String bitrateThreshold, String offlineScene, boolean switchBackInstantly, String offlineTimeout) {
        this.fallbackScene = fallbackScene;
        this.sourceName = sourceName;
        this.bitrateThreshold = bitrateThreshold;
        this.offlineScene = offlineScene;
        this.switchBackInstantly = switchBackInstantly;
        this.offlineTimeout = offlineTimeout;
    }
}
