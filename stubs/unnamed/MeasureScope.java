package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's MeasureScope: {@code layout} is layout(width, height, alignmentLines,
 * rulers, placementBlock), a result of that size whose {@code b} runs the rulers block (if any)
 * and then the placement block with this scope.
 */
public interface MeasureScope {
    default MeasureResult layout(int width, int height, Map<?, ?> alignmentLines, Function1 rulers, Function1 placementBlock) {
        MeasureScope scope = this;
        return new MeasureResult() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void placeChildren() {
                if (rulers != null) {
                    rulers.invoke(scope);
                }
                placementBlock.invoke(scope);
            }
        };
    }
}
