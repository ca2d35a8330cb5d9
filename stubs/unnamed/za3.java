package unnamed;

import java.util.TimeZone;

/** Stand-in for OkHttp's internal Util (obfuscated as za3): {@code za3.a} is the UTC time zone. */
public final class za3 {
    public static final TimeZone a = TimeZone.getTimeZone("GMT");

    private za3() {
    }
}
