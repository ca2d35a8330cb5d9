/*
 * Holds standalone helpers and Compose screens for a cloud streaming dashboard in one object. The
 * helpers turn key/value pairs into a Bundle, map HTTP responses to result objects, do 3x3 color
 * matrix math and white-point adaptation, read audio frame headers through a repacked bit reader,
 * and update versioned state records in a retry loop. dashboardSections drives the UI: it shows an
 * optional notice, then four sections that each branch on a load state and pass ready data to
 * content functions. Every log write takes logLock, and state record versions are guarded by
 * stateLock.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.Display
import android.view.RoundedCorner
import android.view.View
import android.widget.EdgeEffect
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.math.RoundingMode
import java.net.UnknownHostException
import java.time.Instant
import java.util.Arrays
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

/**
 * A singleton object. Its fields are set once, in declaration order, when the object is first
 * used, and the two init blocks run in that same order.
 */
object StreamUtils {
    val DEFAULT_SEQ = SeqDefaults(29.toByte())
    val DEFAULT_PROFILE = ProfileDefaults(19.toByte())
    val ELLIPTIC_KEY_A = ComposableLambda(636288403, false, BlockLambdas(0.toByte()))
    val ELLIPTIC_KEY_B = ComposableLambda(-1357803046, false, BlockLambdas(1.toByte()))
    val EMPTY_HOLDER = ValueHolder(null, HolderDefault())
    val SAMPLE_RATE_CODES = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)
    val SAMPLE_RATES = intArrayOf(-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1)
    val FRAME_SIZES = intArrayOf(64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680)
    /**
     * parseDtsHdHeader indexes this table with a 4-bit field. The table has exactly 16 entries, so
     * every value that field can hold maps to an entry.
     */
    val AUDIO_RATES = intArrayOf(8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000, 96000, 192000, 384000)
    val CHANNEL_MAP_A = intArrayOf(5, 8, 10, 12)
    val CHANNEL_MAP_B = intArrayOf(6, 9, 12, 15)
    val CHANNEL_MAP_C = intArrayOf(2, 4, 6, 8)
    val CHANNEL_MAP_D = intArrayOf(9, 11, 13, 16)
    val CHANNEL_MAP_E = intArrayOf(5, 8, 10, 12)
    val EMPTY_CODEC = CodecEntry(CodecLambdas(14.toByte()), 3.toByte())
    /**
     * Every log helper holds this monitor, and formatLogMessage takes it again while walking a
     * cause chain. JVM monitors are reentrant, so the nested lock on the same thread does not
     * block.
     */
    val logLock = Any()
    val NETWORK_ERROR_1000 = CloseCode(1000)

    init {
        CloseCode(1007)
    }

    val NETWORK_ERROR_1008 = CloseCode(1008)

    init {
        CloseCode(1002)
    }

    val RETRY_POLICY = RetryPolicy(NodeSetter(20.toByte()), RetryLambdas(12.toByte()))
    /**
     * Guards the version, value and revision of StateRecord objects in mutateState and
     * compareAndSetVersion. mutateState takes Snapshots.lock first and then, through
     * compareAndSetVersion, this lock, so code that needs both should take them in that order.
     */
    val stateLock = Any()
    val DEFAULT_TIMER = TimerDefaults(6.toByte())
    
    /**
     * Builds a Bundle sized for the entry count and stores each value with the typed put method
     * that matches its runtime type. A later entry with the same key replaces an earlier one. An
     * unsupported value type reports an illegal argument through Failures and returns null, which
     * discards the partly filled bundle.
     */
    fun toBundle(vararg entries: KeyValue): Bundle? {
        val bundle = Bundle(entries.size)
        for (entry in entries) {
            // Each key must be a String at runtime, or this cast throws ClassCastException.
            val key = entry.key as String
            val value = entry.value
            // Branch order matters because a value that matches several branches takes the first
            // one. Bundle is matched before CharSequence and Parcelable. Boxed primitives and
            // primitive arrays are matched before the general Serializable branch.
            when (value) {
                // A null value is stored as a null String, so both getString and the generic get
                // return null for that key.
                null -> bundle.putString(key, null as String?)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    // For object arrays, the element type declared by the array's class picks the
                    // put method, not the elements it holds. An Array<Any> that holds only Strings
                    // fails every check, including Serializable, and is rejected.
                    val componentType = value.javaClass.componentType
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable?>?)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String?>?)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence?>?)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            Failures.illegalArgument("Illegal value array type " + componentType.canonicalName + " for key \"" + key + "\"")
                            return null
                        }
                        // Java arrays implement Serializable, so an array of serializable elements
                        // is stored whole as one value.
                        bundle.putSerializable(key, value as Serializable?)
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> bundle.putBinder(key, value)
                is Size -> bundle.putSize(key, value)
                is SizeF -> bundle.putSizeF(key, value)
                else -> {
                    Failures.illegalArgument("Illegal value type " + value.javaClass.canonicalName + " for key \"" + key + "\"")
                    return null
                }
            }
        }
        return bundle
    }

    /**
     * Runs the request and turns the outcome into CallOk, CallFailed, CallUnauthorized or
     * CallRejected. Status codes are checked in a fixed order. A 2xx response is parsed. 401 and
     * five named 4xx codes get their own reasons. 501 and any other 4xx become RejectReason.Other
     * with the code. Anything else, such as 500 or a 3xx, becomes CallFailed with the server's
     * error text.
     */
    suspend fun callApi(client: ApiClient, request: ApiRequest, parse: (Any?) -> Any?): Any {
        val response: ApiResponse
        try {
            response = client.execute(request) as ApiResponse
        } catch (e: IOException) {
            // An IOException becomes CallFailed(null) only if the coroutine is still active. If it
            // was cancelled, ensureActive throws, so the caller sees the cancellation instead of a
            // failure result.
            coroutineContext.ensureActive()
            return CallFailed(null)
        }
        val body = response.body
        // The server's "error" text, trimmed and cut to 200 characters; null when absent or unreadable.
        val errorText = runCatching {
            // For example, a body of {"error": "  bad key  "} gives "bad key". A body that is not
            // JSON makes JSONObject throw, and the error text is null.
            val text = TextOps.takeText(TextOps.trimText(JSONObject(body).optString("error", "")).toString(), 200)
            if (text.length == 0) null else text
        }.getOrNull()
        val code = response.code
        return if (200 <= code && code < 300) {
            // parse receives the whole response, not just the body. A parser that throws or
            // returns null yields CallFailed("unreadable response") instead of propagating the
            // error.
            val parsed = runCatching { parse.invoke(response) }.getOrNull()
            if (parsed == null) CallFailed("unreadable response") else CallOk(parsed)
        } else if (code == 401) {
            CallUnauthorized(errorText)
        } else if (code == 400) {
            CallRejected(RejectReason.BadRequest, 400, errorText)
        } else if (code == 403) {
            CallRejected(RejectReason.Forbidden, 403, errorText)
        } else if (code == 404) {
            CallRejected(RejectReason.NotFound, 404, errorText)
        } else if (code == 409) {
            CallRejected(RejectReason.Conflict, 409, errorText)
        } else if (code == 429) {
            CallRejected(RejectReason.RateLimited, 429, errorText)
        } else {
            // 501 is checked before the 4xx range test. Otherwise it would fall through to
            // CallFailed; here it is reported as a rejection with RejectReason.Other and code 501.
            val other = RejectReason.Other
            if (code == 501) {
                CallRejected(other, 501, errorText)
            } else if (400 <= code && code < 500) {
                CallRejected(other, code, errorText)
            } else {
                // For example, a 503 with body {"error":"down"} gives CallFailed("down"), and a
                // 302 with an empty body gives CallFailed(null).
                CallFailed(errorText)
            }
        }
    }
    
    /**
     * Builds M⁻¹·diag(d/s)·M, where M is matrix and s and d are the two white points after
     * transformation by M. Matrices are column-major: index = column*3 + row. transformVector
     * overwrites both white-point arrays in place, so callers must pass arrays they no longer
     * need. Example: with M the identity and white points (1,1,1) and (2,1,1), the result doubles
     * the first component and leaves the other two unchanged.
     */
    fun mapMatrix(matrix: FloatArray, sourceWhite: FloatArray, destWhite: FloatArray): FloatArray {
        transformVector(matrix, sourceWhite)
        transformVector(matrix, destWhite)
        // Componentwise ratio of destination white to source white in M's space. A zero component
        // in the source white yields an infinite or NaN entry.
        val scale = floatArrayOf(destWhite[0] / sourceWhite[0], destWhite[1] / sourceWhite[1], destWhite[2] / sourceWhite[2])
        val inverse = invertMatrix(matrix)
        val sx = scale[0]
        // Scaling row r of M (entries r, r+3 and r+6) by scale[r] forms diag(scale)·M without
        // building a diagonal matrix.
        val m0 = matrix[0] * sx
        val sy = scale[1]
        val m1 = matrix[1] * sy
        val sz = scale[2]
        return multiplyMatrix(inverse, floatArrayOf(m0, m1, matrix[2] * sz, matrix[3] * sx, matrix[4] * sy, matrix[5] * sz, sx * matrix[6], sy * matrix[7], sz * matrix[8]))
    }
    
    /**
     * The identity check short-circuits. Otherwise x and y must each differ by less than 0.001. So
     * 0.3127 and 0.3130 match, while 0.3127 and 0.3140 do not.
     */
    fun isNearlyEqual(first: WhitePoint, second: WhitePoint): Boolean {
        if (first === second) return true
        return Math.abs(first.x - second.x) < 0.001f && Math.abs(first.y - second.y) < 0.001f
    }
    
    /**
     * All four edges are inclusive, so a point exactly on the right or bottom edge counts as
     * inside. A NaN coordinate fails every comparison and returns false.
     */
    fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
        val left = bounds.left
        if (x <= bounds.right && left <= x) {
            val top = bounds.top
            if (y <= bounds.bottom && top <= y) {
                return true
            }
        }
        return false
    }
    
    /**
     * Picks a converter by identity first, so passing the same instance twice always gives the
     * identity connector, even for non-RGB spaces. Two spaces that both match the model value
     * guarding the RgbSpace casts get the RGB connector. Any other pair gets the generic
     * SpaceConnector.
     */
    fun makeColorConverter(source: ColorSpaceInfo, destination: ColorSpaceInfo): SpaceConnector {
        if (source === destination) {
            return IdentityConnector(source, source, 1)
        }
        if (ModifierSupport.sameModel(source.model, 12884901888L) && ModifierSupport.sameModel(destination.model, 12884901888L)) {
            return RgbSpaceConnector(source as RgbSpace, destination as RgbSpace)
        }
        return SpaceConnector(source, destination, 0)
    }
    
    /**
     * The attachment check comes first. The value is then read from the composition locals map of
     * the layout node that owns this modifier node.
     */
    fun readCompositionLocal(node: AttachedNode, local: LocalKey): Any? {
        if (!(node as ModifierNode).node.attached) {
            StateChecks.fail("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
        val locals = ModifierNodes.layoutNodeOf(node).locals as PersistentHashMap
        return Composer.readLocal(locals, local)
    }
    
    /**
     * Each log helper formats and writes under logLock. So whole calls from different threads,
     * including multi-line stack traces, are written one at a time.
     */
    fun logDebug(tag: String, message: String) {
        synchronized(logLock) { Log.d(tag, formatLogMessage(message, null)) }
    }
    
    fun logError(tag: String, message: String) {
        synchronized(logLock) { Log.e(tag, formatLogMessage(message, null)) }
    }
    
    /**
     * error may be null, in which case formatLogMessage returns the message unchanged and it is
     * logged as is.
     */
    fun logErrorWithCause(tag: String, message: String, error: Throwable?) {
        synchronized(logLock) { Log.e(tag, formatLogMessage(message, error)) }
    }
    
    /**
     * Maps by ordinal, so the result depends on the declaration order of RejectReason; reordering
     * its constants changes the mapping. Ordinals 0 and 5 both map to AccessError.Other. Any other
     * ordinal throws NoWhenBranchMatchedException.
     */
    fun toErrorKind(reason: RejectReason): AccessError? {
        return when (reason.ordinal) {
            0 -> AccessError.Other
            1 -> AccessError.NotEntitled
            2 -> AccessError.NoPlan
            3 -> AccessError.Conflict
            4 -> AccessError.TooManyRequests
            5 -> AccessError.Other
            else -> {
                throw NoWhenBranchMatchedException()
                null
            }
        }
    }
    
    fun toComposable(source: ModifierSource): Modifier {
        return SourceModifier(source)
    }
    
    /**
     * On API 31 and later, the distance comes from EdgeEffects. Older versions always report 0.
     */
    fun getEdgeDistance(effect: EdgeEffect): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffects.getDistance(effect)
        }
        return 0.0f
    }
    
    /**
     * Reads a 14-bit size field whose bit positions depend on the first byte, then adds 1. For two
     * of the four layouts it also scales by 16/14 with integer division. Example: a field of 1399
     * gives 1400, which scales to 1600; a field of 13 gives 14, which scales to 16. The array must
     * reach index 7, 8 or 9, depending on the layout.
     */
    fun readFrameSize(data: ByteArray): Int {
        var scaled = 0
        val first = data[0]
        val frameSize: Int
        if (first != (-2).toByte()) {
            if (first != (-1).toByte()) {
                if (first != 31.toByte()) {
                    // Default layout: the two low bits of byte 5, all of byte 6 and the high
                    // nibble of byte 7 form the field.
                    val high = ((data[5].toInt() and 3) shl 12) or ((data[6].toInt() and 255) shl 4)
                    val low = data[7]
                    frameSize = (((low.toInt() and 240) shr 4) or high) + 1
                } else {
                    // Layout for first byte 31: the last four bits come from bits 2 to 5 of byte
                    // 8, and the size is scaled.
                    val high = ((data[6].toInt() and 3) shl 12) or ((data[7].toInt() and 255) shl 4)
                    val low = data[8]
                    frameSize = (((low.toInt() and 60) shr 2) or high) + 1
                    scaled = 1
                }
            } else {
                // Layout for first byte -1: byte 7 gives the top two bits and byte 6 the middle
                // eight, the reverse of the other layouts. The low bits come from byte 9, and the
                // size is scaled.
                val high = ((data[7].toInt() and 3) shl 12) or ((data[6].toInt() and 255) shl 4)
                val low = data[9]
                frameSize = (((low.toInt() and 60) shr 2) or high) + 1
                scaled = 1
            }
        } else {
            // Layout for first byte -2: bytes 4, 7 and 6 give the top, middle and low parts, and
            // the size is not scaled.
            val high = ((data[4].toInt() and 3) shl 12) or ((data[7].toInt() and 255) shl 4)
            val low = data[6]
            frameSize = (((low.toInt() and 240) shr 4) or high) + 1
        }
        // The largest value here is 16384, and 16384 * 16 fits easily in an Int, so the scaling
        // cannot overflow.
        return if (scaled != 0) frameSize * 16 / 14 else frameSize
    }
    
    /**
     * Maps eight exact 32-bit values to codes 1 to 4: four values map to 1 and two each map to 2,
     * 3 and 4. Every other value maps to 0. No masking is applied before the comparison.
     */
    fun codecForId(syncWord: Int): Int {
        if (syncWord != 2147385345 && syncWord != -25230976 && syncWord != 536864768 && syncWord != -14745368) {
            if (syncWord != 1683496997 && syncWord != 622876772) {
                if (syncWord != 1078008818 && syncWord != -233094848) {
                    if (syncWord != 1908687592 && syncWord != -398277519) {
                        return 0
                    }
                    return 4
                }
                return 3
            }
            return 2
        }
        return 1
    }
    
    // Returns a reader over big-endian 16-bit data, swapping little-endian input and packing 14-bit words.
    fun openBitstream(data: ByteArray): ParsableBitArray {
        // For these four first-byte values, the caller's array is wrapped as is without a copy.
        // The reader then shares storage with data.
        val first = data[0]
        if (first == 127.toByte() || first == 100.toByte() || first == 64.toByte() || first == 113.toByte()) {
            return ParsableBitArray(data, data.size)
        }
        // All other input is copied, so swapping and repacking never modify the caller's array.
        val copy = Arrays.copyOf(data, data.size)
        val head = copy[0]
        // The swap decision checks the first byte before swapping, but the 14-bit check below
        // reads copy[0] after it. So swapped input whose second byte was 31 is also repacked. With
        // an odd length, the last byte stays in place because the loop stops at size - 1.
        if (head == (-2).toByte() || head == (-1).toByte() || head == 37.toByte() || head == (-14).toByte() || head == (-24).toByte()) {
            var index = 0
            while (index < copy.size - 1) {
                val tmp = copy[index]
                val next = index + 1
                copy[index] = copy[next]
                copy[next] = tmp
                index += 2
            }
        }
        val reader = ParsableBitArray(copy, copy.size)
        if (copy[0] == 31.toByte()) {
            val source = ParsableBitArray(copy, copy.size)
            // Packs in place: the source reads 16 bits per step while the writer advances 14, so
            // writing never overtakes reading. Sixteen input bytes become 14 packed bytes. Bytes
            // past the packed data keep their old content, and the reader still spans the whole
            // array.
            while (source.bitsLeft() >= 16) {
                source.skipBits(2)
                // Drops the top two bits of each 16-bit word and keeps the 14 low bits.
                val word = source.readBits(14) and 16383
                val min = Math.min(8 - reader.bitOffset, 14)
                val bitOffset = reader.bitOffset
                val shift = 8 - bitOffset - min
                val bytes = reader.data
                val pos = reader.byteOffset
                // Keeps the bitOffset bits already written at the top of this byte and the shift
                // bits below the slot, and clears the min bits in between. It then ORs in the
                // word's top min bits. Example: at bitOffset 3, min is 5 and shift is 0, so bits 7
                // to 5 survive and the low five bits take the word's top five.
                val cleared = (((65280 shr bitOffset) or ((1 shl shift) - 1)) and bytes[pos].toInt()).toByte()
                bytes[pos] = cleared
                var remaining = 14 - min
                bytes[pos] = (cleared.toInt() or ((word ushr remaining) shl shift)).toByte()
                var out = pos + 1
                var buffer: ByteArray
                while (true) {
                    buffer = reader.data
                    // A full middle byte is written only while more than 8 bits remain. min is 1
                    // to 8, so remaining starts between 6 and 13 and at most one such byte is
                    // needed.
                    if (remaining <= 8) break
                    buffer[out] = (word ushr (remaining - 8)).toByte()
                    remaining -= 8
                    out++
                }
                // The last remaining bits go at the top of the next byte, and that byte's low tail
                // bits are kept.
                val tail = 8 - remaining
                buffer[out] = (buffer[out].toInt() and ((1 shl tail) - 1)).toByte()
                buffer[out] = (((word and ((1 shl remaining) - 1)) shl tail) or buffer[out].toInt()).toByte()
                reader.skipBits(14)
                reader.assertValidOffset()
            }
        }
        // Rewinds the writer so reading starts at bit 0 of the copy, whether or not it was
        // repacked.
        reader.reset(copy, copy.size)
        return reader
    }
    
    /**
     * Returns the record that Snapshots.readable picks for the state's first record, cast to
     * StateRecord.
     */
    fun getUri(state: StateObject): StateRecord {
        val record = state.firstRecord
        return Snapshots.readable(record, state) as StateRecord
    }
    
    /**
     * Weighted bit count over the low 16 bits; higher bits are ignored. Bits 0, 3, 4, 7, 8, 12 and
     * 14 add 1 each. Bits 1, 2, 5, 6, 9, 10, 11, 13 and 15 add 2 each. Example: mask 7 gives 1 + 2
     * + 2 = 5, and 0xFFFF gives 7 + 18 = 25.
     */
    fun countBits(mask: Int): Int {
        var count = if ((mask and 1) != 0) 1 else 0
        if ((mask and 2) != 0) count += 2
        if ((mask and 4) != 0) count += 2
        if ((mask and 8) != 0) count++
        if ((mask and 16) != 0) count++
        if ((mask and 32) != 0) count += 2
        if ((mask and 64) != 0) count += 2
        if ((mask and 128) != 0) count++
        if ((mask and 256) != 0) count++
        if ((mask and 512) != 0) count += 2
        if ((mask and 1024) != 0) count += 2
        if ((mask and 2048) != 0) count += 2
        if ((mask and 4096) != 0) count++
        if ((mask and 8192) != 0) count += 2
        if ((mask and 16384) != 0) count++
        return if ((mask and 32768) != 0) count + 2 else count
    }
    
    /**
     * Rounded corners are read only on API 31 and later. Older versions, and displays with no
     * corner at that position, return null. Positions 0 to 3 pass through unchanged; any other
     * value reports an illegal argument and returns null.
     */
    fun getRoundedCorner(display: Display, cornerPosition: Int): CornerInfo? {
        if (Build.VERSION.SDK_INT >= 31) {
            val roundedCorner: RoundedCorner? = display.getRoundedCorner(cornerPosition)
            if (roundedCorner != null) {
                val position = roundedCorner.position
                val corner = when (position) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> {
                        Failures.illegalArgument("Invalid position: " + position)
                        return null
                    }
                }
                val radius = roundedCorner.radius
                val center: Point = roundedCorner.center
                return CornerInfo(corner, radius, center)
            }
        }
        return null
    }
    
    /**
     * Reads revision from the record that Snapshots.current picks. getUri instead goes through
     * Snapshots.readable.
     */
    fun getRevision(state: StateObject): Int {
        val record = state.firstRecord
        return (Snapshots.current(record) as StateRecord).revision
    }
    
    fun logInfo(tag: String, message: String) {
        synchronized(logLock) { Log.i(tag, formatLogMessage(message, null)) }
    }
    
    /**
     * Inverts by adjugate, using the same column-major layout as transformVector. c0, c1 and c2
     * are the cofactors of the first row, and det expands along that row. A singular matrix gives
     * det 0, and float division then yields infinite or NaN entries rather than an exception. Only
     * the first nine entries of result are filled.
     */
    fun invertMatrix(matrix: FloatArray): FloatArray {
        val m00 = matrix[0]
        val m01 = matrix[3]
        val m02 = matrix[6]
        val m10 = matrix[1]
        val m11 = matrix[4]
        val m12 = matrix[7]
        val m20 = matrix[2]
        val m21 = matrix[5]
        val m22 = matrix[8]
        val c0 = m11 * m22 - m12 * m21
        val c1 = m12 * m20 - m10 * m22
        val c2 = m10 * m21 - m11 * m20
        val det = m02 * c2 + (m01 * c1 + m00 * c0)
        val result = FloatArray(matrix.size)
        result[0] = c0 / det
        result[1] = c1 / det
        result[2] = c2 / det
        result[3] = (m02 * m21 - m01 * m22) / det
        result[4] = (m22 * m00 - m02 * m20) / det
        result[5] = (m20 * m01 - m21 * m00) / det
        result[6] = (m01 * m12 - m02 * m11) / det
        result[7] = (m02 * m10 - m12 * m00) / det
        result[8] = (m00 * m11 - m01 * m10) / det
        return result
    }
    
    /**
     * The root offset arrives packed in a Long: the high 32 bits hold x and the low 32 bits hold
     * y, each as raw float bits. Both are rounded to the nearest pixel, so x 10.6 becomes 11. The
     * view is then laid out at that point with its measured size, so it must already have been
     * measured.
     */
    fun placeView(view: View, node: LayoutNode) {
        val offset = (node.nodes.outer as Coordinator).toRoot(0L)
        val left = Math.round(java.lang.Float.intBitsToFloat((offset shr 32).toInt()))
        val top = Math.round(java.lang.Float.intBitsToFloat((offset and 4294967295L).toInt()))
        view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top)
    }
    
    /**
     * Returns lhs·rhs for column-major 3x3 matrices in a new array and leaves both inputs
     * unchanged. If either input is shorter than 9, it returns an all-zero matrix instead of
     * throwing.
     */
    fun multiplyMatrix(lhs: FloatArray, rhs: FloatArray): FloatArray {
        val out = FloatArray(9)
        if (lhs.size < 9 || rhs.size < 9) {
            return out
        }
        val p00 = lhs[0] * rhs[0]
        val l3 = lhs[3]
        val r1 = rhs[1]
        val l6 = lhs[6]
        val r2 = rhs[2]
        // out[c*3 + r] is the sum of lhs row r (indices r, r+3 and r+6) times rhs column c
        // (indices 3c to 3c+2).
        out[0] = l6 * r2 + (l3 * r1 + p00)
        val l1 = lhs[1]
        val r0 = rhs[0]
        val l4 = lhs[4]
        val l7 = lhs[7]
        out[1] = l7 * r2 + (r1 * l4 + l1 * r0)
        val p20 = lhs[2] * r0
        val l5 = lhs[5]
        val s21 = rhs[1] * l5 + p20
        val l8 = lhs[8]
        out[2] = r2 * l8 + s21
        val l0 = lhs[0]
        val p03 = rhs[3] * l0
        val r4 = rhs[4]
        val r5 = rhs[5]
        out[3] = l6 * r5 + (l3 * r4 + p03)
        val m1 = lhs[1]
        val r3 = rhs[3]
        out[4] = l7 * r5 + (l4 * r4 + m1 * r3)
        val m2 = lhs[2]
        out[5] = r5 * l8 + (l5 * rhs[4] + r3 * m2)
        val p06 = l0 * rhs[6]
        val m3 = lhs[3]
        val r7 = rhs[7]
        val r8 = rhs[8]
        out[6] = l6 * r8 + (m3 * r7 + p06)
        val r6 = rhs[6]
        out[7] = l7 * r8 + (lhs[4] * r7 + m1 * r6)
        out[8] = l8 * r8 + (lhs[5] * rhs[7] + m2 * r6)
        return out
    }
    
    /**
     * Computes matrix·vector with a column-major matrix and writes the result back into vector,
     * returning the same array. Inputs that are too short return vector untouched.
     */
    fun transformVector(matrix: FloatArray, vector: FloatArray): FloatArray {
        if (matrix.size < 9 || vector.size < 3) {
            return vector
        }
        val x = vector[0]
        val y = vector[1]
        val z = vector[2]
        val px = matrix[0] * x
        val sx = matrix[3] * y + px
        // x, y and z are all read before any write, so overwriting vector[0] does not affect the
        // rows computed after it.
        vector[0] = matrix[6] * z + sx
        val py = matrix[1] * x
        val sy = matrix[4] * y + py
        vector[1] = matrix[7] * z + sy
        val pz = matrix[2] * x
        val sz = matrix[5] * y + pz
        vector[2] = matrix[8] * z + sz
        return vector
    }

    // Applies the block to a builder of the current value and retries until the write lands on an unchanged version.
    fun mutateState(state: StateObject, block: (Any?) -> Any?): Boolean {
        // Each pass reads version and value together under stateLock, so the pair always comes
        // from one record state. The block then runs outside the lock and may run several times if
        // other writers win. It should therefore have no effects beyond the builder.
        while (true) {
            val version: Int
            val current: ImmutableData
            synchronized(stateLock) {
                val record = state.firstRecord
                val readable = Snapshots.current(record) as StateRecord
                version = readable.version
                current = readable.value
            }
            val builder = current.builder()
            val result = block.invoke(builder)
            val updated = builder.build()
            // If the result equals the current value, the write is skipped entirely, so a no-op
            // block never advances version or revision.
            if (updated != current) {
                val record = state.firstRecord
                val snapshot: SnapshotView
                val applied: Boolean
                synchronized(Snapshots.lock) {
                    snapshot = Snapshots.currentSnapshot()
                    // The write succeeds only if no one advanced the version since the read above.
                    // Snapshots.lock is held while finding the writable record and doing the
                    // compare-and-set.
                    applied = compareAndSetVersion(Snapshots.writable(record, state, snapshot) as StateRecord, version, updated, true)
                }
                // The write notification is sent even when the compare-and-set failed and the loop
                // is about to retry.
                Snapshots.notifyWrite(snapshot, state)
                if (!applied) {
                    continue
                }
            }
            // block must return a Boolean, or this cast throws. The value returned comes from the
            // pass whose write landed or that changed nothing.
            return result as Boolean
        }
    }

    /**
     * Restartable section for additional ingests. It skips all work when neither argument changed.
     * Otherwise it branches on data.extraIngests and opens a separate replace group for each
     * branch, so the composer can match slots between recompositions. A ready catalog is shown
     * only when Widgets.ingestAccess allows it.
     */
    fun extraIngestsSection(state: ObsUiState, model: CloudStreamingSync, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1949898499)
        // Each argument owns a 3-bit slot above bit 0: state uses bits 1 to 3 and model bits 4 to
        // 6. An instance change sets 4 or 32, no change sets 2 or 16, and the caller's bits in
        // changed are kept. Example: both unchanged with changed = 0 gives dirty 18. Then (dirty
        // and 0x13) == 18, and the body is skipped unless bit 0 forces it.
        val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or (if (composer.changedInstance(model)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val data = state.data
            val entitlements = state.entitlements
            val planOverride = state.planOverride
            val load = data.extraIngests
            // Idle and pending loads render an empty group. Failed and ready loads are handled
            // below, and any other state throws NoWhenBranchMatchedException.
            if (load != LoadIdle.instance && load != LoadPending.instance) {
                if (load is LoadFailed) {
                    composer.startReplaceGroup(-1246709026)
                    // The failed branch is hidden when an override grants unlimited use, the plan
                    // lacks extra ingests, or the limit is 1 or less. && binds tighter than ||, so
                    // the unlimited check applies only when planOverride is not null.
                    if (planOverride != null && planOverride.unlimited || !entitlements.extraIngests || entitlements.ingestLimit <= 1) {
                        composer.startReplaceGroup(7003589)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(6782559)
                        val content = ComposableLambdas.rememberComposableLambda(1472572511, LoadErrorContent(load, model, 2.toByte()), composer)
                        Widgets.section("Additional Ingests", null, SectionId.AdditionalIngests, null, content, composer, 24966, 10)
                        composer.end(false)
                    }
                    // Closes the outer replace group of the failed branch. Every startReplaceGroup
                    // needs exactly one end(false) on each path.
                    composer.end(false)
                } else {
                    if (load !is LoadReady) {
                        composer.startReplaceGroup(-1246713130)
                        composer.end(false)
                        // The group is closed before throwing, so the composer's group stack stays
                        // balanced.
                        throw NoWhenBranchMatchedException()
                        return
                    }
                    composer.startReplaceGroup(7042432)
                    val catalog = load.data as IngestList
                    val access = Widgets.ingestAccess(catalog, planOverride, entitlements)
                    if (access.allowed) {
                        composer.startReplaceGroup(-1246695290)
                        // Passes the state and model bits through and adds 0x48, which sets the
                        // top bit of the first two argument slots in the child's changed value.
                        extraIngestsContent(state, model, catalog, load.busy, access, composer, (dirty and 0x70) or ((dirty and 0xe) or 0x48))
                    } else {
                        composer.startReplaceGroup(7221829)
                    }
                    composer.end(false)
                    composer.end(false)
                }
            } else {
                composer.startReplaceGroup(-1246710527)
                composer.end(false)
            }
        } else {
            // Even when skipped, endRestartGroup below must still run, so the scope can restart
            // this function later.
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block calls this function again with the original changed value, not
            // dirty.
            scope.block = DashboardRestart(state, model, changed, 6.toByte())
        }
    }

    @JvmStatic
    fun withCallback(modifier: Modifier, block: (Any?) -> Any?): Modifier {
        return modifier.then(CallbackModifier(block))
    }

    /**
     * Renders the ready ingest list and, when an ingest is selected, a confirmation dialog. The
     * selection is a remembered snapshot state created once per call site and passed to the list
     * content, DismissAction and CancelContent. A null value means no dialog is shown.
     */
    fun extraIngestsContent(state: ObsUiState, model: CloudStreamingSync, catalog: IngestList, busy: Boolean, access: IngestAccess, composer: Composer, changed: Int) {
        composer.startRestartGroup(349312503)
        val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(model)) 32 else 16) or
            (if (composer.changedInstance(catalog)) 256 else 128) or (if (composer.changed(busy)) 2048 else 1024) or
            (if (composer.changedInstance(access)) 16384 else 8192)
        // 0x2493 covers bit 0 and the low bit of each of the five slots. 9362 is the value when
        // all five report no change.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val data = state.data
            // Remembered values are read in call order, so this state slot and the later dismiss
            // slot must keep their order.
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(remembered)
            }
            val selected = remembered as SnapshotMutableStateImpl
            val hasPending = data.pendingAction != null
            val header = ComposableLambdas.rememberComposableLambda(-819443632, TitleContent(access, 6.toByte()), composer)
            val content = ComposableLambdas.rememberComposableLambda(-19869103, IngestListContent(busy, access, catalog, data, hasPending, model, selected), composer)
            Widgets.section("Additional Ingests", null, SectionId.AdditionalIngests, header, content, composer, 28038, 2)
            val value = selected.value as Ingest?
            if (value == null) {
                composer.startReplaceGroup(-334879286)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-334879285)
                // The dismiss action is created once and then kept. It only captures selected,
                // which is the same remembered object for the life of this call site.
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = DismissAction(selected, 8.toByte())
                    composer.updateRememberedValue(dismiss)
                }
                Widgets.alertDialog(dismiss as () -> Any?, ComposableLambdas.rememberComposableLambda(-1248531050, AccountLinkContent(model, value, selected, 6.toByte()), composer), null,
                    ComposableLambdas.rememberComposableLambda(1930468120, CancelContent(selected, 3.toByte()), composer), ComposableLambdas.rememberComposableLambda(814499994, TitleContent(value, 9.toByte()), composer),
                    UiConstants.ingestDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SectionRestart(state, model, catalog, busy, access, changed, 0.toByte())
        }
    }

    /**
     * On API 31 and later, the platform reports how much of the pull it used. Older versions apply
     * the full delta through onPull and report all of it as used.
     */
    fun pullEdge(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffects.onPullDistance(effect, deltaDistance, displacement)
        }
        effect.onPull(deltaDistance, displacement)
        return deltaDistance
    }

    /**
     * Shows the anti-drop section only for plans with antiDrop. Without it, the function ends its
     * restart group itself and returns early, so the shared endRestartGroup at the bottom is
     * skipped. Otherwise the load state picks a branch: idle shows a static section, pending shows
     * nothing, failed shows the error content, and ready calls antiDropContent.
     */
    fun antiDropSection(state: ObsUiState, model: CloudStreamingSync, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1681877406)
        val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or (if (composer.changedInstance(model)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val entitlements = state.entitlements
            if (!entitlements.antiDrop) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = DashboardRestart(state, model, changed, 1.toByte())
                    return
                }
                return
            }
            val load = state.data.antiDrop
            val idle = load == LoadIdle.instance
            val section = SectionId.AntiDrop
            if (idle) {
                composer.startReplaceGroup(-1376477388)
                Widgets.section("Anti-Drop", null, section, null, UiConstants.antiDropIdle, composer, 24966, 10)
                composer.end(false)
            } else if (load == LoadPending.instance) {
                composer.startReplaceGroup(-1376473690)
                composer.end(false)
            } else if (load is LoadFailed) {
                composer.startReplaceGroup(-1376472288)
                Widgets.section("Anti-Drop", null, section, null, ComposableLambdas.rememberComposableLambda(-1426564, LoadErrorContent(load, model, 0.toByte()), composer), composer, 24966, 10)
                composer.end(false)
            } else {
                if (load !is LoadReady) {
                    composer.startReplaceGroup(-1376479446)
                    composer.end(false)
                    // The group is closed before the throw, so the composer's groups stay
                    // balanced.
                    throw NoWhenBranchMatchedException()
                    return
                }
                composer.startReplaceGroup(-1376465285)
                antiDropContent(state, model, load.data as NetworkPolicy, load.busy, composer, (dirty and 0xe) or 0x48 or (dirty and 0x70))
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DashboardRestart(state, model, changed, 2.toByte())
        }
    }
    
    /**
     * Parses an extension header from the bit reader that openBitstream builds. Fields are read
     * strictly in stream order, so every skip must match its field width exactly, or all later
     * reads shift. Without static fields, only frameSize is real: mimeType is null, channelCount
     * is -1, and sampleRate and duration get fixed values. Multiple presentations or assets,
     * coding mode 3, and an out-of-range clock code all raise ParseFailure.
     */
    @Throws(ParseFailure::class)
    fun parseDtsHdHeader(data: ByteArray): DtsHeader {
        val reader = openBitstream(data)
        // Skips a fixed 40-bit prefix before the 2-bit extension index. That index later sets how
        // many active-mask bits follow (index + 1).
        reader.skipBits(40)
        val extensionIndex = reader.readBits(2)
        val sizeBits: Int
        val headerBits: Int
        // One bit picks the widths of the header field and the size field: 8 and 16 bits, or 12
        // and 20.
        if (!reader.readBit()) {
            sizeBits = 16
            headerBits = 8
        } else {
            sizeBits = 20
            headerBits = 12
        }
        reader.skipBits(headerBits)
        // The size field stores the size minus one, so 2047 means 2048.
        val frameSize = reader.readBits(sizeBits) + 1
        val hasStaticFields = reader.readBit()
        val clockCode: Int
        val frameDuration: Int
        val hasMixMetadata: Boolean
        val mixMasks: IntArray?
        if (hasStaticFields) {
            clockCode = reader.readBits(2)
            // A 3-bit field counted from 1, in units of 512: a stored value of 3 gives 2048.
            frameDuration = (reader.readBits(3) + 1) * 512
            if (reader.readBit()) {
                reader.skipBits(36)
            }
            val presentations = reader.readBits(3) + 1
            val assets = reader.readBits(3) + 1
            // Only one presentation with one asset is parsed; anything else stops the parse here.
            if (presentations != 1 || assets != 1) {
                throw ParseFailure.unsupported("Multiple audio presentations or assets not supported")
            }
            val indexCount = extensionIndex + 1
            // One mask bit per index, and each set bit is followed by an 8-bit field that is
            // skipped. Example: with extensionIndex 2 and mask 0b101, two bytes are skipped.
            val activeMask = reader.readBits(indexCount)
            for (index in 0 until indexCount) {
                if (((activeMask shr index) and 1) == 1) {
                    reader.skipBits(8)
                }
            }
            hasMixMetadata = reader.readBit()
            if (hasMixMetadata) {
                reader.skipBits(2)
                // Mask width is (2-bit value + 1) * 4, so 4, 8, 12 or 16 bits, and 1 to 4 masks
                // follow. Each mask is stored as its countBits weight, which later sizes the
                // per-channel skips.
                val maskBits = (reader.readBits(2) + 1) shl 2
                val maskCount = reader.readBits(2) + 1
                val masks = IntArray(maskCount)
                for (index in 0 until maskCount) {
                    masks[index] = countBits(reader.readBits(maskBits))
                }
                mixMasks = masks
            } else {
                mixMasks = null
            }
        } else {
            hasMixMetadata = false
            frameDuration = 0
            clockCode = -1
            mixMasks = null
        }
        // Skips a field as wide as the size field chosen above, then 12 more bits.
        reader.skipBits(sizeBits)
        reader.skipBits(12)
        val channelCount: Int
        val mimeType: String?
        val sampleRate: Int
        if (hasStaticFields) {
            if (reader.readBit()) reader.skipBits(4)
            if (reader.readBit()) reader.skipBits(24)
            // This flag is followed by a 10-bit length, and that many bytes plus one are skipped
            // as a block.
            if (reader.readBit()) reader.skipBytes(reader.readBits(10) + 1)
            reader.skipBits(5)
            // A 4-bit index into AUDIO_RATES, which always lands inside the 16-entry table.
            sampleRate = AUDIO_RATES[reader.readBits(4)]
            // Stored minus one, so the channel count ranges from 1 to 256.
            channelCount = reader.readBits(8) + 1
            val pairedLayout: Boolean
            val extendedLayout: Boolean
            if (reader.readBit()) {
                // The two layout flags are present only for more than 2 and more than 6 channels.
                // Otherwise they default to false and consume no bits.
                pairedLayout = if (channelCount > 2) reader.readBit() else false
                extendedLayout = if (channelCount > 6) reader.readBit() else false
                // layoutBits is 4, 8, 12 or 16 when present. When absent it is 0, so each layout
                // reads as 0, has weight 0, and the loop below skips nothing for it.
                val layoutBits: Int = if (reader.readBit()) {
                    val bits = (reader.readBits(2) + 1) shl 2
                    reader.skipBits(bits)
                    bits
                } else {
                    0
                }
                val layoutCount = reader.readBits(3)
                val layouts = IntArray(layoutCount)
                for (index in 0 until layoutCount) {
                    layouts[index] = reader.readBits(layoutBits)
                }
                for (index in 0 until layoutCount) {
                    val speakers = countBits(layouts[index])
                    val codeBits = reader.readBits(5) + 1
                    for (speaker in 0 until speakers) {
                        // For each weighted speaker, a code of codeBits width is read, and 5 bits
                        // are skipped per set bit in that code.
                        reader.skipBits(Integer.bitCount(reader.readBits(codeBits)) * 5)
                    }
                }
            } else {
                reader.skipBits(3)
                pairedLayout = false
                extendedLayout = false
            }
            val hasDrc = reader.readBit()
            if (hasDrc) reader.skipBits(8)
            if (reader.readBit()) reader.skipBits(5)
            if (hasDrc && pairedLayout) reader.skipBits(8)
            // mixMasks is set in the same branch that sets hasMixMetadata to true, so it is
            // non-null here.
            if (hasMixMetadata && reader.readBit()) {
                val masks = mixMasks!!
                reader.skipBits(7)
                if (reader.readBits(2) < 3) {
                    reader.skipBits(3)
                } else {
                    reader.skipBits(8)
                }
                val perChannel = reader.readBit()
                for (mask in masks) {
                    if (perChannel) {
                        reader.skipBits(mask * 6)
                    } else {
                        reader.skipBits(6)
                    }
                }
                // Group sizes are channelCount, then 6 if the extended flag is set, then 2 if the
                // paired flag is set, for up to three groups. For every mask, each entry in every
                // group reads a mask-width value and skips 6 bits per set bit.
                val groups = IntArray(3)
                groups[0] = channelCount
                var groupCount: Int
                if (extendedLayout) {
                    groups[1] = 6
                    groupCount = 2
                } else {
                    groupCount = 1
                }
                if (pairedLayout) {
                    groups[groupCount] = 2
                    groupCount++
                }
                for (mask in masks) {
                    for (group in 0 until groupCount) {
                        val size = groups[group]
                        for (entry in 0 until size) {
                            reader.skipBits(Integer.bitCount(reader.readBits(mask)) * 6)
                        }
                    }
                }
            }
            // Coding mode 0 reads 12 bits and uses the lbr profile when bit 8 (value 256) is set.
            // Mode 1 is plain, mode 2 is lbr, and mode 3 fails.
            val codingMode = reader.readBits(2)
            if (codingMode == 0) {
                mimeType = if ((reader.readBits(12) and 256) != 0) "audio/vnd.dts.hd;profile=lbr" else "audio/vnd.dts.hd"
            } else if (codingMode != 1) {
                if (codingMode != 2) {
                    throw ParseFailure.malformed("Unsupported coding mode in DTS HD header: $codingMode", null)
                }
                mimeType = "audio/vnd.dts.hd;profile=lbr"
            } else {
                mimeType = "audio/vnd.dts.hd"
            }
        } else {
            sampleRate = -2147483647
            mimeType = null
            channelCount = -1
        }
        val duration: Long
        if (hasStaticFields) {
            // The clock code is read near the start but checked only here, so a bad code fails
            // after the rest of the header has been read.
            val clockRate = when (clockCode) {
                0 -> 32000
                1 -> 44100
                2 -> 48000
                else -> throw ParseFailure.malformed("Unsupported reference clock code in DTS HD header: $clockCode", null)
            }
            val frames = frameDuration.toLong()
            val rate = clockRate.toLong()
            // Duration is frameDuration * 1,000,000 / clockRate, rounded down: 2048 at 48000 gives
            // 42666.
            duration = MediaMath.scaleLargeValue(frames, 1000000L, rate, RoundingMode.DOWN)
        } else {
            duration = -9223372036854775807L
        }
        return DtsHeader(mimeType, channelCount, sampleRate, frameSize, duration)
    }

    /**
     * Renders the anti-drop settings form. The form values and a pending value are remembered
     * snapshot states: the form slot is replaced whenever settings changes, while the pending slot
     * is kept. Both states, the keyboard options and the data go to SceneContent, which does the
     * layout.
     */
    fun antiDropContent(state: ObsUiState, model: CloudStreamingSync, settings: NetworkPolicy, busy: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(498024095)
        val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(model)) 32 else 16) or
            (if (composer.changedInstance(settings)) 256 else 128) or (if (composer.changed(busy)) 2048 else 1024)
        // 0x493 covers bit 0 and the low bits of the four slots. 1170 means all four report no
        // change.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val data = state.data
            // This result both marks settings as changed and decides whether the remembered form
            // is replaced, so it is read before that slot.
            val settingsChanged = composer.changed(settings)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // The form is re-seeded from settings whenever settings changes, so unsaved edits are
            // replaced by the new values. An output bitrate cap of 0 or less shows as empty text.
            if (settingsChanged || remembered === empty) {
                remembered = StateFactory.mutableStateOf(AntiDropForm(settings.lowKbps.toString(), settings.offlineKbps.toString(), settings.rttMs.toString(),
                    settings.retryAttempts.toString(), settings.switchOnRecover, if (settings.outputBitrateKbps > 0) settings.outputBitrateKbps.toString() else ""))
                composer.updateRememberedValue(remembered)
            }
            val form = remembered as SnapshotMutableStateImpl
            var pendingRemembered = composer.rememberedValue()
            if (pendingRemembered === empty) {
                pendingRemembered = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(pendingRemembered)
            }
            val pending = pendingRemembered as SnapshotMutableStateImpl
            val keyboard = KeyboardOptions(123)
            val content = ComposableLambdas.rememberComposableLambda(-694146055, SceneContent(busy, form, keyboard, data, settings, model, pending), composer)
            Widgets.section("Anti-Drop", null, SectionId.AntiDrop, null, content, composer, 24966, 10)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = AntiDropRestart(state, model, settings, busy, changed, 0.toByte())
        }
    }
    
    /**
     * Reads a variable-length value. Up to three leading 1 bits form a prefix, and a 0 bit ends it
     * early. Then widths[prefix] bits are read and offset by the combined span of all shorter
     * classes. Example: with widths {3, 5, 7, 9} and bits 1, 0, the prefix is 1, the offset is 8
     * and 5 bits are read, giving 8 to 39. widths needs at least four entries.
     */
    fun readExpGolomb(reader: ParsableBitArray, widths: IntArray): Int {
        var offset = 0
        var prefix = 0
        for (step in 0 until 3) {
            // The ending 0 bit is consumed. After three 1 bits, no ending bit is read.
            if (!reader.readBit()) {
                break
            }
            prefix++
        }
        for (index in 0 until prefix) {
            offset += 1 shl widths[index]
        }
        return reader.readBits(widths[prefix]) + offset
    }

    /**
     * Shows a 16-unit progress spinner before the text while loading. The text's change bit is
     * computed only when the caller left that slot at 0; otherwise the caller's bits are trusted.
     */
    @JvmStatic
    fun readStatusLabel(text: String, loading: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(176199472)
        val dirty = (if ((changed and 6) == 0) changed or (if (composer.changed(text)) 4 else 2) else changed) or (if (composer.changed(loading)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (loading) {
                composer.startReplaceGroup(1823970014)
                ProgressSpinner.show(SizeModifiers.size(EmptyModifier.instance, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58)
            } else {
                composer.startReplaceGroup(708570546)
            }
            composer.end(false)
            TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, dirty and 0xe, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = LabelRestart(changed, text, loading)
        }
    }

    fun semanticsOf(source: SemanticSource): Modifier {
        return SemanticModifier(source)
    }
    
    /**
     * Builds a channel from a capacity and an overflow policy. Value 1 in defaultsMask replaces
     * capacity with 0, and value 2 replaces the overflow with SUSPEND. Special capacities are -2,
     * -1, 0 and Int.MAX_VALUE. -1 is treated as conflated and allows only SUSPEND; any other
     * policy reports an illegal argument and returns null.
     */
    fun createChannel(requested: Int, defaultsMask: Int, requestedOverflow: BufferOverflow): BufferChannel? {
        var capacity = requested
        var overflow = requestedOverflow
        if ((defaultsMask and 1) != 0) {
            capacity = 0
        }
        if ((defaultsMask and 2) != 0) {
            overflow = BufferOverflow.SUSPEND
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Int.MAX_VALUE) {
                        if (overflow == BufferOverflow.SUSPEND) {
                            return BufferChannel(capacity)
                        }
                        return OverflowChannel(capacity, overflow)
                    }
                    return BufferChannel(Int.MAX_VALUE)
                }
                // Zero capacity with SUSPEND gives BufferChannel(0). With a drop policy it becomes
                // a one-slot buffer: capacity 0 with DROP_OLDEST gives OverflowChannel(1,
                // DROP_OLDEST).
                if (overflow == BufferOverflow.SUSPEND) {
                    return BufferChannel(0)
                }
                return OverflowChannel(1, overflow)
            }
            // A conflated request becomes a one-slot channel that drops the oldest element.
            if (overflow == BufferOverflow.SUSPEND) {
                return OverflowChannel(1, BufferOverflow.DROP_OLDEST)
            }
            Failures.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            return null
        }
        // -2 uses ChannelDefaults.capacity with SUSPEND, or a one-slot OverflowChannel with any
        // drop policy.
        if (overflow == BufferOverflow.SUSPEND) {
            val defaultCapacity = ChannelDefaults.capacity
            return BufferChannel(defaultCapacity)
        }
        return OverflowChannel(1, overflow)
    }
    
    /**
     * Codes 0 to 4 pick a config. Any other code, including negative ones, falls back to
     * ARGB_8888.
     */
    fun toBitmapConfig(code: Int): Bitmap.Config {
        return when (code) {
            0 -> Bitmap.Config.ARGB_8888
            1 -> Bitmap.Config.ALPHA_8
            2 -> Bitmap.Config.RGB_565
            3 -> Bitmap.Config.RGBA_F16
            4 -> Bitmap.Config.HARDWARE
            else -> Bitmap.Config.ARGB_8888
        }
    }

    /**
     * Top of the dashboard. It shows the notice banner when data.notice is set, then calls the
     * four sections in a fixed order. Each section decides for itself whether to show anything, so
     * all four run whenever this body runs.
     */
    @JvmStatic
    fun dashboardSections(state: ObsUiState, model: CloudStreamingSync, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1054209351)
        val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or (if (composer.changedInstance(model)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val notice = state.data.notice
            if (notice == null) {
                composer.startReplaceGroup(-1149801423)
            } else {
                composer.startReplaceGroup(-1149801422)
                // The dismiss reference is rebuilt when the caller marked model as changed (32 in
                // its slot) or the instance check reports a change. So it always targets the
                // current model.
                val modelChanged = if ((dirty and 0x70) != 32 && !composer.changedInstance(model)) 0 else 1
                var remembered = composer.rememberedValue()
                if (modelChanged != 0 || remembered === Composer.Empty) {
                    remembered = FunctionRef(0, model, CloudStreamingSync::class.java, "dismissSectionNotice", "dismissSectionNotice()V", 0, 13.toByte())
                    composer.updateRememberedValue(remembered)
                }
                noticeBannerPlaceholder(notice, remembered as () -> Any?, composer, 0)
            }
            composer.end(false)
            // Child flags pass the state and model bits through with 0x48 added; all four sections
            // get the same value.
            val flags = (dirty and 0xe) or 0x48 or (dirty and 0x70)
            extraIngestsSection(state, model, composer, flags)
            preflightSection(state, model, composer, flags)
            destinationsSection(state, model, composer, flags)
            antiDropSection(state, model, composer, flags)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DashboardRestart(state, model, changed, 0.toByte())
        }
    }
    
    /**
     * Accepts 0 through size - 1. Anything else goes to Failures.outOfBounds with both numbers in
     * the message; when size is 0, every index does.
     */
    fun checkIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        Failures.outOfBounds("index ($index) is out of bound of [0, $size)")
    }

    /**
     * Builds the add-or-edit form for a destination as a column. It holds a title, six text
     * fields, a codec chooser, notes, an Enabled switch, optional error text and a Save/Cancel
     * row. Every field edit goes through onChange via a FormFieldUpdate tagged with the field's
     * index. The column and both rows are emitted as reusable layout nodes, each closed with
     * end(true).
     */
    fun destinationEditor(form: DestinationForm, existing: Destination?, errorText: String?, saving: Boolean, actionsEnabled: Boolean, onChange: (Any?) -> Any?,
                          onSave: () -> Any?, onCancel: () -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(728037442)
        val dirty = changed or (if (composer.changed(form)) 4 else 2) or (if (composer.changedInstance(existing)) 32 else 16) or
            (if (composer.changed(errorText)) 256 else 128) or (if (composer.changed(saving)) 2048 else 1024) or
            (if (composer.changed(actionsEnabled)) 16384 else 8192) or (if (composer.changedInstance(onChange)) 131072 else 65536) or
            (if (composer.changedInstance(onSave)) 1048576 else 524288) or
            (if (composer.changedInstance(onCancel)) 8388608 else 4194304)
        // 0x492493 covers bit 0 and the low bits of the eight slots. 4793490 means all eight
        // report no change.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
            val columnPolicy = ColumnLayout.measurePolicy(Spacing(8.0f, SpacedByAlignment(2.toByte())), composer, 6)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val base = EmptyModifier.instance
            val modifier = ModifierSupport.materialize(composer, base)
            // A new LayoutNode is created only while inserting. On recomposition the existing node
            // is reused, and its policy, locals, key hash and modifier are set again.
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = LayoutNode.factory
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = LayoutDefaults.setMeasurePolicy
            ComposeSetter.set(setPolicy, composer, columnPolicy)
            val setLocals = LayoutDefaults.setLocals
            ComposeSetter.set(setLocals, composer, locals)
            val setKeyHash = LayoutDefaults.setKeyHash
            ComposeSetter.set(setKeyHash, composer, keyHash)
            ComposeSetter.updateKeyHash(composer)
            val setModifier = LayoutDefaults.setModifier
            ComposeSetter.set(setModifier, composer, modifier)
            // With no existing destination the title is for adding; otherwise it names the
            // destination by its id.
            val title = if (existing == null) "Add a destination" else "Edit ".concat(existing.id)
            val typography = TextStyleKey.local
            TextWidget.text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, (composer.consume(typography) as TextStyle).titleMedium, composer, 0, 0, 131070)
            val id = form.id
            val editing = existing != null
            // The editing flag and the lock icon are passed to the id field only when an existing
            // destination is edited.
            val lockIcon = if (existing != null) UiConstants.idLockedIcon else null
            val fill = SizeModifiers.fillMaxWidth
            val formFlag = dirty and 0xe
            val onChangeFlag = dirty and 0x70000
            // Every field callback is rebuilt only when the caller marked form (4) or onChange
            // (0x20000) as changed or nothing is remembered yet. It then captures the current form
            // and onChange for its update.
            val idChanged = if (formFlag != 4 && onChangeFlag != 0x20000) 0 else 1
            var onIdChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (idChanged != 0 || onIdChange === empty) {
                onIdChange = FormFieldUpdate(onChange, form, 0.toByte())
                composer.updateRememberedValue(onIdChange)
            }
            ComposeSetter.textField(id, onIdChange as (Any?) -> Any?, fill, false, editing, null, UiConstants.idLabel, UiConstants.idHint, lockIcon, null, null, null, true, 0, 0,
                null, null, composer, 14156160, 12582912, 8253224)
            val name = form.name
            val nameChanged = if (formFlag != 4 && onChangeFlag != 0x20000) 0 else 1
            var onNameChange = composer.rememberedValue()
            if (nameChanged != 0 || onNameChange === empty) {
                onNameChange = FormFieldUpdate(onChange, form, 1.toByte())
                composer.updateRememberedValue(onNameChange)
            }
            ComposeSetter.textField(name, onNameChange as (Any?) -> Any?, fill, false, false, null, UiConstants.nameLabel, null, null, null, null, null, true, 0, 0,
                null, null, composer, 1573248, 12582912, 8257464)
            val platform = form.platform
            val platformChanged = if (formFlag != 4 && onChangeFlag != 0x20000) 0 else 1
            var onPlatformChange = composer.rememberedValue()
            if (platformChanged != 0 || onPlatformChange === empty) {
                onPlatformChange = FormFieldUpdate(onChange, form, 2.toByte())
                composer.updateRememberedValue(onPlatformChange)
            }
            ComposeSetter.textField(platform, onPlatformChange as (Any?) -> Any?, fill, false, false, null, UiConstants.platformLabel, UiConstants.platformHint, null, null,
                null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 8257336)
            val url = form.url
            val urlChanged = if (formFlag != 4 && onChangeFlag != 0x20000) 0 else 1
            var onUrlChange = composer.rememberedValue()
            if (urlChanged != 0 || onUrlChange === empty) {
                onUrlChange = FormFieldUpdate(onChange, form, 3.toByte())
                composer.updateRememberedValue(onUrlChange)
            }
            ComposeSetter.textField(url, onUrlChange as (Any?) -> Any?, fill, false, false, null, UiConstants.urlLabel, UiConstants.urlHint, null, null, null, null, false,
                0, 0, null, null, composer, 14156160, 0, 8388408)
            val streamKey = form.streamKey
            // The stream key is shown through MaskedText, and its placeholder content depends on
            // existing.
            val masked = MaskedText()
            val keyChanged = if (formFlag != 4 && onChangeFlag != 0x20000) 0 else 1
            var onKeyChange = composer.rememberedValue()
            if (keyChanged != 0 || onKeyChange === empty) {
                onKeyChange = FormFieldUpdate(onChange, form, 4.toByte())
                composer.updateRememberedValue(onKeyChange)
            }
            ComposeSetter.textField(streamKey, onKeyChange as (Any?) -> Any?, fill, false, false, null, UiConstants.streamKeyLabel,
                ComposableLambdas.rememberComposableLambda(543297707, DestinationContent(existing, 1.toByte()), composer), null, masked, null, null, true, 0, 0, null, null,
                composer, 14156160, 12582912, 8240952)
            val maxBitrate = form.maxBitrate
            val keyboard = KeyboardOptions(123)
            val bitrateChanged = if (formFlag != 4 && onChangeFlag != 0x20000) 0 else 1
            var onBitrateChange = composer.rememberedValue()
            if (bitrateChanged != 0 || onBitrateChange === empty) {
                onBitrateChange = FormFieldUpdate(onChange, form, 5.toByte())
                composer.updateRememberedValue(onBitrateChange)
            }
            ComposeSetter.textField(maxBitrate, onBitrateChange as (Any?) -> Any?, fill, false, false, null, UiConstants.bitrateLabel, UiConstants.bitrateHint, null, null,
                keyboard, null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568)
            TextWidget.text("Video codec", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, (composer.consume(typography) as TextStyle).bodySmall, composer, 6, 0, 131070)
            FlowLayout.show(null, Spacing(8.0f, SpacedByAlignment(2.toByte())), null, null, 0, 0,
                ComposableLambdas.rememberComposableLambda(607172509, RowContent(form, onChange, 2.toByte()), composer), composer, 1572912, 61)
            // Choosing H265 adds a note that a max bitrate is needed.
            if (form.codec == VideoCodec.H265) {
                composer.startReplaceGroup(382325064)
                TextWidget.text("H.265 is the shared rendition and needs a max bitrate.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    (composer.consume(typography) as TextStyle).bodySmall, composer, 6, 0, 131070)
                composer.end(false)
            } else {
                composer.startReplaceGroup(382449994)
                composer.end(false)
            }
            if (existing != null) {
                val codec = existing.codec
                // A saved codec that CodecRegistry does not know triggers a warning in the error
                // color.
                if (CodecRegistry.lookup(codec) == null) {
                    composer.startReplaceGroup(382525386)
                    val warning = "This destination is saved with " + codec +
                        ", which is not available, so it is never started. Saving this form switches it to the H.264 copy."
                    val style = (composer.consume(typography) as TextStyle).bodySmall
                    TextWidget.text(warning, null, (composer.consume(ColorSchemeKey.local) as ObsColorScheme).error, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(382658314)
                    composer.end(false)
                }
            } else {
                composer.startReplaceGroup(382658314)
                composer.end(false)
            }
            val centerY = LayoutDefaults.centerVertically
            val rowPolicy = RowLayout.measurePolicy(UiConstants.rowArrangement, centerY, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowModifier = ModifierSupport.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSetter.set(setPolicy, composer, rowPolicy)
            ComposeSetter.set(setLocals, composer, rowLocals)
            ComposeSetter.set(setKeyHash, composer, rowKeyHash)
            ComposeSetter.updateKeyHash(composer)
            ComposeSetter.set(setModifier, composer, rowModifier)
            TextWidget.text("Enabled", WeightModifier(1.0f, true), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262140)
            val enabled = form.enabled
            val enabledChanged = if (formFlag != 4 && onChangeFlag != 0x20000) 0 else 1
            var onToggle = composer.rememberedValue()
            if (enabledChanged != 0 || onToggle === empty) {
                onToggle = FormFieldUpdate(onChange, form, 6.toByte())
                composer.updateRememberedValue(onToggle)
            }
            SwitchWidget.show(enabled, onToggle as (Any?) -> Any?, null, false, null, composer, 0)
            // Closes the Enabled row node opened above.
            composer.end(true)
            if (errorText == null) {
                composer.startReplaceGroup(382910064)
                composer.end(false)
            } else {
                composer.startReplaceGroup(382910065)
                TextWidget.text(errorText, null, (composer.consume(ColorSchemeKey.local) as ObsColorScheme).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                composer.end(false)
            }
            val buttonsPolicy = RowLayout.measurePolicy(Spacing(8.0f, SpacedByAlignment(2.toByte())), LayoutDefaults.top, composer, 6)
            val buttonsKeyHash = composer.compoundKeyHash.hashCode()
            val buttonsLocals = composer.currentLocals()
            val buttonsModifier = ModifierSupport.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSetter.set(setPolicy, composer, buttonsPolicy)
            ComposeSetter.set(setLocals, composer, buttonsLocals)
            ComposeSetter.set(setKeyHash, composer, buttonsKeyHash)
            ComposeSetter.updateKeyHash(composer)
            ComposeSetter.set(setModifier, composer, buttonsModifier)
            val saveLabel = ComposableLambdas.rememberComposableLambda(-1614510141, ActionMenuItem(2.toByte(), saving), composer)
            // Moves bits into the buttons' slots. (dirty shr 6) and 0x380 moves actionsEnabled's
            // slot (bits 13 to 15) into the third slot. (dirty shr 18) and 0xe moves onSave's slot
            // into the first, and Cancel uses shr 21 for onCancel.
            val enabledFlags = (dirty shr 6) and 0x380
            ButtonWidget.primaryButton(onSave, null, actionsEnabled, null, null, null, null, null, saveLabel, composer,
                ((dirty shr 18) and 0xe) or 0x30000000 or enabledFlags, 506)
            ButtonWidget.outlinedButton(onCancel, null, actionsEnabled, null, null, null, UiConstants.cancelLabel, composer,
                ((dirty shr 21) and 0xe) or 0x30000000 or enabledFlags, 506)
            // Closes the button row, then the column.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = FormRestart(form, existing, errorText, saving, actionsEnabled, onChange, onSave, onCancel, changed)
        }
    }
    
    fun logWarn(tag: String, message: String) {
        synchronized(logLock) { Log.w(tag, formatLogMessage(message, null)) }
    }

    /**
     * Shows one destination as a column of info rows, its notes, and edit and remove buttons from
     * DestinationButtons. Empty values are either left out, like Platform, or shown as an em dash,
     * like stream key and max bitrate.
     */
    fun destinationCard(destination: Destination, health: DestinationHealth?, editEnabled: Boolean, removing: Boolean, removeEnabled: Boolean, onEdit: () -> Any?,
                        onRemove: () -> Any?, composer: Composer, changed: Int) {
        val platform = destination.platform
        val id = destination.id
        composer.startRestartGroup(-587317478)
        val dirty = changed or (if (composer.changedInstance(destination)) 4 else 2) or (if (composer.changedInstance(health)) 32 else 16) or
            (if (composer.changed(editEnabled)) 256 else 128) or (if (composer.changed(removing)) 2048 else 1024) or
            (if (composer.changed(removeEnabled)) 16384 else 8192) or (if (composer.changedInstance(onEdit)) 131072 else 65536) or
            (if (composer.changedInstance(onRemove)) 1048576 else 524288)
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            val columnPolicy = ColumnLayout.measurePolicy(Spacing(4.0f, SpacedByAlignment(2.toByte())), composer, 6)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val modifier = ModifierSupport.materialize(composer, EmptyModifier.instance)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNode.factory)
            } else {
                composer.useNode()
            }
            ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, columnPolicy)
            ComposeSetter.set(LayoutDefaults.setLocals, composer, locals)
            ComposeSetter.set(LayoutDefaults.setKeyHash, composer, keyHash)
            ComposeSetter.updateKeyHash(composer)
            ComposeSetter.set(LayoutDefaults.setModifier, composer, modifier)
            val name = destination.name
            // An empty name falls back to the id.
            TextWidget.text(if (name.length == 0) id else name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                (composer.consume(TextStyleKey.local) as TextStyle).titleMedium, composer, 0, 0, 131070)
            Widgets.infoRow("ID", id, null, composer, 6)
            if (platform.length > 0) {
                composer.startReplaceGroup(-697042536)
                Widgets.infoRow("Platform", platform, null, composer, 6)
            } else {
                composer.startReplaceGroup(-133443694)
            }
            composer.end(false)
            Widgets.infoRow("URL", destination.url, null, composer, 6)
            // Shows only whether a key is set, never the key itself.
            Widgets.infoRow("Stream key", if (destination.hasKey) "set" else "\u2014", null, composer, 6)
            val maxBitrate = destination.maxBitrate
            Widgets.infoRow("Max bitrate", if (maxBitrate > 0) maxBitrate.toString() + " kbps" else "\u2014", null, composer, 6)
            val codec = destination.codec
            // An empty codec shows as copy, h264 and h265 get notes, and any other value is marked
            // unavailable: "av1" becomes "av1 (not available)".
            val codecText = when (codec) {
                "" -> "copy"
                "h264" -> "h264 (copy)"
                "h265" -> "h265 (shared rendition)"
                else -> codec.concat(" (not available)")
            }
            Widgets.infoRow("Codec", codecText, null, composer, 6)
            Widgets.infoRow("Enabled", if (destination.enabled) "yes" else "no", null, composer, 6)
            if (health == null) {
                composer.startReplaceGroup(-133083816)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-133083815)
                val restarts = health.restarts
                val healthState = health.state
                // The health line is the state (or "unknown"), then the restarts when above 0,
                // then the error. Example: state "running", restarts 2 and error "timeout" give
                // "running, restarts 2, timeout".
                val builder = StringBuilder(if (healthState.length == 0) "unknown" else healthState)
                if (restarts > 0) {
                    builder.append(", restarts ")
                    builder.append(restarts)
                }
                val error = health.error
                if (error != null) {
                    builder.append(", ")
                    builder.append(error)
                }
                Widgets.infoRow("Health", builder.toString(), null, composer, 6)
                composer.end(false)
            }
            // All notes go inside one replace group, and each note must be a String at runtime.
            composer.startReplaceGroup(-697027463)
            val notes = destination.notes
            val size = notes.size
            for (index in 0 until size) {
                val note = notes[index] as String
                val style = (composer.consume(TextStyleKey.local) as TextStyle).bodySmall
                TextWidget.text(note, null, (composer.consume(ColorSchemeKey.local) as ObsColorScheme).onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
            }
            composer.end(false)
            FlowLayout.show(null, Spacing(8.0f, SpacedByAlignment(2.toByte())), null, null, 0, 0,
                ComposableLambdas.rememberComposableLambda(1007823285, DestinationButtons(editEnabled, onEdit, removeEnabled, onRemove, removing), composer), composer, 1572912, 61)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DestinationRestart(destination, health, editEnabled, removing, removeEnabled, onEdit, onRemove, changed)
        }
    }
    
    fun logWarnWithCause(tag: String, message: String, error: Throwable?) {
        synchronized(logLock) { Log.w(tag, formatLogMessage(message, error)) }
    }

    /**
     * Idle and pending loads show nothing, and a failed load shows the error content only for
     * entitled plans. A ready list is shown unless the plan lacks destinations and the list is
     * empty. So existing destinations stay visible after a plan loses the feature.
     */
    fun destinationsSection(state: ObsUiState, model: CloudStreamingSync, composer: Composer, changed: Int) {
        composer.startRestartGroup(1308875542)
        val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or (if (composer.changedInstance(model)) 32 else 16)
        var show = true
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val data = state.data
            val entitlements = state.entitlements
            val load = data.destinations
            if (load != LoadIdle.instance && load != LoadPending.instance) {
                if (load is LoadFailed) {
                    composer.startReplaceGroup(-596014437)
                    if (entitlements.destinations) {
                        composer.startReplaceGroup(-1296548570)
                        val content = ComposableLambdas.rememberComposableLambda(-1391656332, LoadErrorContent(load, model, 1.toByte()), composer)
                        Widgets.section("Destinations", null, SectionId.Destinations, null, content, composer, 24966, 10)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1296327540)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    if (load !is LoadReady) {
                        composer.startReplaceGroup(-596018710)
                        composer.end(false)
                        throw NoWhenBranchMatchedException()
                        return
                    }
                    composer.startReplaceGroup(-1296289131)
                    val list = load.data as List<*>
                    val size = list.size
                    val allowed = entitlements.destinations
                    // Example: allowed false with 2 saved destinations still shows the list, while
                    // allowed false with none hides the section.
                    if (!allowed && size <= 0) {
                        show = false
                    }
                    val access = DestinationAccess(show, allowed)
                    if (show) {
                        composer.startReplaceGroup(-596001862)
                        destinationsContent(state, model, list, load.busy, access, composer, (dirty and 0xe) or 0x48 or (dirty and 0x70))
                    } else {
                        composer.startReplaceGroup(-1296123188)
                    }
                    composer.end(false)
                    composer.end(false)
                }
            } else {
                composer.startReplaceGroup(-596015910)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DashboardRestart(state, model, changed, 3.toByte())
        }
    }
    
    /**
     * Trims first. An empty result gives 0 when emptyIsZero, otherwise null. Non-empty text gives
     * its number only if the parser returns one that is 0 or more. Example: "  42 " gives 42, and
     * "-3" gives null.
     */
    @JvmStatic
    fun parseNonNegativeInt(text: String, emptyIsZero: Boolean): Int? {
        val trimmed = TextOps.trimText(text).toString()
        if (trimmed.isEmpty()) {
            if (emptyIsZero) return 0
        } else {
            val number = NumberText.parseIntOrNull(trimmed)
            if (number != null && number >= 0) {
                return number
            }
        }
        return null
    }

    /**
     * Renders the destination list with its editing state and a removal confirmation dialog. Five
     * remembered states hold the edit target, the draft, the destination pending removal, a
     * submitting flag that starts false, and feedback. They are created once and passed to
     * DestinationsBody and PendingEffect. PendingEffect is launched with pending and message as
     * its keys.
     */
    fun destinationsContent(state: ObsUiState, model: CloudStreamingSync, list: List<*>, busy: Boolean, access: DestinationAccess, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1379910968)
        val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(model)) 32 else 16) or
            (if (composer.changed(list)) 256 else 128) or (if (composer.changed(busy)) 2048 else 1024) or
            (if (composer.changedInstance(access)) 16384 else 8192)
        var withPending = true
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val data = state.data
            // Remembered slots are positional. These five reads must keep their order, or each
            // state would pick up another's value.
            var first = composer.rememberedValue()
            val empty = Composer.Empty
            if (first === empty) {
                first = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(first)
            }
            val editTarget = first as SnapshotMutableStateImpl
            var second = composer.rememberedValue()
            if (second === empty) {
                second = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(second)
            }
            val draft = second as SnapshotMutableStateImpl
            var third = composer.rememberedValue()
            if (third === empty) {
                third = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(third)
            }
            val pendingRemoval = third as SnapshotMutableStateImpl
            var fourth = composer.rememberedValue()
            if (fourth === empty) {
                fourth = StateFactory.mutableStateOf(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(fourth)
            }
            val submitting = fourth as SnapshotMutableStateImpl
            var fifth = composer.rememberedValue()
            if (fifth === empty) {
                fifth = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(fifth)
            }
            val feedback = fifth as SnapshotMutableStateImpl
            val pending = data.pendingAction
            if (pending == null) {
                withPending = false
            }
            val message = data.pendingMessage
            val dataChanged = composer.changedInstance(data)
            var effect = composer.rememberedValue()
            // The effect lambda is rebuilt when data changes instance, so it always captures the
            // current data.
            if (dataChanged || effect === empty) {
                effect = PendingEffect(data, submitting, editTarget, draft, null)
                composer.updateRememberedValue(effect)
            }
            ObsEffect.launchedEffect(pending, message, effect as (Any?, Any?) -> Any?, composer)
            val content = ComposableLambdas.rememberComposableLambda(-497306962,
                DestinationsBody(access, busy, list, state, data, withPending, model, draft, editTarget, feedback, pendingRemoval, submitting), composer)
            Widgets.section("Destinations", null, SectionId.Destinations, null, content, composer, 24966, 10)
            // A non-null pendingRemoval opens the confirmation dialog, whose dismiss action is
            // remembered once.
            val value = pendingRemoval.value as Destination?
            if (value == null) {
                composer.startReplaceGroup(-1792015357)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1792015356)
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = DismissAction(pendingRemoval, 5.toByte())
                    composer.updateRememberedValue(dismiss)
                }
                Widgets.alertDialog(dismiss as () -> Any?, ComposableLambdas.rememberComposableLambda(-2005513723, AccountLinkContent(model, value, pendingRemoval, 5.toByte()), composer), null,
                    ComposableLambdas.rememberComposableLambda(1100660999, CancelContent(pendingRemoval, 2.toByte()), composer),
                    ComposableLambdas.rememberComposableLambda(-88131575, DestinationContent(value, 0.toByte()), composer),
                    UiConstants.destinationDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SectionRestart(state, model, list, busy, access, changed, 1.toByte())
        }
    }

    /**
     * Shows one ingest as a column with its name, optional connection details and a remove button.
     * Details appear only when showDetails is set. An empty password means the plan does not cover
     * the details, and only a message is shown then.
     */
    fun ingestCard(ingest: Ingest, showDetails: Boolean, revealPassword: Boolean, removing: Boolean, removeEnabled: Boolean, onTogglePassword: () -> Any?,
                   onRemove: () -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-52695631)
        val dirty = changed or (if (composer.changedInstance(ingest)) 4 else 2) or (if (composer.changed(showDetails)) 32 else 16) or
            (if (composer.changed(revealPassword)) 256 else 128) or (if (composer.changed(removing)) 2048 else 1024) or
            (if (composer.changed(removeEnabled)) 16384 else 8192) or (if (composer.changedInstance(onTogglePassword)) 131072 else 65536) or
            (if (composer.changedInstance(onRemove)) 1048576 else 524288)
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            // The Android context is read from the composition and captured by the open action and
            // the copy row.
            val context = composer.consume(AndroidLocals.context) as Context
            val columnPolicy = ColumnLayout.measurePolicy(Spacing(6.0f, SpacedByAlignment(2.toByte())), composer, 6)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val modifier = ModifierSupport.materialize(composer, EmptyModifier.instance)
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = LayoutNode.factory
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = LayoutDefaults.setMeasurePolicy
            ComposeSetter.set(setPolicy, composer, columnPolicy)
            val setLocals = LayoutDefaults.setLocals
            ComposeSetter.set(setLocals, composer, locals)
            val setKeyHash = LayoutDefaults.setKeyHash
            ComposeSetter.set(setKeyHash, composer, keyHash)
            ComposeSetter.updateKeyHash(composer)
            val setModifier = LayoutDefaults.setModifier
            ComposeSetter.set(setModifier, composer, modifier)
            val name = ingest.name
            val password = ingest.password
            val typography = TextStyleKey.local
            TextWidget.text(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, (composer.consume(typography) as TextStyle).titleMedium, composer, 0, 0, 131070)
            if (showDetails) {
                composer.startReplaceGroup(-785748268)
                if (password.length > 0) {
                    composer.startReplaceGroup(-785713734)
                    Widgets.infoRow("Path", ingest.path, null, composer, 6)
                    Widgets.infoRow("User", ingest.user, null, composer, 6)
                    val centerY = LayoutDefaults.centerVertically
                    val fill = SizeModifiers.fillMaxWidth
                    val rowPolicy = RowLayout.measurePolicy(UiConstants.rowArrangement, centerY, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ModifierSupport.materialize(composer, fill)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(setPolicy, composer, rowPolicy)
                    ComposeSetter.set(setLocals, composer, rowLocals)
                    ComposeSetter.set(setKeyHash, composer, rowKeyHash)
                    ComposeSetter.updateKeyHash(composer)
                    ComposeSetter.set(setModifier, composer, rowModifier)
                    val bodyStyle = (composer.consume(typography) as TextStyle).bodyMedium
                    val muted = (composer.consume(ColorSchemeKey.local) as ObsColorScheme).onSurfaceVariant
                    TextWidget.text("Password", WeightModifier(1.0f, true), muted, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131064)
                    // A hidden password always shows eight bullets, whatever its real length.
                    TextWidget.text(if (revealPassword) password else "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", null, 0L, 0L, null, 0L, 0L, 0,
                        false, 0, 0, (composer.consume(typography) as TextStyle).bodyMedium, composer, 0, 0, 131070)
                    // onTogglePassword's slot (bits 16 to 18) is shifted down into the button's
                    // first slot.
                    ButtonWidget.outlinedButton(onTogglePassword, null, false, null, null, null,
                        ComposableLambdas.rememberComposableLambda(-151841026, ActionMenuItem(0.toByte(), revealPassword), composer), composer,
                        ((dirty shr 15) and 0xe) or 0x30000000, 510)
                    composer.end(true)
                    if (ingest.openUrl.length > 0) {
                        composer.startReplaceGroup(-785101453)
                        // The open action is rebuilt when either context or ingest changes
                        // instance.
                        val needsUpdate = composer.changedInstance(context) or composer.changedInstance(ingest)
                        var open = composer.rememberedValue()
                        if (needsUpdate || open === Composer.Empty) {
                            open = OpenIngestAction(context, ingest, 0.toByte())
                            composer.updateRememberedValue(open)
                        }
                        ButtonWidget.primaryButton(open as () -> Any?, null, false, null, null, null, null, null, UiConstants.openLabel, composer, 805306368, 510)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-784970757)
                        composer.end(false)
                    }
                    TextWidget.text("Copy a ready-made connection address:", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TextStyle).bodySmall, composer, 6, 0, 131070)
                    FlowLayout.show(null, Spacing(8.0f, SpacedByAlignment(2.toByte())), null, null, 0, 0,
                        ComposableLambdas.rememberComposableLambda(122343042, RowContent(ingest, context, 1.toByte()), composer), composer, 1572912, 61)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-783888082)
                    TextWidget.text("Your plan doesn't cover this Ingest's connection details.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TextStyle).bodySmall, composer, 6, 0, 131070)
                    composer.end(false)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(-783742661)
                composer.end(false)
            }
            // onRemove's slot moves to the first slot and removeEnabled's to the third, as in
            // destinationEditor.
            ButtonWidget.textButton(onRemove, null, removeEnabled, null, null, null, null,
                ComposableLambdas.rememberComposableLambda(1334310297, ActionMenuItem(1.toByte(), removing), composer), composer,
                ((dirty shr 18) and 0xe) or 0x30000000 or ((dirty shr 6) and 0x380), 506)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = IngestRestart(ingest, showDetails, revealPassword, removing, removeEnabled, onTogglePassword, onRemove, changed)
        }
    }

    /**
     * Shows the notice as a section titled by whether it failed. NoticeContent renders the body
     * and also serves as the restart block.
     */
    fun noticeBannerPlaceholder(notice: SectionNotice, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(79733439)
        val dirty = (if (composer.changed(notice)) 4 else 2) or changed or (if (composer.changedInstance(onDismiss)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            Widgets.section(if (notice.failed) "That didn't work" else "Done", null, null, null,
                ComposableLambdas.rememberComposableLambda(-760806503, NoticeContent(notice, onDismiss), composer), composer, 24576, 14)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = NoticeContent(notice, onDismiss, changed)
        }
    }

    /**
     * Lists six info rows for a stream's stats. Only stats adds change bits here, so title's bits
     * come from the caller's changed value alone. The time formatter is remembered once.
     */
    @JvmStatic
    fun streamStatsBlock(title: String, stats: StreamStats, composer: Composer, changed: Int) {
        val tracks = stats.tracks
        composer.startRestartGroup(361040477)
        val dirty = changed or (if (composer.changedInstance(stats)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            TextWidget.text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, (composer.consume(TextStyleKey.local) as TextStyle).titleMedium, composer, 6, 0, 131070)
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = TimeFormatter(19.toByte())
                composer.updateRememberedValue(remembered)
            }
            val format = remembered as (Any?) -> Any?
            val path = stats.path
            val pathRow = KeyValue("Path", path)
            val receiving = stats.receiving
            val receivingText: String
            if (receiving) {
                val source = stats.source
                // Receiving with source "camera" gives "yes (camera)"; with no source it gives
                // just "yes".
                receivingText = "yes".concat(if (source != null) " (" + source + ")" else "")
            } else {
                receivingText = "no"
            }
            val receivingRow = KeyValue("Receiving", receivingText)
            val bitrateText: String
            // Bitrate is shown only while receiving and above 0; otherwise it shows an em dash.
            if (receiving && stats.bitrate > 0) {
                bitrateText = stats.bitrate.toString() + " kbps"
            } else {
                bitrateText = "\u2014"
            }
            val bitrateRow = KeyValue("Bitrate", bitrateText)
            val tracksText = if (tracks.isEmpty()) "\u2014" else Lists.join(tracks, ", ", null, null, null, 62)
            val tracksRow = KeyValue("Tracks", tracksText)
            val readersText = stats.readers.toString()
            val readersRow = KeyValue("Readers", readersText)
            val since: Instant? = stats.since
            // A null since, or a formatter that returns null, both show an em dash.
            val sinceText = (if (since == null) null else format.invoke(since) as String?) ?: "\u2014"
            for (row in listOf(pathRow, receivingRow, bitrateRow, tracksRow, readersRow, KeyValue("Since", sinceText)) as List<KeyValue>) {
                Widgets.infoRow(row.key as String, row.value as String, null, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TextRestart(7.toByte(), changed, title, stats)
        }
    }

    /**
     * Shows the preflight section only when the plan allows it, and ends its own restart group on
     * the early return. The feature flag "preflight" is passed to a launched effect keyed on that
     * flag. The effect's lambda is rebuilt when the flag or the model changes.
     */
    fun preflightSection(state: ObsUiState, model: CloudStreamingSync, composer: Composer, changed: Int) {
        composer.startRestartGroup(1239311528)
        val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or (if (composer.changedInstance(model)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val entitlements = state.entitlements
            val allowed = entitlements.preflight
            val access = PreflightAccess(allowed, entitlements.extraIngests)
            if (!allowed) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = DashboardRestart(state, model, changed, 4.toByte())
                    return
                }
                return
            }
            // A missing FeatureFlags local counts as the feature being off.
            val flags = composer.consume(FeatureLocals.flags) as FeatureFlags?
            val enabled = flags != null && flags.features.contains("preflight")
            // (dirty and 0x70) == 32 reads the caller's mark for model. The instance check runs
            // only when that mark is absent, because || short-circuits.
            val needsUpdate = composer.changed(enabled) or ((dirty and 0x70) == 32 || composer.changedInstance(model))
            var effect = composer.rememberedValue()
            if (needsUpdate || effect === Composer.Empty) {
                effect = PreflightEffect(enabled, model, null)
                composer.updateRememberedValue(effect)
            }
            ObsEffect.launchedEffect(effect as (Any?, Any?) -> Any?, composer, enabled)
            val header = ComposableLambdas.rememberComposableLambda(-2023504017, TitleContent(state, 8.toByte()), composer)
            val content = ComposableLambdas.rememberComposableLambda(461559694, AccountLinkContent(state, model, access, 7.toByte()), composer)
            Widgets.section("Preflight: ingest and program", null, SectionId.Preflight, header, content, composer, 28038, 2)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DashboardRestart(state, model, changed, 5.toByte())
        }
    }

    /**
     * Renders the preview block for one ControlAction. It first reduces the offer and player state
     * to a phase, and returns with no UI when the preview is not offered. Otherwise it shows a
     * toggle button and an optional status message. It adds player error details while
     * reconnecting or unavailable, and the player itself while connecting or playing.
     */
    @JvmStatic
    fun previewPanel(kind: ControlAction, state: ObsUiState, model: CloudStreamingSync, composer: Composer, changed: Int) {
        composer.startRestartGroup(-996214070)
        val dirty = changed or (if (composer.changedInstance(state)) 32 else 16) or (if (composer.changedInstance(model)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val data = state.data
            val preview = PreviewSupport.stateFor(data, kind)
            val offer = PreviewOffers.offerFor(state, kind)
            val visible = preview.visible
            val player = preview.player
            val connecting = PreviewPhase.Connecting
            val playing = PreviewPhase.Playing
            val reconnecting = PreviewPhase.Reconnecting
            val notOffered = PreviewPhase.NotOffered
            val unavailable = PreviewPhase.Unavailable
            val phase: PreviewPhase
            // The first match wins: not offered, then hidden when not visible, then offline or
            // starting from the offer, then unavailable from the offer. Otherwise the player
            // status decides, by ordinal 0 to 3.
            if (offer == PreviewOffer.NotOffered) {
                phase = notOffered
            } else if (!visible) {
                phase = PreviewPhase.Hidden
            } else if (offer == PreviewOffer.Offline) {
                phase = PreviewPhase.Offline
            } else if (offer == PreviewOffer.Starting) {
                phase = PreviewPhase.Starting
            } else if (offer != PreviewOffer.Unavailable) {
                phase = when (player.status.ordinal) {
                    0 -> connecting
                    1 -> playing
                    2 -> reconnecting
                    3 -> unavailable
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return
                    }
                }
            } else {
                phase = unavailable
            }
            if (phase == notOffered) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = PreviewRestart(kind, state, model, changed, 0.toByte())
                    return
                }
                return
            }
            // Looks the state up again for the toggle and player parts, using the same call that
            // produced preview above.
            val current = PreviewSupport.stateFor(data, kind)
            val currentChanged = composer.changedInstance(current)
            val modelFlag = dirty and 0x380
            // modelFlag is model's slot (bits 7 to 9); a value of 256 there means the caller
            // marked model as changed.
            val needsToggle = currentChanged or (modelFlag == 256 || composer.changedInstance(model))
            var toggle = composer.rememberedValue()
            val empty = Composer.Empty
            if (needsToggle || toggle === empty) {
                toggle = PreviewToggle(current, model, kind, 2.toByte())
                composer.updateRememberedValue(toggle)
            }
            ButtonWidget.textButton(toggle as () -> Any?, null, false, null, null, null, null,
                ComposableLambdas.rememberComposableLambda(3951164, RowContent(kind, current, 0.toByte()), composer), composer, 805306368, 510)
            val program = "Program"
            val ingestKind = ControlAction.Ingest
            // Messages are chosen by PreviewPhase ordinal, so reordering that enum changes the
            // text. Ordinals 0, 1 and 7 show no message, 2 and 3 depend on kind, and 4 to 6 name
            // Ingest or Program.
            val message: String? = when (phase.ordinal) {
                0, 1, 7 -> null
                2 -> when (kind.ordinal) {
                    0 -> "Nothing is being sent to your Ingest. The preview plays once your phone or encoder is streaming."
                    1 -> "The studio is offline. The preview plays once the server is on."
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return
                    }
                }
                3 -> when (kind.ordinal) {
                    0 -> "Reading the Ingest's state. The preview begins once it is known."
                    1 -> "The studio is starting. The preview begins when the Program is ready."
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return
                    }
                }
                4 -> "The " + (if (kind == ingestKind) "Ingest" else program) + " preview isn't available right now."
                5 -> "Reconnecting to the " + (if (kind == ingestKind) "Ingest" else program) + " preview\u2026"
                6 -> "Connecting to the " + (if (kind == ingestKind) "Ingest" else program) + " preview\u2026"
                else -> {
                    throw NoWhenBranchMatchedException()
                    return
                }
            }
            if (message == null) {
                composer.startReplaceGroup(11088379)
                composer.end(false)
            } else {
                composer.startReplaceGroup(11088380)
                TextWidget.text(message, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, (composer.consume(TextStyleKey.local) as TextStyle).bodySmall, composer, 0, 0, 131070)
                composer.end(false)
            }
            if (phase != reconnecting && phase != unavailable) {
                composer.startReplaceGroup(11393048)
                composer.end(false)
            } else {
                composer.startReplaceGroup(416005292)
                val error = current.player.error
                if (error == null) {
                    composer.startReplaceGroup(11262165)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(11262166)
                    val code = error.code
                    val httpStatus = error.httpStatus
                    // Example: code 3 with httpStatus 404 and detail "missing" gives "Player error
                    // 3 (HTTP 404): missing".
                    val statusText = if (httpStatus != null) " (HTTP " + httpStatus.toInt() + ")" else ""
                    val detail = error.detail
                    val errorText = "Player error " + code + statusText + (if (detail != null) ": ".concat(detail) else "")
                    val style = (composer.consume(TextStyleKey.local) as TextStyle).bodySmall
                    TextWidget.text(errorText, null, (composer.consume(ColorSchemeKey.local) as ObsColorScheme).onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                    composer.end(false)
                }
                composer.end(false)
            }
            if (phase != connecting && phase != playing) {
                composer.startReplaceGroup(12303704)
                composer.end(false)
            } else {
                composer.startReplaceGroup(11447453)
                val currentPlayer = current.player
                // The latest snapshot gives its ingest or program stats depending on kind. No
                // snapshot means no URL.
                val snapshot = PreviewSupport.latest(data.previewSnapshots) as StatusSample?
                val stats: StreamStats?
                if (kind == ingestKind) {
                    stats = if (snapshot != null) snapshot.ingest else null
                } else {
                    stats = if (snapshot != null) snapshot.program else null
                }
                var url: String? = null
                if (stats != null) {
                    val path = stats.path
                    if (TextChecks.isUsable(path)) {
                        // Trailing slashes are trimmed from the configured base, so exactly one
                        // slash joins it to the preview path.
                        url = ApiClient.configuredBase().trimEnd('/') + "/v1/accounts/cloud-streaming/preview/" + path + "/index.m3u8"
                    }
                }
                val generation = currentPlayer.generation
                // Moves model's slot into slot 0 and sets 8, then applies the same changed test as
                // rememberOverride to decide whether to rebuild the loader.
                val loaderFlags = ((dirty shr 6) and 0xe) or 8
                val loaderChanged = if ((((loaderFlags and 0xe) xor 6) > 4 && composer.changedInstance(model)) || (loaderFlags and 6) == 4) 1 else 0
                var loader = composer.rememberedValue()
                if (loaderChanged != 0 || loader === empty) {
                    loader = PreviewLoader(model, null, 14.toByte())
                    composer.updateRememberedValue(loader)
                }
                val load = loader as (Any?, Any?) -> Any?
                var tokenRemembered = composer.rememberedValue()
                if (tokenRemembered === empty) {
                    tokenRemembered = StateFactory.mutableStateOf(null)
                    composer.updateRememberedValue(tokenRemembered)
                }
                val token = tokenRemembered as SnapshotMutableStateImpl
                val loadChanged = composer.changedInstance(load)
                var urlEffect = composer.rememberedValue()
                if (loadChanged || urlEffect === empty) {
                    urlEffect = PreviewUrlEffect(load, token, null, 1.toByte())
                    composer.updateRememberedValue(urlEffect)
                }
                // The URL effect is keyed on the player generation, so a new generation runs it
                // again; it fills token.
                ObsEffect.launchedEffect(urlEffect as (Any?, Any?) -> Any?, composer, generation)
                // The player starts only once both a usable URL and a token exist. Until then,
                // only the notice below is shown.
                val tokenValue = token.value as String?
                if (url != null && tokenValue != null) {
                    composer.startReplaceGroup(11792111)
                    val playerGeneration = currentPlayer.generation
                    // The error and close callbacks are rebuilt only when model changes. The
                    // report callback also follows currentPlayer, which it captures.
                    val errorChanged = if (modelFlag != 256 && !composer.changedInstance(model)) 0 else 1
                    var onError = composer.rememberedValue()
                    if (errorChanged != 0 || onError === empty) {
                        onError = PreviewEvent(model, kind, 0.toByte())
                        composer.updateRememberedValue(onError)
                    }
                    val errorCallback = onError as () -> Any?
                    val reportChanged = (modelFlag == 256 || composer.changedInstance(model)) or composer.changedInstance(currentPlayer)
                    var report = composer.rememberedValue()
                    if (reportChanged || report === empty) {
                        report = AccountLinkContent(model, kind, currentPlayer, 4.toByte())
                        composer.updateRememberedValue(report)
                    }
                    val onReport = report as (Any?, Any?) -> Any?
                    val closeChanged = if (modelFlag != 256 && !composer.changedInstance(model)) 0 else 1
                    var onClose = composer.rememberedValue()
                    if (closeChanged != 0 || onClose === empty) {
                        onClose = PreviewEvent(model, kind, 1.toByte())
                        composer.updateRememberedValue(onClose)
                    }
                    ObsEffect.previewPlayer(url, playerGeneration, tokenValue, errorCallback, onReport, onClose as () -> Any?, null, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(12169784)
                    composer.end(false)
                }
                val style = (composer.consume(TextStyleKey.local) as TextStyle).bodySmall
                TextWidget.text("The preview is muted and runs a few seconds behind the live output. It stops when you hide it, leave this screen or put the app in the background.",
                    null, (composer.consume(ColorSchemeKey.local) as ObsColorScheme).onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup() ?: return
        scope.block = PreviewRestart(kind, state, model, changed, 1.toByte())
    }

    /**
     * Provides an override for local around content. Each argument's change bits are computed only
     * when the caller left that slot at 0; otherwise the caller's bits are used. The fallback is
     * always ELLIPTIC_KEY_A, and rememberOverride keeps its holder and the holder's effect.
     */
    fun provideOverride(modifier: Modifier, local: LocalKey, content: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(-714464401)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(local)) 32 else 16)
        }
        val fallbackSlot = changed and 0x180
        val fallback = ELLIPTIC_KEY_A
        if (fallbackSlot == 0) {
            dirty = dirty or (if (composer.changedInstance(fallback)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                val policy = StateFactory.referencePolicy
                // Created once with referencePolicy, so a write counts as a change only when the
                // new value is a different instance.
                val observable = SnapshotMutableStateImpl(null, policy)
                composer.updateRememberedValue(observable)
                remembered = observable
            }
            val holder = remembered as SnapshotMutableStateImpl
            // The fallback's slot (bits 7 to 9) is shifted into slot 0 for rememberOverride.
            val override = rememberOverride(fallback, composer, (dirty shr 6) and 0xe)
            ObsEffect.provide(local.provides(override), ComposableLambdas.rememberComposableLambda(274270255, LocalContent(modifier, holder, content, override, 2.toByte()), composer), composer, 56)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = LocalRestart(modifier, local, content, changed, 1.toByte())
        }
    }
    
    /**
     * Shows text in the error color with a retry button that calls onRetry; onRetry's slot is
     * shifted into the button's first slot.
     */
    fun errorMessage(text: String, onRetry: () -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(1566362407)
        val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changedInstance(onRetry)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            TextWidget.text(text, null, (composer.consume(ColorSchemeKey.local) as ObsColorScheme).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, dirty and 14, 0, 262138)
            ButtonWidget.textButton(onRetry, null, false, null, null, null, null, UiConstants.retryLabel, composer, ((dirty shr 3) and 14) or 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TextRestart(6.toByte(), changed, text, onRetry)
        }
    }
    
    /**
     * Takes only what, which adds no change bits, so the skip decision rests on the caller's
     * changed value. It shows a fixed error-colored sentence built around what.
     */
    @JvmStatic
    fun readNotice(what: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(2000391460)
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            TextWidget.text("Showing the last " + what + " read. Castline could not be reached just now.", null,
                (composer.consume(ColorSchemeKey.local) as ObsColorScheme).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = NoticeRestart(what, changed)
        }
    }
    
    /**
     * Returns space itself unless it is an RGB space whose white point differs from the default by
     * 0.001 or more. In that case it builds a new RgbSpace with the default white point and a
     * transform of adaptation·xyzTransform. The adaptation comes from mapMatrix using the space's
     * white point and the default one. Name, primaries, transfer functions and range are kept.
     */
    fun applyColorSpace(space: ColorSpaceInfo): ColorSpaceInfo {
        val target = UiConstants.defaultWhitePoint
        if (ModifierSupport.sameModel(space.model, 12884901888L)) {
            val rgb = space as RgbSpace
            val white = rgb.whitePoint
            if (!isNearlyEqual(white, target)) {
                val targetXyz = target.toXyz()
                val transform = multiplyMatrix(mapMatrix(ChromaticAdaptation.defaultMethod.transform, white.toXyz(), targetXyz), rgb.xyzTransform)
                return RgbSpace(rgb.name, rgb.primaries, target, transform, rgb.oetf, rgb.eotf, rgb.minValue, rgb.maxValue, rgb.transferParams, -1)
            }
        }
        return space
    }
    
    // Appends the cause's stack trace to the message, or a short note when a missing network caused it.
    fun formatLogMessage(message: String, error: Throwable?): String {
        var details: String?
        if (error != null) {
            // Walks the cause chain starting at error. If any cause is an UnknownHostException,
            // the short note replaces the whole trace. Otherwise, at the end of the chain, the
            // full stack trace of the top error is used, trimmed, with tabs turned into four
            // spaces.
            synchronized(logLock) {
                var cause: Throwable? = error
                while (true) {
                    if (cause == null) {
                        details = Log.getStackTraceString(error).trim().replace("\t", "    ")
                        break
                    }
                    if (cause is UnknownHostException) {
                        details = "UnknownHostException (no network)"
                        break
                    }
                    cause = cause.cause
                }
            }
        } else {
            details = null
        }
        // Detail lines are indented two spaces under the message. Example: "upload failed" with an
        // UnknownHostException cause becomes "upload failed\n  UnknownHostException (no
        // network)\n".
        return if (!TextUtils.isEmpty(details)) {
            StringBuilder(message).append("\n  ").append(details!!.replace("\n", "\n  ")).append('\n').toString()
        } else {
            message
        }
    }
    
    fun unwrapBitmap(image: DecodedBitmap): Bitmap {
        if (image !is DecodedBitmap) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
        }
        return image.bitmap
    }
    
    /**
     * Wraps e in a new IOException whose message adds the file's canonical path and free space. If
     * resolving the canonical path throws, a short note replaces those details. The original
     * exception stays reachable as the cause.
     */
    fun withFileInfo(file: File, e: IOException): IOException {
        val builder = StringBuilder("Inoperable file:")
        try {
            builder.append((" canonical[" + file.getCanonicalPath() + "] freeSpace[" + file.getFreeSpace() + "]"))
        } catch (e1: IOException) {
            builder.append(" failed to attach additional metadata")
        }
        val text = builder.toString()
        return IOException(text, e)
    }
    
    fun withParentInfo(file: File, e: IOException): IOException {
        // A file with no parent goes straight to withFileInfo.
        val parentFile: File? = file.getParentFile()
        if (parentFile == null) {
            return withFileInfo(file, e)
        }
        if (parentFile.exists()) {
            if (parentFile.isFile()) {
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return withFileInfo(file, e)
                    }
                    return withFileInfo(file, e)
                }
                if (parentFile.canWrite()) {
                    return withFileInfo(file, e)
                }
                return withFileInfo(file, e)
            }
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return withFileInfo(file, e)
                }
                return withFileInfo(file, e)
            }
            if (parentFile.canWrite()) {
                return withFileInfo(file, e)
            }
            return withFileInfo(file, e)
        }
        return withFileInfo(file, e)
    }
    
    /**
     * Compare-and-set under stateLock. The value is stored only when the record's version equals
     * expectedVersion, and each successful write adds 1 to version, so a stale version always
     * fails. revision grows only when bumpRevision is true. Example: expected 4 with record
     * version 4 writes and leaves version 5; a second call with 4 then returns false.
     */
    fun compareAndSetVersion(record: StateRecord, expectedVersion: Int, value: ImmutableData, bumpRevision: Boolean): Boolean {
        var applied: Boolean
        synchronized(stateLock) {
            val version = record.version
            if (version == expectedVersion) {
                record.value = value
                applied = true
                if (bumpRevision) {
                    record.revision++
                }
                record.version = version + 1
            } else {
                applied = false
            }
        }
        return applied
    }
    
    /**
     * Keeps one OverrideHolder per call site, replaced when the fallback changed. It registers a
     * dispose effect keyed on that holder and returns the holder.
     */
    fun rememberOverride(fallback: ComposableLambda, composer: Composer, changed: Int): OverrideHolder {
        // Slot value 4 (different) forces a rebuild, and slot values 2, 4 and 6 skip the composer
        // check. Any other value, such as 0, asks composer.changed(fallback).
        val fallbackChanged = if ((((changed and 0xe) xor 6) > 4 && composer.changed(fallback)) || (changed and 6) == 4) 1 else 0
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        if (fallbackChanged != 0 || remembered === empty) {
            remembered = OverrideHolder(fallback)
            composer.updateRememberedValue(remembered)
        }
        val holder = remembered as OverrideHolder
        // The effect lambda is rebuilt whenever the holder instance changes, so it always refers
        // to the current holder.
        val holderChanged = composer.changed(holder)
        var effect = composer.rememberedValue()
        if (holderChanged || effect === empty) {
            effect = OverrideEffect(holder, 10.toByte())
            composer.updateRememberedValue(effect)
        }
        ObsEffect.disposeEffect(holder, effect as (Any?) -> Any?, composer)
        return holder
    }
}
