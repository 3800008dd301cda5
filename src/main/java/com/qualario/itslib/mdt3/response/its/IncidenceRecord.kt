/*
 * Holds one decoded incidence record: its date, its type byte and its fields as byte arrays.
 */
package com.qualario.itslib.mdt3.response.its

data class IncidenceRecord(val date: Int, val type: Byte, val data: Array<ByteArray> = emptyArray()) {

    /**
     * The generated data-class equality would compare the array by reference, so equals uses
     * contentDeepEquals to compare the nested bytes. hashCode uses contentDeepHashCode to stay
     * consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncidenceRecord) return false

        if (date != other.date) return false
        if (type != other.type) return false
        if (!data.contentDeepEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date
        result = 31 * result + type
        result = 31 * result + data.contentDeepHashCode()
        return result
    }

}
