/*
 * Runs ClassifyOrScrollTask with a stub classifier that returns the selected substring. The test
 * checks that the task passes the selection's range and stores the result on the helper.
 */
package unnamed

import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextClassifyTest {
    @Test
    fun classifiesTheSelectedText() {
        val classifier = object : TextClassifier {
            override fun classifyText(text: CharSequence, start: Int, end: Int, locales: android.os.LocaleList?): TextClassification =
                TextClassification.Builder().setText(text.subSequence(start, end).toString()).build()
        }
        val helper = TextClassifierHelper()
        // Start 6 in the high 32 bits and end 11 in the low bits select "world" in "hello world".
        val selection = (6L shl 32) or 11L
        runBlocking { runTask({ ClassifyOrScrollTask(selection, it, helper, "hello world") }, classifier) }
        assertEquals("world", helper.classification!!.text)
    }
}
