/*
 * Implements several orderings behind one Comparator, chosen by the kind given at construction.
 * The orderings cover focus nodes by tree position, layout items and bound pairs by edges, focus
 * modifiers by zOrder, items by priority or index, strings from index 4 on, and scroll entries.
 * compare casts both arguments to the type its kind expects, so pairing an instance with the wrong
 * element type throws ClassCastException. The five shared constants cover kinds 0 to 4, and the
 * other kinds need an instance built with that byte. Kinds 5, 6 and 8 and the default all sort
 * ascending by an int field.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public static final SortComparator FOCUS_ORDER = new SortComparator((byte) 0);
    public static final SortComparator RECT_ORDER = new SortComparator((byte) 1);
    public static final SortComparator FOCUS_ANCESTOR_ORDER = new SortComparator((byte) 2);
    public static final SortComparator RECT_BOTTOM_ORDER = new SortComparator((byte) 3);
    public static final SortComparator NODE_ORDER = new SortComparator((byte) 4);
    /**
     * Only compare reads this. Any value outside 0 to 10 behaves like kind 8.
     */
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                FocusNode focusNode = (FocusNode) obj;
                FocusNode focusNode2 = (FocusNode) obj2;
                if (FocusTraversal.isEligibleForFocusSearch(focusNode) && FocusTraversal.isEligibleForFocusSearch(focusNode2)) {
                    FocusModifier modifierOf = ComposableLambdas.layoutNodeOf(focusNode);
                    FocusModifier modifierOf2 = ComposableLambdas.layoutNodeOf(focusNode2);
                    // Two nodes that resolve to equal modifiers, including both resolving to null,
                    // skip the tree walk and compare as 0.
                    if (!Intrinsics.areEqual(modifierOf, modifierOf2)) {
                        // Ancestor chains, root first
                        Object[] ancestors = new FocusModifier[16];
                        int ancestorCount = 0;
                        // Walks parent() upward and inserts each modifier at index 0, leaving the
                        // chain root first. For example, A whose parent is B whose parent is C
                        // ends as C, B, A.
                        for (FocusModifier modifier = modifierOf; modifier != null; modifier = modifier.parent()) {
                            int size = ancestorCount + 1;
                            // When the array is full its capacity doubles, for example from 16 to
                            // 32 on the seventeenth ancestor, with the old entries copied across
                            // first.
                            if (ancestors.length < size) {
                                int length = ancestors.length;
                                Object[] copyInto = new Object[Math.max(size, length * 2)];
                                System.arraycopy(ancestors, 0, copyInto, 0, length);
                                ancestors = copyInto;
                            }
                            if (ancestorCount != 0) {
                                // Shifts the existing entries one place right to free index 0, so
                                // a chain of depth d costs quadratic copying in total.
                                System.arraycopy(ancestors, 0, ancestors, 1, ancestorCount);
                            }
                            ancestors[0] = modifier;
                            ancestorCount++;
                        }
                        Object[] otherAncestors = new FocusModifier[16];
                        int otherAncestorCount = 0;
                        // Builds the second chain the same way but independently, so the two
                        // arrays can differ in length.
                        for (FocusModifier modifier2 = modifierOf2; modifier2 != null; modifier2 = modifier2.parent()) {
                            int size2 = otherAncestorCount + 1;
                            if (otherAncestors.length < size2) {
                                int length2 = otherAncestors.length;
                                Object[] copyInto2 = new Object[Math.max(size2, length2 * 2)];
                                System.arraycopy(otherAncestors, 0, copyInto2, 0, length2);
                                otherAncestors = copyInto2;
                            }
                            if (otherAncestorCount != 0) {
                                System.arraycopy(otherAncestors, 0, otherAncestors, 1, otherAncestorCount);
                            }
                            otherAncestors[0] = modifier2;
                            otherAncestorCount++;
                        }
                        // lastShared is the last index both chains share. If a modifier was null its
                        // chain is empty, lastShared is -1, and the walk is skipped.
                        int lastShared = Math.min(ancestorCount - 1, otherAncestorCount - 1);
                        if (lastShared >= 0) {
                            int index = 0;
                            while (true) {
                                // Walks from the root down. The first position where the chains
                                // differ decides the order by the place order of the two modifiers
                                // there among their common parent's children.
                                if (!Intrinsics.areEqual(ancestors[index], otherAncestors[index])) {
                                    return Intrinsics.compare(((FocusModifier) ancestors[index]).placeOrder,
                                            ((FocusModifier) otherAncestors[index]).placeOrder);
                                }
                                if (index == lastShared) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Reached when one chain is a prefix of the other (one modifier lies on
                        // the other's ancestor chain) or a chain is empty. That throws
                        // IllegalStateException.
                        ExceptionViolation.illegalState("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    // If only one node is eligible, it sorts first. If neither is, they compare as
                    // 0.
                    if (FocusTraversal.isEligibleForFocusSearch(focusNode)) {
                        return -1;
                    }
                    if (FocusTraversal.isEligibleForFocusSearch(focusNode2)) {
                        return 1;
                    }
                }
                return 0;
            case 1:
                LayoutItem layoutItem = (LayoutItem) obj;
                LayoutItem layoutItem2 = (LayoutItem) obj2;
                Bounds bounds = layoutItem.bounds();
                Bounds bounds2 = layoutItem2.bounds();
                // Orders ascending by left, then top, bottom and right. For example, equal lefts
                // of 10 with tops 5 and 8 return -1 at the top step. Float.compare ranks NaN above
                // every value and -0.0 below 0.0.
                int compare2 = Float.compare(bounds.left, bounds2.left);
                if (compare2 != 0) {
                    return compare2;
                }
                int compare3 = Float.compare(bounds.top, bounds2.top);
                if (compare3 != 0) {
                    return compare3;
                }
                int compare4 = Float.compare(bounds.bottom, bounds2.bottom);
                if (compare4 != 0) {
                    return compare4;
                }
                return Float.compare(bounds.right, bounds2.right);
            case 2:
                FocusModifier focusModifier = (FocusModifier) obj;
                FocusModifier focusModifier2 = (FocusModifier) obj2;
                // The arguments are reversed here, so higher zOrder sorts first. Equal zOrder
                // falls back to ascending hashCode, so modifiers that tie on both compare as 0.
                int compare5 = Intrinsics.compare(focusModifier2.zOrder, focusModifier.zOrder);
                if (compare5 != 0) {
                    return compare5;
                }
                return Intrinsics.compare(focusModifier.hashCode(), focusModifier2.hashCode());
            case 3:
                LayoutItem layoutItem3 = (LayoutItem) obj;
                LayoutItem layoutItem4 = (LayoutItem) obj2;
                Bounds bounds3 = layoutItem3.bounds();
                Bounds bounds4 = layoutItem4.bounds();
                // Mirror of kind 1: right descends first, then top and bottom ascend, then left
                // descends. For example, rights of 100 and 80 put the 100 item first.
                int compare6 = Float.compare(bounds4.right, bounds3.right);
                if (compare6 != 0) {
                    return compare6;
                }
                int compare7 = Float.compare(bounds3.top, bounds4.top);
                if (compare7 != 0) {
                    return compare7;
                }
                int compare8 = Float.compare(bounds3.bottom, bounds4.bottom);
                if (compare8 != 0) {
                    return compare8;
                }
                return Float.compare(bounds4.left, bounds3.left);
            case 4:
                kotlin.Pair sizePair = (kotlin.Pair) obj;
                kotlin.Pair sizePair2 = (kotlin.Pair) obj2;
                // Reads only the Bounds in each pair's first slot, by top then bottom ascending.
                // The second element never affects the order.
                int compare9 = Float.compare(((Bounds) sizePair.getFirst()).top, ((Bounds) sizePair2.getFirst()).top);
                if (compare9 != 0) {
                    return compare9;
                }
                return Float.compare(((Bounds) sizePair.getFirst()).bottom, ((Bounds) sizePair2.getFirst()).bottom);
            case 5:
                // Ascending by priority, and kinds 5 and 6 give identical results.
                return Integer.valueOf(((PriorityItem) obj).priority).compareTo(((PriorityItem) obj2).priority);
            case 6:
                return Integer.valueOf(((PriorityItem) obj).priority).compareTo(((PriorityItem) obj2).priority);
            case 7:
                String name = (String) obj;
                String otherName = (String) obj2;
                name.getClass();
                otherName.getClass();
                // Example: abcdX against wxyzA compares X with A at index 4 and returns 1. abcd
                // against wxyze finds no index to compare, so the shorter one returns -1. Strings
                // of equal length that match from index 4 on return 0, whatever their first four
                // characters.
                int shorterLength = Math.min(name.length(), otherName.length());
                // Characters before index 4 are not compared
                int index = 4;
                while (true) {
                    if (index >= shorterLength) {
                        break;
                    }
                    char thisChar = name.charAt(index);
                    char otherChar = otherName.charAt(index);
                    if (thisChar != otherChar) {
                        if (Intrinsics.compare(thisChar, otherChar) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                    index++;
                }
                int length = name.length();
                int otherLength = otherName.length();
                if (length == otherLength) {
                    return 0;
                }
                return length < otherLength ? -1 : 1;
            case 8:
                // Ascending by index, the same ordering as the default branch.
                return Integer.valueOf(((IndexedItem) obj).index).compareTo(((IndexedItem) obj2).index);
            case 9:
                FocusModifier focusModifier3 = (FocusModifier) obj;
                FocusModifier focusModifier4 = (FocusModifier) obj2;
                // Unlike kind 2, lower zOrder sorts first here. Ties again fall back to ascending
                // hashCode.
                int compare10 = Intrinsics.compare(focusModifier3.zOrder, focusModifier4.zOrder);
                if (compare10 != 0) {
                    return compare10;
                }
                return Intrinsics.compare(focusModifier3.hashCode(), focusModifier4.hashCode());
            case 10:
                ScrollEntry scrollEntry = (ScrollEntry) obj;
                ScrollEntry scrollEntry2 = (ScrollEntry) obj2;
                // Starts at 1, meaning the first entry sorts after the second. It flips to -1 when
                // the first entry alone has the preferred trait.
                int order = 1;
                // Entries with a non-null view sort before those without. Next, immediate entries
                // sort first. Then larger viewVelocity comes first, and finally smaller distanceToItem.
                if ((scrollEntry.view == null) != (scrollEntry2.view == null)) {
                    if (scrollEntry.view != null) {
                        order = -1;
                    }
                    return order;
                } else if (scrollEntry.immediate != scrollEntry2.immediate) {
                    if (scrollEntry.immediate) {
                        order = -1;
                    }
                    return order;
                } else {
                    // Example: viewVelocity 5 against 9 gives 9 − 5 = 4, so the faster second
                    // entry comes first. With equal velocity, distances 3 and 7 give −4, putting
                    // the nearer first entry first.
                    int byVelocity = scrollEntry2.viewVelocity - scrollEntry.viewVelocity;
                    if (byVelocity != 0) {
                        return byVelocity;
                    }
                    int byDistance = scrollEntry.distanceToItem - scrollEntry2.distanceToItem;
                    if (byDistance != 0) {
                        return byDistance;
                    }
                    return 0;
                }
            default:
                return Integer.valueOf(((IndexedItem) obj).index).compareTo(((IndexedItem) obj2).index);
        }
    }
}
