/*
 * Composes a navigation-bar icon inside a centered layout node and tints it by supplying an
 * animated content color to the icon lambda. invoke first picks a target color from enabled and
 * selected and animates toward it. When a label will be shown, it replaces the icon's semantics.
 * It then creates or reuses a layout node, writes its measure policy, locals, key hash and
 * modifier, and emits the icon with the color provided. The remembered semantics block and the two
 * replace-group keys keep composer slots stable across recompositions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedIconContent implements Function2 {
    public final NavigationBarItemColors colors;
    public final boolean selected;
    public final boolean enabled;
    public final AnimationSpecValue animationSpec;
    public final Function2 label;
    public final boolean alwaysShowLabel;
    public final ComposableLambda icon;
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int changed = ((Number)changedArg).intValue();
        // The second argument is false only when the low two bits are exactly 0b10, so changed = 2
        // skips and changed = 3 runs.
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
            // Disabled wins over selection, so enabled false with selected true still picks
            // disabledColor.
            final ColorValue targetColor = this.enabled ? (this.selected ? this.colors.selectedColor : this.colors.unselectedColor) : this.colors.disabledColor;
            // Returns a state holder whose current value is read when the color is provided to the
            // icon.
            final SnapshotMutableStateImpl animatedColor = ColorAnimations.animate(targetColor, this.animationSpec, composer);
            Modifier modifierChain;
            // Applies only with a non-null label that is always shown or the item is selected, so
            // a selected item with alwaysShowLabel false still gets it.
            if (this.label != null && (this.alwaysShowLabel || this.selected)) {
                // Each branch opens a group with its own key so remembered slots from one branch
                // are never read by the other.
                composer.startReplaceGroup(-634794445);
                Object slot = composer.rememberedValue();
                // The Function1 is created only on first composition and stored. Later passes
                // reuse the same stored instance.
                if (slot == Composer.Empty) {
                    slot = new SemanticsBlock((byte)12);
                    composer.updateRememberedValue(slot);
                }
                final Function1 stateUpdate = (Function1)slot;
                modifierChain = new ClearAndSetSemanticsElement(stateUpdate);
                composer.end(false);
            }
            else {
                // Opens and closes an empty group so the slot structure still matches when the
                // branch flips.
                composer.startReplaceGroup(-634793532);
                composer.end(false);
                modifierChain = EmptyModifier.instance;
            }
            final MeasurePolicy policy = Boxes.policy(LayoutDefaults.center, false);
            final int keyHash = CompositionKeys.currentCompositeKeyHash(composer);
            final PersistentHashMap locals = composer.currentLocals();
            final Modifier materialized = ModifierSupport.materialize(composer, modifierChain);
            UiNodes.companion.getClass();
            // Opens a reusable node group that end(true) closes, after the icon content is emitted
            // inside it.
            composer.startReusableNode();
            // Creates a layout node during insertion and otherwise reuses the existing one, so
            // setters below apply to the right node.
            if (composer.inserting) {
                composer.createNode(LayoutNode.factory);
            }
            else {
                composer.useNode();
            }
            // The policy and locals are written on every pass, while the key hash below is
            // guarded.
            ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, policy);
            ComposeSetter.set(LayoutDefaults.setLocals, composer, locals);
            final NodeSetter keySetter = LayoutDefaults.setKeyHash;
            // The key hash is written only on insertion or when it changed.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                TextUtil.rememberAndSet(keyHash, composer, keyHash, keySetter);
            }
            ComposeSetter.set(LayoutDefaults.setModifier, composer, materialized);
            final LocalKey contentColor = ContentColor.local;
            final ColorValue color = (ColorValue)animatedColor.getValue();
            // Makes the animated color the content color for everything the icon lambda emits.
            ObsEffect.provide(contentColor.provides(color), this.icon, composer, 8);
            composer.end(true);
        }
        else {
            // Taken when the changed bits show nothing to do, leaving the previous node and icon
            // untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    public ThemedIconContent(final NavigationBarItemColors colors, final boolean selected, final boolean enabled, final AnimationSpecValue animationSpec, final Function2 label, final boolean alwaysShowLabel, final ComposableLambda icon) {
        super();
        this.colors = colors;
        this.selected = selected;
        this.enabled = enabled;
        this.animationSpec = animationSpec;
        this.label = label;
        this.alwaysShowLabel = alwaysShowLabel;
        this.icon = icon;
    }
}
