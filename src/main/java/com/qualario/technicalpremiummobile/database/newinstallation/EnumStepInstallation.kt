/*
 * Installation checks, each tied to one bit of a step mask. dataBit is the mask and positionBit is
 * its index, with dataBit equal to 1 shl positionBit; for example CHECK_FOTO is 0x0400 = 1 shl 10.
 * Bit 8 (0x0100) has no entry.
 */
package com.qualario.technicalpremiummobile.database.newinstallation

enum class EnumStepInstallation(val dataBit: Int, val positionBit: Int) {

    /**
     * NEW and FINISH both use mask 0 and position -1, so they set no bit and can be told apart
     * only by the constant itself.
     */
    NEW(0x0000, -1),

    CHECK_SENSOR_PUERTA(0x0001, 0),

    CHECK_SENSOR_EQUIPO_FRIO(0x0002, 1),

    CHECK_TPMS(0x0004, 2),

    CHECK_CANBUS(0x0008, 3),

    CHECK_TACOGRAFO(0x0010, 4),

    CHECK_PROBES(0x0020, 5),

    CHECK_TOMAFUERFA(0x0040, 6),

    CHECK_GPS_MODEM(0x0080, 7),

    CHECK_MATRICULA_DEFINITIVA(0x0200, 9),

    CHECK_FOTO(0x0400, 10),

    CHECK_BIDIRECCIONAL(0x0800, 11),

    CHECK_CARRIER_DIRECTO(0x1000, 12),

    CHECK_TERMOKING(0x2000, 13),

    CHECK_TPMS_CABLEADO(0x4000, 14),

    CHECK_TPMS_INALAMBRICO(0x8000, 15),

    CHECK_CARRIER_GATEWAY(0x10000, 16),

    CHECK_ICOLD(0x20000, 17),

    CHECK_VODAFONE(0x40000, 18),

    CHECK_UREADER(0x80000, 19),

    CHECK_CONTACT(0x100000, 20),

    CHECK_EBS(0x200000, 21),

    CHECK_DATACOLD(0x400000, 22),

    CHECK_EUROSCAN(0x800000, 23),

    CHECK_TOUCHPRINT(0x1000000, 24),

    CHECK_TRASCAN(0x2000000, 25),

    FINISH(0x0000, -1),
}
