/*
 * Four digital inputs whose byte codes run from 0 to 3.
 */
package com.qualario.technicalpremiummobile.utils

enum class DigitalInput(val code: Byte){
    DigitalInput1(0),
    DigitalInput2(1),
    DigitalInput3(2),
    DigitalInput4(3)
}
