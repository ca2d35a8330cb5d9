/*
 * Checks that AppInfo.isOlderThan compares versions part by part as numbers, so 1.2.9 is older
 * than 1.2.10 even though it sorts after it as text.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppInfoTest {
    @Test
    public void versionsCompareNumberByNumber() {
        AppInfo app = new AppInfo("1.2.9");
        assertTrue(app.isOlderThan("1.2.10"));
        assertTrue(app.isOlderThan("1.3"));
        assertFalse(app.isOlderThan("1.2.9"));
        // "1.2" has no third part, which reads as 0, so 1.2.9 is the newer version.
        assertFalse(app.isOlderThan("1.2"));
        assertFalse(app.isOlderThan("1.1.99"));
        // a missing part reads 0
        assertFalse(new AppInfo("1.0").isOlderThan("1.0.0"));
    }
}
