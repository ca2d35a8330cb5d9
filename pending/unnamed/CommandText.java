package unnamed;

/** The quick-control confirm dialog's title (kind 0: the command's question) and text (kind 1: what it does). */
public final class CommandText implements ComposeContent {
    private final StudioAction command;
    private final byte kind;

    public CommandText(StudioAction command, byte kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String text = kind == 0 ? command.question : command.effect;
        TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
