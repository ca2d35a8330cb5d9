package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for Kotlin's Charsets (obfuscated as wp): {@code wp.a} is UTF-8. */
public final class wp {
    public static final Charset a = StandardCharsets.UTF_8;

    private wp() {
    }
}
