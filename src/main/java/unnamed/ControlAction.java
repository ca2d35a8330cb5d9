package unnamed;

/**
 * The two cloud outputs a preview can show (the notes' PreviewKind): the Ingest (what the phone or
 * encoder sends) and the Program (the studio's output). The ordinals are read by the dashboard's
 * texts: Ingest 0, Program 1.
 */
public enum ControlAction {
    Ingest,
    Program
}
