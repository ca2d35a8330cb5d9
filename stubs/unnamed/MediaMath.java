package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for Media3's Util.scaleLargeValue: value × multiplier / divisor without overflow. */
public final class MediaMath {
    private MediaMath() {
    }

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValueExact();
    }
}
