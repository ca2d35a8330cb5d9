package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Passes measuring and intrinsic sizes to its LayoutModifierNode, giving it this node and the wrapped
 * node.
 */
public final class LayoutModifierNodeCoordinator extends NodeCoordinator {

   public static final AndroidPaint DEBUG_BOUNDS_PAINT;
   public LayoutModifierNode modifier;
   public LookaheadDelegateForLayoutModifierNode lookaheadDelegate;


   static {
      AndroidPaint paint = PaintFactory.create();
      paint.setColor(Colors.BLUE);
      // The debug outline is drawn with a 1-pixel stroke.
      paint.setStrokeWidth(1.0F);
      paint.setStyle(1);
      DEBUG_BOUNDS_PAINT = paint;
   }

   public LayoutModifierNodeCoordinator(UiLayoutNode layoutNode, LayoutModifierNode modifier) {
      super(layoutNode);
      this.modifier = modifier;
      // A lookahead delegate exists from the start only when layoutNode.lookaheadRoot is set. ensureLookaheadDelegateCreated creates one
      // later on demand.
      if (layoutNode.lookaheadRoot != null) {
         this.lookaheadDelegate = new LookaheadDelegateForLayoutModifierNode(this);
      }

      // A modifier whose node has bit 512 in kindSet set never finishes construction: InlineClassHelper.throwIllegalStateException()
      // throws IllegalStateException.
      if ((((ModifierNode)this.modifier).node.kindSet & 512) != 0) {
         InlineClassHelper.throwIllegalStateException();
      }
   }

   @Override
   public int minIntrinsicWidth(int height) {
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.wrapped;
      // getClass() serves as a null check: a missing wrapped node throws before the modifier is called.
      wrappedNode.getClass();
      return layoutModifier.minIntrinsicWidth(this, wrappedNode, height);
   }

   @Override
   public Placeable measure(long constraints) {
      // setMeasurementConstraints runs before measuring, setMeasureResult stores the modifier's result and onMeasured runs after. This node
      // itself is the returned result.
      this.setMeasurementConstraints(constraints);
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.wrapped;
      wrappedNode.getClass();
      this.setMeasureResult(layoutModifier.measure(this, wrappedNode, constraints));
      this.onMeasured();
      return this;
   }

   @Override
   public int maxIntrinsicWidth(int height) {
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.wrapped;
      wrappedNode.getClass();
      return layoutModifier.maxIntrinsicWidth(this, wrappedNode, height);
   }

   @Override
   public int minIntrinsicHeight(int width) {
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.wrapped;
      wrappedNode.getClass();
      return layoutModifier.minIntrinsicHeight(this, wrappedNode, width);
   }

   @Override
   public void placeAt(long position, float zIndex, Function1 layerBlock) {
      this.placeSelf(position, zIndex, layerBlock);
      // While getMeasureResult().placeChildren() runs, the wrapped node sees this node's isPlacingForAlignment; its own value is restored
      // afterwards.
      if (!this.isShallowPlacing) {
         this.onPlaced();
         LookaheadCapablePlaceable wrappedNode = this.wrapped;
         wrappedNode.getClass();
         boolean previousFlag = wrappedNode.isPlacingForAlignment;
         wrappedNode.isPlacingForAlignment = this.isPlacingForAlignment;
         this.getMeasureResult().placeChildren();
         wrappedNode.isPlacingForAlignment = previousFlag;
      }
   }

   @Override
   public int maxIntrinsicHeight(int width) {
      LayoutModifierNode layoutModifier = this.modifier;
      NodeCoordinator wrappedNode = this.wrapped;
      wrappedNode.getClass();
      return layoutModifier.maxIntrinsicHeight(this, wrappedNode, width);
   }

   @Override
   public void performDraw(AndroidCanvas canvas, GraphicsLayer layer) {
      NodeCoordinator wrappedNode = this.wrapped;
      wrappedNode.getClass();
      wrappedNode.draw(canvas, layer);
      // The outline is drawn after the wrapped content, so it lies on top.
      if (UiLayoutNodes.requireOwner(this.layoutNode).getShowLayoutBounds()) {
         NodeCoordinator boundsNode = this.wrapped;
         // outline this node's bounds when they differ from the wrapped node's
         if (boundsNode != null && (!IntSize.equal(this.measuredSize, boundsNode.measuredSize) || !IntOffset.equal(boundsNode.position, 0L))) {
            long size = this.measuredSize;
            // Width is in the high 32 bits and height in the low 32. The half-pixel inset keeps
            // the 1-pixel stroke inside: width 100 puts the right edge at 99.5.
            canvas.drawRect(0.5F, 0.5F, (float)((int)(size >> 32)) - 0.5F, (float)((int)(size & 4294967295L)) - 0.5F, DEBUG_BOUNDS_PAINT);
         }
      }

   }

   @Override
   public LookaheadDelegate getLookaheadDelegate() {
      return this.lookaheadDelegate;
   }

   @Override
   public int calculateAlignmentLine(AlignmentLine alignmentLine) {
      LookaheadDelegate delegate = this.lookaheadDelegate;
      if (delegate != null) {
         MutableObjectIntMap alignments = delegate.cachedAlignmentLinesMap;
         int index = alignments.findKeyIndex(alignmentLine);
         // A line absent from the delegate's alignments reads as Integer.MIN_VALUE.
         return index >= 0 ? alignments.values[index] : Integer.MIN_VALUE;
      } else {
         return AlignmentLineHelper.calculateAlignmentAndPlaceChildAsNeeded(this, alignmentLine);
      }
   }

   @Override
   public void ensureLookaheadDelegateCreated() {
      if (this.lookaheadDelegate == null) {
         this.lookaheadDelegate = new LookaheadDelegateForLayoutModifierNode(this);
      }

   }

   @Override
   public ModifierNode getTail() {
      return ((ModifierNode)this.modifier).node;
   }

   public void setModifier(LayoutModifierNode value) {
      // An equal modifier is stored without the bit check. A different one with bit 512 set calls
      // InlineClassHelper.throwIllegalStateException() and is not stored.
      if (!value.equals(this.modifier)) {
         if ((((ModifierNode)value).node.kindSet & 512) != 0) {
            InlineClassHelper.throwIllegalStateException();
            return;
         }
      }

      this.modifier = value;
   }
}
