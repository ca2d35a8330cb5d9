/*
 * Exercises StreamUtils' pure helpers without Android: DTS core and HD header parsing, 3×3
 * matrices and RGB colour-space conversion, versioned state records, channel creation by capacity
 * and overflow policy, and index and number checks. The Bits builder writes each header field at
 * an exact width, so every parsed value can be compared with the one written.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** StreamUtils' library functions: DTS headers, colour spaces, state records, channels. */
class StreamUtilsLibraryTest {
    /** Bits written most significant first, packed into bytes padded with zeros. */
    private class Bits {
        /**
         * Holds the bit string as characters so fields of any width can be appended one by one
         * before packing.
         */
        private val text = StringBuilder()

        /**
         * Appends the low count bits of value, highest first; put(5, 4) appends "0101".
         */
        fun put(value: Long, count: Int): Bits {
            for (i in count - 1 downTo 0) text.append(if ((value shr i) and 1L == 1L) '1' else '0')
            return this
        }

        fun bytes(): ByteArray {
            // Rounds up to whole bytes and adds four trailing zero bytes after the data.
            val out = ByteArray((text.length + 7) / 8 + 4)
            // Bit i lands in byte i / 8 under mask 0x80 >> (i % 8), so bit 0 is the top bit of
            // byte 0.
            for (i in text.indices) if (text[i] == '1') out[i / 8] = (out[i / 8].toInt() or (0x80 shr (i % 8))).toByte()
            return out
        }
    }

    /** A DTS core header: sync, frame type, deficit count, CRC flag, blocks, then FSIZE (size - 1). */
    private fun coreFrame(frameSize: Int): ByteArray =
        Bits().put(0x7FFE8001, 32).put(1, 1).put(31, 5).put(0, 1).put(15, 7).put((frameSize - 1).toLong(), 14).put(0, 6).bytes()

    /** A DTS-HD extension substream header with static fields, one presentation and asset. */
    private fun hdHeader(clockCode: Int, codingMode: Int, presentations: Int = 1): ByteArray {
        // Fields must follow the order and widths parseDtsHdHeader reads; changing one width
        // shifts every later field.
        val bits = Bits().put(0x64582025, 32).put(0, 8)
            .put(0, 2).put(0, 1).put(0, 8).put(1023, 16) // index 0, short fields, header size, frame size - 1
            .put(1, 1).put(clockCode.toLong(), 2).put(0, 3).put(0, 1) // static fields: clock, 512 ticks, no timestamp
            .put((presentations - 1).toLong(), 3).put(0, 3).put(0, 1).put(0, 1) // presentations, assets, active mask, no mix
            .put(0, 16).put(0, 12).put(0, 1).put(0, 1).put(0, 1).put(0, 5) // second size, asset fields
            .put(12, 4).put(5, 8).put(0, 1).put(0, 3) // 48 kHz, 6 channels, no speaker layouts
            .put(0, 1).put(0, 1).put(codingMode.toLong(), 2).put(256, 12) // no DRC, no dialnorm, coding mode, lbr flag
        return bits.bytes()
    }

    @Test
    fun dtsCoreFrameSizeAndSyncWords() {
        // coreFrame writes FSIZE as 1023, and readFrameSize adds one back to give 1024.
        assertEquals(1024, StreamUtils.readFrameSize(coreFrame(1024)))
        assertEquals(1, StreamUtils.codecForId(0x7FFE8001))
        // 0xFE7F0180 is 0x7FFE8001 with each byte pair swapped, and it maps to the same code, 1.
        assertEquals(1, StreamUtils.codecForId(0xFE7F0180.toInt()))
        assertEquals(2, StreamUtils.codecForId(0x64582025))
        assertEquals(3, StreamUtils.codecForId(0x40411BF2))
        assertEquals(4, StreamUtils.codecForId(0x71C442E8))
        assertEquals(0, StreamUtils.codecForId(0x12345678))
        assertEquals(5, StreamUtils.countBits(7))
        assertEquals(25, StreamUtils.countBits(0xFFFF))
    }

    @Test
    fun dtsBitstreamFormsReadAlike() {
        // 14-bit big-endian words (top two bits padding); the first starts with 0x1F.
        val words = intArrayOf(0x1FFF, 0x2AAA, 0x0155, 0x3FFF, 0x0001, 0x2000, 0x1234, 0x0F0F)
        // Each 14-bit word fills two big-endian bytes with its top two bits zero.
        val be = ByteArray(16)
        for (i in words.indices) {
            be[2 * i] = (words[i] shr 8).toByte()
            be[2 * i + 1] = words[i].toByte()
        }
        // Indexing with it xor 1 swaps each byte pair, giving the little-endian form of the same
        // words.
        val le = ByteArray(16) { be[it xor 1] }
        // The copy proves openBitstream does not rewrite the little-endian input in place.
        val leCopy = le.clone()
        for (input in listOf(be, le)) {
            // Both byte orders must yield the same eight 14-bit words, so the reader undoes both
            // the byte order and the 14-in-16 packing.
            val reader = StreamUtils.openBitstream(input)
            for (word in words) assertEquals(word, reader.readBits(14))
        }
        assertArrayEquals(leCopy, le)
        val core = coreFrame(100)
        // A plain core frame needs no conversion, and its own array is handed back rather than a
        // copy.
        assertSame(core, StreamUtils.openBitstream(core).data)
        // "10", then 4 bits 0101 with widths [2, 4, 6, 8]: 2^2 + 5.
        assertEquals(9, StreamUtils.readExpGolomb(ParsableBitArray(byteArrayOf(0b10010100.toByte()), 1), intArrayOf(2, 4, 6, 8)))
    }

    @Test
    fun dtsHdHeaderFields() {
        // With clock code 2 and coding mode 1 the header parses as plain DTS-HD; frameSize is the
        // written 1023 plus one.
        val header = StreamUtils.parseDtsHdHeader(hdHeader(clockCode = 2, codingMode = 1))
        assertEquals("audio/vnd.dts.hd", header.mimeType)
        assertEquals(6, header.channelCount)
        assertEquals(48000, header.sampleRate)
        assertEquals(1024, header.frameSize)
        assertEquals(10666L, header.frameDurationUs)
        // Coding mode 0 adds the lbr profile to the MIME type.
        assertEquals("audio/vnd.dts.hd;profile=lbr", StreamUtils.parseDtsHdHeader(hdHeader(2, 0)).mimeType)
    }

    @Test
    fun dtsHdBadHeaders() {
        // Coding mode 3, clock code 3 and two presentations must each fail with ParseFailure.
        for (bad in listOf(hdHeader(2, 3), hdHeader(3, 1), hdHeader(2, 1, presentations = 2))) {
            try {
                StreamUtils.parseDtsHdHeader(bad)
                fail()
            } catch (expected: ParseFailure) {
            }
        }
    }

    /**
     * The sRGB transfer curve and its inverse are passed to RgbSpace for both test spaces, so the
     * spaces differ only in their primaries.
     */
    private fun srgbTransfer(encoded: Double) = if (encoded <= 0.04045) encoded / 12.92 else Math.pow((encoded + 0.055) / 1.055, 2.4)
    private fun srgbEncode(linear: Double) = if (linear <= 0.0031308) linear * 12.92 else 1.055 * Math.pow(linear, 1 / 2.4) - 0.055
    private val d65 = WhitePoint(0.31271f, 0.32902f)
    private fun rgb(name: String, primaries: FloatArray, id: Int) =
        RgbSpace(name, primaries, d65, null, { srgbEncode(it) }, { srgbTransfer(it) }, 0f, 1f, null, id)
    /**
     * Primaries are x, y pairs for red, green and blue.
     */
    private val srgb = rgb("sRGB", floatArrayOf(0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f), 0)
    private val displayP3 = rgb("Display P3", floatArrayOf(0.680f, 0.320f, 0.265f, 0.690f, 0.150f, 0.060f), 1)

    @Test
    fun matrixAndItsInverse() {
        val m = floatArrayOf(2f, 0f, 1f, 1f, 3f, 0f, 0f, 1f, 4f)
        // m's determinant is 2·12 + 1·1 = 25, so the inverse exists and m times it must give the
        // identity within 1e-6.
        val identity = StreamUtils.multiplyMatrix(m, StreamUtils.invertMatrix(m))
        assertArrayEquals(floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f), identity, 1e-6f)
        // The matrix is read column-major: 1·(2,0,1) + 2·(1,3,0) + 1·(0,1,4) = (4,7,5).
        assertArrayEquals(floatArrayOf(4f, 7f, 5f), StreamUtils.transformVector(m, floatArrayOf(1f, 2f, 1f)), 0f)
        assertArrayEquals(FloatArray(9), StreamUtils.multiplyMatrix(m, FloatArray(3)), 0f)
    }

    @Test
    fun srgbToDisplayP3AndBack() {
        // Spaces with different primaries give an RgbSpaceConnector; the reverse connector
        // recovers the original red within 2e-3, and the same space on both sides gives an
        // IdentityConnector.
        val there = StreamUtils.makeColorConverter(srgb, displayP3)
        assertTrue(there is RgbSpaceConnector)
        val red = there.transform(1f, 0f, 0f)
        assertArrayEquals(floatArrayOf(0.9175f, 0.2003f, 0.1386f), red, 2e-3f)
        assertArrayEquals(floatArrayOf(1f, 0f, 0f), StreamUtils.makeColorConverter(displayP3, srgb).transform(*red), 2e-3f)
        assertTrue(StreamUtils.makeColorConverter(srgb, srgb) is IdentityConnector)
    }

    @Test
    fun adaptingToTheDefaultWhite() {
        // The adapted space takes the default white point's instance, and a space already on it is
        // returned as the same instance.
        val adapted = StreamUtils.applyColorSpace(srgb) as RgbSpace
        assertSame(UiConstants.defaultWhitePoint, adapted.whitePoint)
        // White stays white: RGB (1, 1, 1) lands on the new white point's XYZ.
        val white = StreamUtils.transformVector(adapted.xyzTransform, floatArrayOf(1f, 1f, 1f))
        assertArrayEquals(UiConstants.defaultWhitePoint.toXyz(), white, 1e-3f)
        assertSame(adapted, StreamUtils.applyColorSpace(adapted))
        // The comparison tolerates differences of 1e-5 in x and 2e-5 in y from d65, but not
        // 1.29e-3 in x.
        assertTrue(StreamUtils.isNearlyEqual(WhitePoint(0.3127f, 0.329f), d65))
        assertFalse(StreamUtils.isNearlyEqual(WhitePoint(0.3140f, 0.329f), d65))
    }

    @Test
    fun stateRecordUpdatesOnlyOnChange() {
        val state = StateObject(StateRecord(ImmutableData(listOf("a"))))
        // The change to ["a", "b"] is committed and raises the version to 1; a removal that
        // changes nothing returns false and leaves the version at 1.
        assertTrue(StreamUtils.mutateState(state, { list: Any? -> (list as MutableList<Any?>).add("b") }))
        val record = StreamUtils.getUri(state)
        assertEquals(listOf("a", "b"), record.value)
        assertEquals(1, record.version)
        assertEquals(1, StreamUtils.getRevision(state))
        assertFalse(StreamUtils.mutateState(state, { list: Any? -> (list as MutableList<Any?>).remove("z") }))
        assertEquals(1, record.version)
        // The write happens only when the expected version matches the current one (1, not 0); it
        // then raises version to 2 while revision stays 1.
        assertFalse(StreamUtils.compareAndSetVersion(record, 0, ImmutableData(emptyList<Any>()), false))
        assertTrue(StreamUtils.compareAndSetVersion(record, 1, ImmutableData(emptyList<Any>()), false))
        assertEquals(2, record.version)
        assertEquals(1, record.revision)
    }

    @Test
    fun channelsByCapacityAndOverflow() = runBlocking {
        // Capacity -1 with SUSPEND keeps only the newest element, so 2 replaces 1 and a second
        // receive finds nothing.
        val conflated = StreamUtils.createChannel(-1, 0, BufferOverflow.SUSPEND)!!
        conflated.trySend(1)
        conflated.trySend(2)
        assertEquals(2, conflated.tryReceive().getOrNull())
        assertTrue(conflated.tryReceive().isFailure)
        // Capacity 2 with DROP_OLDEST: the third send evicts 1 instead of suspending.
        val dropOldest = StreamUtils.createChannel(2, 0, BufferOverflow.DROP_OLDEST)!!
        for (i in 1..3) dropOldest.send(i)
        assertEquals(listOf(2, 3), listOf(dropOldest.receive(), dropOldest.receive()))
        // Capacity 0 is a rendezvous, so trySend fails with no receiver waiting.
        assertFalse(StreamUtils.createChannel(0, 0, BufferOverflow.SUSPEND)!!.trySend(1).isSuccess)
        assertTrue(StreamUtils.createChannel(5, 1, BufferOverflow.DROP_LATEST) is OverflowChannel)
        // Capacity -2 takes its buffer size from ChannelDefaults.capacity; one element past it
        // fails.
        val buffered = StreamUtils.createChannel(-2, 0, BufferOverflow.SUSPEND)!!
        repeat(ChannelDefaults.capacity) { assertTrue(buffered.trySend(it).isSuccess) }
        assertFalse(buffered.trySend(-1).isSuccess)
        try {
            // Capacity -1 combined with DROP_LATEST is rejected.
            StreamUtils.createChannel(-1, 0, BufferOverflow.DROP_LATEST)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun indexAndNumberChecks() {
        StreamUtils.checkIndex(2, 3)
        try {
            StreamUtils.checkIndex(3, 3)
            fail()
        } catch (expected: IndexOutOfBoundsException) {
        }
        // Surrounding spaces are trimmed and a negative number gives null; the boolean decides
        // whether an empty string means 0 or null.
        assertEquals(42, StreamUtils.parseNonNegativeInt(" 42 ", false))
        assertNull(StreamUtils.parseNonNegativeInt("-1", true))
        assertEquals(0, StreamUtils.parseNonNegativeInt("", true))
        assertNull(StreamUtils.parseNonNegativeInt("", false))
    }
}
