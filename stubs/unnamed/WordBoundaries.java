package unnamed;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * Stand-in for the UI toolkit's WordBoundary: the words of a text, as ranges between the locale's
 * word breaks that hold a letter or digit.
 */
public final class WordBoundaries {
    final int[] starts;
    final int[] ends;

    public WordBoundaries(CharSequence text, Locale locale) {
        BreakIterator iterator = BreakIterator.getWordInstance(locale);
        iterator.setText(text.toString());
        int[] s = new int[text.length()];
        int[] e = new int[text.length()];
        int count = 0;
        for (int start = iterator.first(), end = iterator.next(); end != BreakIterator.DONE; start = end, end = iterator.next()) {
            for (int i = start; i < end; i++) {
                if (Character.isLetterOrDigit(text.charAt(i))) {
                    s[count] = start;
                    e[count++] = end;
                    break;
                }
            }
        }
        starts = java.util.Arrays.copyOf(s, count);
        ends = java.util.Arrays.copyOf(e, count);
    }
}
