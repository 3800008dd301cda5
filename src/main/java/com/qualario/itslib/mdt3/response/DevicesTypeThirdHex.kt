/*
 * Holds an Int-coded device type list whose only entry, TYPE_CAUDALIMETRO, has code 0.
 */
package com.qualario.itslib.mdt3.response

enum class DevicesTypeThirdHex(val num: Int, val nameDevice: String) {
    TYPE_CAUDALIMETRO(0, "Caudalimetro")
}
