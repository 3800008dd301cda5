/*
 * Decodes a device configuration reply of command 0x4B whose first two data bytes are a bit mask
 * saying which optional blocks follow. The constructor walks the data with one running index,
 * reading each present block in ascending bit order into a fresh DataConfig and skipping absent
 * ones, which keep their defaults. fromRaw checks the command and the mask's two bytes, then
 * builds the object and turns any read past the data's end into null.
 */
package com.qualario.itslib.mdt3.response.ican

import com.qualario.itslib.getInt3
import com.qualario.itslib.getShort2
import com.qualario.itslib.getString
import com.qualario.itslib.mdt3.Frame40
import com.qualario.itslib.mdt3.response.Frame40Response
import mdt3.response.ican.model.DataConfig

class DeviceDataConfigurationResponseIcan(frame40: Frame40) : Frame40Response(frame40) {

    /**
     * Each response gets its own DataConfig, so blocks missing from the mask keep the defaults.
     */
    var dataConfig=DataConfig()

    init {
        var index = 0

        // Bit mask telling which configuration blocks follow, in bit order
        val localConfig =  getShort2(frame40.data,index)
        index += 2


        // Each value is the mask ANDed with one bit and is nonzero when that block is present; for
        // example, mask 0x0009 selects the serial and main CAN blocks, so index moves 2 to 5 to 8.
        val VALUE_ICAN_CONFIG_SERIAL    = ICAN_DEVICE_PARAMETERS.SERIAL_NUMBER.code and localConfig.toInt()
        val VALUE_ICAN_CONFIG_BLUETOOTH = ICAN_DEVICE_PARAMETERS.BLUETOOTH_KEY.code and localConfig.toInt()
        val VALUE_ICAN_CONFIG_LOCALIZE  = ICAN_DEVICE_PARAMETERS.LOCALIZATION_DEVICE.code and localConfig.toInt()
        val VALUE_ICAN_CONFIG_CAN       = ICAN_DEVICE_PARAMETERS.PRINCIPAL_CAN.code and localConfig.toInt()
        val VALUE_ICAN_CONFIG_DATA      = ICAN_DEVICE_PARAMETERS.REPORT_DATA.code and localConfig.toInt()
        val VALUE_ICAN_CONFIG_FILTER    = ICAN_DEVICE_PARAMETERS.CONNECTION_FILTER.code and localConfig.toInt()
        val VALUE_ICAN_CONFIG_HEARTBEAT = ICAN_DEVICE_PARAMETERS.HEARTBEAT_CONNECTION.code and localConfig.toInt()
        val VALUE_ICAN_CONFIG_AUXCAN    = ICAN_DEVICE_PARAMETERS.CONFIG_CAN_AUX.code and localConfig.toInt()
        val VALUE_ICAN_RS232            = ICAN_DEVICE_PARAMETERS.CONFIG_RS232.code and localConfig.toInt()
        val VALUE_ICAN_RS485            = ICAN_DEVICE_PARAMETERS.CONFIG_RS485.code and localConfig.toInt()



        // Blocks must be read in this order, matching ascending bit values, since each block's
        // offset depends on the sizes of all present blocks before it.
        if (VALUE_ICAN_CONFIG_SERIAL != 0){
            dataConfig.numSerieD=getInt3(frame40.data, index)
            index += 3
        }
        if (VALUE_ICAN_CONFIG_BLUETOOTH != 0){
            // getString gives a length and bytes; index moves past the bytes only when they are
            // non-null, and one further byte is always skipped.
            val (result, bytes) = getString(frame40.data, index)
            if(bytes!=null){
                dataConfig.bluetoothKey=bytes
                index+=result
            }
            index += 1
        }
        if (VALUE_ICAN_CONFIG_LOCALIZE != 0){
            val (result, bytes) = getString(frame40.data, index)
            if(bytes!=null){
                dataConfig.locationIcan=bytes
                index+=result
            }
            index += 1
        }
        if (VALUE_ICAN_CONFIG_CAN != 0){
            // toInt sign-extends, so a byte 0x90 becomes -112 rather than 144.
            dataConfig.tpmsType=frame40.data[index++].toInt()
            dataConfig.ebsType=frame40.data[index++].toInt()
            dataConfig.maskSendTPMS=frame40.data[index++]
        }
        if (VALUE_ICAN_CONFIG_DATA != 0){
            dataConfig.reportData=frame40.data[index++]
        }
        if (VALUE_ICAN_CONFIG_FILTER != 0){
            // The fields keep the masked bit values, not 0 or 1: a byte 0x31 gives gateway 1,
            // tablet 0, gateway ads 0x10 and tablet ads 0x20.
            val value:Byte=frame40.data[index++]
            dataConfig.allowGatewayConnection   = (value.toInt()and 0x01)
            dataConfig.allowTabletConnection    = (value.toInt()and 0x02)
            dataConfig.adsBeforeConnectionGateway=(value.toInt()and 0x10)
            dataConfig.adsBeforeConnectionTablet=(value.toInt()and 0x20)

        }

        if (VALUE_ICAN_CONFIG_HEARTBEAT != 0){
            dataConfig.heartbeatConection   =frame40.data[index++]
        }

        if (VALUE_ICAN_CONFIG_AUXCAN != 0){
            dataConfig.auxCanTPMS=frame40.data[index++].toInt()
            dataConfig.auxCanEBS=frame40.data[index++].toInt()
            dataConfig.auxCanMaskTPMS=frame40.data[index++]
        }

        if (VALUE_ICAN_RS232 != 0){
            // Each serial-port block is six bytes: a three-byte rate from getInt3, then data bits,
            // parity and stop bits.
            dataConfig.rs232BitPorSegundo=getInt3(frame40.data,index)
            index+=3
            dataConfig.rs232Databit=frame40.data[index++]
            dataConfig.rs232Paridad=frame40.data[index++]
            dataConfig.rs232BitStop=frame40.data[index++]
        }

        if (VALUE_ICAN_RS485 != 0){
            dataConfig.rs485BitPorSegundo=getInt3(frame40.data,index)
            index+=3
            dataConfig.rs485Databit=frame40.data[index++]
            dataConfig.rs485Paridad=frame40.data[index++]
            dataConfig.rs485BitStop=frame40.data[index++]
        }
    }

    companion object{
        const val CMD:Byte = (0x4B and 0xFF).toByte()
        fun fromRaw(raw: ByteArray): DeviceDataConfigurationResponseIcan? {
            val frame = Frame40.fromRaw(raw) ?: return null
            if (frame.cmd != CMD) return null
            if (frame.data.size < 2) return null
            // Blocks announced by the bit mask must all be present in the frame
            return try {
                DeviceDataConfigurationResponseIcan(frame)
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }
    }

    /**
     * The codes are single bits from 0x0001 to 0x0200, so the ten flags fit the 16-bit mask and
     * each can be tested on its own.
     */
    enum class ICAN_DEVICE_PARAMETERS(val code: Int) {
        SERIAL_NUMBER           (0x0001),
        BLUETOOTH_KEY           (0x0002),
        LOCALIZATION_DEVICE     (0x0004),
        PRINCIPAL_CAN           (0x0008),
        REPORT_DATA             (0x0010),
        CONNECTION_FILTER       (0x0020),
        HEARTBEAT_CONNECTION    (0x0040),
        CONFIG_CAN_AUX          (0x0080),
        CONFIG_RS232            (0x0100),
        CONFIG_RS485            (0x0200),
    }

}
