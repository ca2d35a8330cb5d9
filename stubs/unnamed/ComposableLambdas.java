package unnamed;

/**
 * Stand-in for the UI toolkit's rememberComposableLambda (the composable lambda object at this
 * place of the composition, kept across passes and given the lambda of the current pass), and
 * other top-level helpers that the app's files call through ComposableLambdas.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        ComposableLambda lambda;
        if (remembered == Composer.Empty) {
            lambda = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableLambda) remembered;
            lambda.update(block);
        }
        composer.end(false);
        return lambda;
    }

    /** The layout node a focus node sits on. */
    public static FocusModifier layoutNodeOf(FocusNode node) {
        return node.layoutNode;
    }

    /** The message for a failed read: what failed, for which part, and the error text. */
    public static String describe(String what, String part, String error) {
        return what + " (" + part + ") could not be read: " + error;
    }
}
