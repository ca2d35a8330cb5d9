package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in for the text toolkit's text-classification helper: classifies the selected part of a
 * text off the main thread and keeps the result for the context menu.
 */
class TextClassifierHelper {
    @Volatile
    var classification: TextClassification? = null

    /** Classifies text in the packed selection (start << 32 | end). */
    suspend fun classify(text: CharSequence, selection: Long, classifier: TextClassifier) {
        val start = (selection shr 32).toInt()
        val end = selection.toInt()
        classification = withContext(Dispatchers.Default) { classifier.classifyText(text, start, end, LocaleList.getDefault()) }
    }

    /** [classify] for a compiled state machine, which passes its continuation itself. */
    fun classify(text: CharSequence, selection: Long, classifier: TextClassifier, cont: ContinuationParam): Any? =
        suspend { classify(text, selection, classifier) }.startCoroutineUninterceptedOrReturn(cont)
}
