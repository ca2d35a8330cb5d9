package unnamed;

/**
 * Passes measuring and intrinsic sizes to the LayoutModifierNode modifier, giving it this node and the wrapped
 * node D.
 */
public final class LayoutModifierNodeCoordinator extends NodeCoordinator {

   public static final i03 DEBUG_BOUNDS_PAINT;
   public LayoutModifierNode modifier;
   public LookaheadDelegateForLayoutModifierNode lookaheadDelegate;


   static {
      i03 paint = bi.e();
      int ignoredColor = gu.h;
      paint.i(gu.e);
      // The debug outline is drawn with a 1-pixel stroke.
      paint.p(1.0F);
      paint.q(1);
      DEBUG_BOUNDS_PAINT = paint;
   }

   public LayoutModifierNodeCoordinator(UiLayoutNode wrapped, LayoutModifierNode modifier) {
      super(wrapped);
      this.modifier = modifier;
      // A lookahead delegate exists from the start only when wrapped.p is set. P0 creates one
      // later on demand.
      boolean hasLookahead = wrapped.p != null;
      LookaheadDelegateForLayoutModifierNode delegate = null;
      if (hasLookahead) {
         delegate = new LookaheadDelegateForLayoutModifierNode(this);
      }

      this.lookaheadDelegate = delegate;
      // A modifier whose node has bit 512 in kindSet set never finishes construction: e71.n()
      // throws IllegalStateException.
      if ((((ModifierNode)this.modifier).node.kindSet & 512) != 0) {
         e71.n();
         throw null;
      }
   }

   @Override
   public int f(int size) {
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.D;
      // getClass() serves as a null check: a missing D throws before the modifier is called.
      wrappedNode.getClass();
      return layoutModifier.o(this, wrappedNode, size);
   }

   @Override
   public Placeable e(long constraints) {
      // l0 runs before measuring, o1 stores the modifier's result and f1 runs after. This node
      // itself is the returned result.
      this.l0(constraints);
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.D;
      wrappedNode.getClass();
      this.o1(layoutModifier.e(this, wrappedNode, constraints));
      this.f1();
      return this;
   }

   @Override
   public int O(int size) {
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.D;
      wrappedNode.getClass();
      return layoutModifier.S(this, wrappedNode, size);
   }

   @Override
   public int Y(int size) {
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.D;
      wrappedNode.getClass();
      return layoutModifier.C(this, wrappedNode, size);
   }

   @Override
   public void j0(long position, float zIndex, StateUpdate layerBlock) {
      this.l1(position, zIndex, layerBlock);
      // While B0().b() runs, the wrapped node sees this node's w; its own value is restored
      // afterwards.
      if (!this.v) {
         this.g1();
         LookaheadCapablePlaceable wrappedNode = this.D;
         wrappedNode.getClass();
         boolean previousFlag = wrappedNode.w;
         wrappedNode.w = this.w;
         this.B0().b();
         wrappedNode.w = previousFlag;
      }
   }

   @Override
   public int W(int size) {
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.D;
      wrappedNode.getClass();
      return layoutModifier.f(this, wrappedNode, size);
   }

   @Override
   public void k1(ao canvas, jt0 layer) {
      NodeCoordinator wrappedNode = this.D;
      wrappedNode.getClass();
      wrappedNode.N0(canvas, layer);
      // The outline is drawn after the wrapped content, so it lies on top.
      if (((AndroidComposeView)UiLayoutNodes.a(this.C)).getShowLayoutBounds()) {
         NodeCoordinator boundsNode = this.D;
         // outline this node's bounds when they differ from the wrapped node's
         if (boundsNode != null && (!j31.a(this.k, boundsNode.k) || !c31.a(boundsNode.N, 0L))) {
            long size = this.k;
            // Width is in the high 32 bits and height in the low 32. The half-pixel inset keeps
            // the 1-pixel stroke inside: width 100 puts the right edge at 99.5.
            canvas.g(0.5F, 0.5F, (float)((int)(size >> 32)) - 0.5F, (float)((int)(size & 4294967295L)) - 0.5F, DEBUG_BOUNDS_PAINT);
         }
      }

   }

   @Override
   public LookaheadDelegate S0() {
      return this.lookaheadDelegate;
   }

   @Override
   public int o0(AlignmentLine alignmentLine) {
      LookaheadDelegate delegate = this.lookaheadDelegate;
      if (delegate != null) {
         MutableObjectIntMap alignments = delegate.H;
         int index = alignments.d(alignmentLine);
         // A line absent from the delegate's alignments reads as Integer.MIN_VALUE.
         return index >= 0 ? alignments.c[index] : Integer.MIN_VALUE;
      } else {
         return AlignmentLineHelper.h(this, alignmentLine);
      }
   }

   @Override
   public void P0() {
      if (this.lookaheadDelegate == null) {
         this.lookaheadDelegate = new LookaheadDelegateForLayoutModifierNode(this);
      }

   }

   @Override
   public ModifierNode U0() {
      return ((ModifierNode)this.modifier).node;
   }

   public void setModifier(LayoutModifierNode value) {
      // An equal modifier is stored without the bit check. A different one with bit 512 set calls
      // e71.n() and is not stored.
      if (!value.equals(this.modifier)) {
         boolean flagged = false;
         if ((((ModifierNode)value).node.kindSet & 512) != 0) {
            flagged = true;
         }

         if (flagged) {
            e71.n();
            return;
         }
      }

      this.modifier = value;
   }
}
