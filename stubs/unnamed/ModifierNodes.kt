package unnamed

/** Stand-in for the UI toolkit's CompositionLocalConsumerModifierNode: a modifier node that reads locals. */
interface AttachedNode

object ModifierNodes {
    /** The layout node a modifier node is attached to (requireLayoutNode). */
    @JvmStatic
    fun layoutNodeOf(node: AttachedNode): UiLayoutNode =
        (node as ModifierNode).layoutNode ?: throw IllegalStateException("The Modifier node is not attached to a layout node.")
}

/** Stand-in for the UI toolkit's modifier element factories: a source that makes a modifier node. */
interface ModifierSource

/** A modifier made from a node source. */
class SourceModifier(@JvmField val source: ModifierSource) : Modifier()

/** Stand-in for the UI toolkit's semantics properties block. */
interface SemanticSource

/** A semantics modifier carrying its properties block. */
class SemanticModifier(@JvmField val source: SemanticSource) : Modifier()
