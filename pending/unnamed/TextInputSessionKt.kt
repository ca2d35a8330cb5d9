package unnamed

val sessionFilter = sf0(EmptyListLambda(12), 1)

suspend fun establishTextInputSession(node: w91, session: n8) {
    // A detached node gets a reported error and nothing is started.
    if (!node.i.v) {
        ze0.h("establishTextInputSession called from an unattached node")
        return
    }
    val owner = lk.U(node)
    val chain = lk.T(node).J
    // The session starts only when wf.F finds no match for sessionFilter.
    if (wf.F(chain, sessionFilter) == null)
        startTextInputSession(owner, session)
    else
        e71.n()
}

/**
 * Declared Nothing, so this never returns normally.
 */
suspend fun startTextInputSession(owner: ay1, session: pr0): Nothing {
    (owner as h6).K(session)
}
