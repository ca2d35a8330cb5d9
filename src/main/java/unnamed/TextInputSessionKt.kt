/*
 * Starts a platform text input session for an attached node, but only when no chained interceptor
 * is provided in its layout node's locals; otherwise it throws.
 */
package unnamed

val LocalChainedPlatformTextInputInterceptor = LocalKey(EmptyListLambda(12))

suspend fun establishTextInputSession(node: ModifierNode, session: (Any?, Any?) -> Any?) {
    if (!node.node.attached) {
        ExceptionViolation.illegalState("establishTextInputSession called from an unattached node")
        return
    }
    val owner = ComposeNodes.requireOwner(node)
    val localMap = ComposeNodes.layoutNodeOf(node).locals
    // The session starts only when Composer.readLocal finds no match for LocalChainedPlatformTextInputInterceptor.
    if (Composer.readLocal(localMap, LocalChainedPlatformTextInputInterceptor) == null)
        startTextInputSession(owner, session)
    else
        InlineClassHelper.throwIllegalStateException()
}

/**
 * Because it is declared to return Nothing, this never returns normally.
 */
suspend fun startTextInputSession(owner: AndroidComposeView, session: (Any?, Any?) -> Any?): Nothing {
    owner.textInputSession(session)
}
