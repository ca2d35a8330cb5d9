package unnamed;

/** Which of the stream's two outputs a button acts on: the phone's ingest or the studio's program. */
public enum StreamRole {
    Ingest,
    Program
}
