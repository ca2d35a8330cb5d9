package unnamed;

/** The value text a titled settings row shows beside its title. */
public final class LabelSpec {
    public final String text;

    public LabelSpec(String text) {
        this.text = text;
    }
}
