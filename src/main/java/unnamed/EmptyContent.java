package unnamed;

/** Content that draws nothing (a slot left empty on purpose). */
public final class EmptyContent {
    private EmptyContent() {
    }

    public static void render(Composer composer, int changed) {
    }
}
