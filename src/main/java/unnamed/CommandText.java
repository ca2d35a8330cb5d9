/*
 * Supplies the texts for a StudioAction. The static label method gives a command's button text. An
 * instance built with a command and a kind byte composes one text element: the confirm dialog's
 * question for kind 0, or the description of what confirming does for any other kind. All three
 * switches share one shape, with three named cases and a default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The quick-control confirm dialog's title (kind 0: the command's question) and text (kind 1: what it does). */
public final class CommandText implements Function2 {
    private final StudioAction command;
    private final byte kind;

    public CommandText(StudioAction command, byte kind) {
        this.command = command;
        this.kind = kind;
    }

    /** The command's button text. */
    static String label(StudioAction command) {
        // Every value other than the three named cases reads as Stop stream. The same holds for
        // question and effect below.
        switch (command) {
            case StartServer:
                return "Start server";
            case StopServer:
                return "Stop server";
            case StartStream:
                return "Start stream";
            default:
                return "Stop stream";
        }
    }

    // The dialog's question and what confirming does.
    private static String question(StudioAction command) {
        switch (command) {
            case StartServer:
                return "Start the server?";
            case StopServer:
                return "Stop the server?";
            case StartStream:
                return "Start the stream?";
            default:
                return "Stop the stream?";
        }
    }

    private static String effect(StudioAction command) {
        switch (command) {
            case StartServer:
                return "The cloud server starts and runs until it is stopped or shuts down when idle.";
            case StopServer:
                return "The cloud server shuts down; anything streaming through it stops.";
            case StartStream:
                return "The cloud server starts sending the stream to its destinations.";
            default:
                return "The cloud server stops sending the stream to its destinations.";
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only kind 0 yields the question; every other kind byte, not just 1, shows the effect
        // text.
        String text = kind == 0 ? question(command) : effect(command);
        // The text is written into the composer handed to invoke; invoke's second argument is not
        // forwarded.
        TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
