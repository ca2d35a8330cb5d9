package unnamed;

/**
 * Stand-in for the UI toolkit's PointerEventPass: each event goes down the hit path (Initial),
 * back up (Main) and down again (Final).
 */
public enum PointerPass {
    Initial,
    Main,
    Final
}
