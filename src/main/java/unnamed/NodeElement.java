/*
 * Describes a modifier node by a key and a factory. Both create and update ask the factory for the
 * state tied to the key and attach the node to it. Equality and hashing cover both fields, so an
 * equal element can stand in for the previous one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class NodeElement extends ModifierElement {
    public final ElementKey key; public final NodeStateFactory factory;
    
    public NodeElement(ElementKey key, NodeStateFactory factory) {
        this.key = key; this.factory = factory;
    }
    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof NodeElement)) {
            return false;
        }
        
        if(!Intrinsics.areEqual(this.key, ((NodeElement)object).key)) {
            return false;
        }
        
        if(!Intrinsics.areEqual(this.factory, ((NodeElement)object).factory)) {
            return false;
        }
        
        return true;
    }
    @Override
    public final ModifierNode create() {
        NodeState state = this.factory.stateFor(this.key);
        StateNode node = new StateNode();
        node.state = state;
        node.attach(state);
        return node;
    }
    @Override
    public final void update(ModifierNode modifierNode) {
        StateNode node = (StateNode)modifierNode;
        NodeState state = this.factory.stateFor(this.key);
        // The old state is detached before the field is overwritten, because afterwards the node
        // no longer references it.
        node.detach(node.state);
        node.state = state;
        node.attach(state);
    }
    @Override
    public final int hashCode() {
        return (this.key.hashCode() * 0x1F + this.factory.hashCode());
    }
}
