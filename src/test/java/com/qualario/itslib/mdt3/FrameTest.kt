/*
 * Tests the unit protocol in memory, with no device involved. A helper builds frames the way a
 * unit would send them. The tests then check request encoding and the CRC and length checks in
 * Frame40.fromRaw, the parsing of a firmware-version response, how FrameBuffer reassembles frames
 * that arrive split or corrupted, and how ResponseFactory picks a parser. The factory is given a
 * Decrypter that returns its input unchanged, so the test payloads are plain bytes.
 */
package com.qualario.itslib.mdt3

import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.request.Frame40Request
import com.qualario.itslib.mdt3.request.its.TemperatureRecordsRequest
import com.qualario.itslib.mdt3.response.Decrypter
import com.qualario.itslib.mdt3.response.ResponseFactory
import com.qualario.itslib.mdt3.response.ion.FirmwareVersionResponseION
import com.qualario.itslib.mdt3.response.its.FirmwareVersionResponse
import com.qualario.technicalpremiummobile.utils.logger.NullLogger
import com.qualario.itslib.toHexString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FrameTest {

    /** A frame as a unit sends it: its type and serial as source, the app as target. */
    private fun unitFrame(sourceType: Byte, serial: Int, cmd: Byte, data: String) = object : Frame40Request() {
        // The fields are set in an anonymous subclass's init block, so the frame is already
        // composed when raw() is called on it.
        init {
            this.sourceType = sourceType
            source = serial
            targetType = 5
            target = 1
            setCmd(cmd)
            setData(data.hexToByteArray())
            compose()
        }
    }.raw()

    @Test
    fun requestFrameCarriesHeaderLengthAndCrc() {
        val raw = TemperatureRecordsRequest(1, 2).raw()
        assertEquals("4000160500000109000000000400C80000000100000002AE44", raw.toHexString())
        assertTrue(Frame40.fromRaw(raw) != null)

        // Changing a byte inside the frame makes it disagree with the CRC stored at its end.
        raw[15] = 0x7F
        assertNull("a frame whose CRC fails is refused", Frame40.fromRaw(raw))
        // The expected frame is 25 bytes, so after 20 bytes the length in the header points past
        // the end.
        assertNull("a length past the end is refused", Frame40.fromRaw(raw.sliceArray(0 until 20)))
    }

    @Test
    fun responseIsParsedFromTheUnitsBytes() {
        val raw = unitFrame(9, 0x123456, FirmwareVersionResponse.CMD, "07020512340001")
        val response = FirmwareVersionResponse.fromRaw(raw)!!
        assertEquals("2.5", response.versionApp)
        assertEquals(0x1234.toShort(), response.crcFirmware)
        assertEquals(0x123456, response.frame40.source)
        assertNull("too short for a firmware version", FirmwareVersionResponse.fromRaw(unitFrame(9, 1, 0x09, "0702")))
    }

    @Test
    fun frameBufferReassemblesFramesArrivingInPieces() {
        val first = unitFrame(9, 7, 0x09, "07020512340001")
        val second = unitFrame(9, 7, 0x01, "0700000064")
        // The leading zero byte comes before any frame, so the buffer has to skip bytes that do
        // not start a frame.
        val stream = byteArrayOf(0x00) + first + second
        val buffer = FrameBuffer()

        // The first ten bytes hold no whole frame, so nothing comes out yet.
        assertTrue(buffer.add(stream.sliceArray(0 until 10)).isEmpty())
        // The two frames arrive split across three chunks. Only the combined output is checked, so
        // which add call returns which frame does not matter, as long as the order holds.
        val out = buffer.add(stream.sliceArray(10 until stream.size - 3)) + buffer.add(stream.sliceArray(stream.size - 3 until stream.size))
        assertEquals(listOf(first.toHexString(), second.toHexString()), out.map { it.toHexString() })

        val corrupt = unitFrame(9, 7, 0x09, "07020512340001").also { it[14] = 0x55 }
        assertTrue("a frame whose CRC fails is dropped", buffer.add(corrupt).isEmpty())
        // A good frame right after the dropped one still comes out, so the corrupt bytes did not
        // stay stuck in the buffer.
        assertEquals(1, buffer.add(first).size)
    }

    @Test
    fun responseFactoryDispatchesOnSourceTypeThenCommand() {
        val factory = ResponseFactory(NullLogger(), object : Decrypter {
            override fun decrypt(data: ByteArray) = data
        })
        val its = factory.make(unitFrame(9, 7, 0x09, "07020512340001"))
        assertTrue(its is FirmwareVersionResponse)
        // This uses the same command byte as the iTS frame above; only the source type differs,
        // and it picks the iON parser.
        val ion = factory.make(unitFrame(14, 7, 0x09, "0E01010200C80300010200"))
        assertEquals("200.3", (ion as FirmwareVersionResponseION).versionApp)
        assertNull("a command the type does not answer", factory.make(unitFrame(9, 7, 0x77, "00")))
        assertNull("a type with no parsers", factory.make(unitFrame(10, 7, 0x09, "07020512340001")))
        assertNull("a parser that throws gives null", factory.make(unitFrame(9, 7, 0x01, "0700")))
    }
}
