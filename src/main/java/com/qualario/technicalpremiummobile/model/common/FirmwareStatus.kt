/*
 * Named Byte values for firmware states: 0, 1, 2 and 4.
 */
package com.qualario.technicalpremiummobile.model.common

object FirmwareStatus {

     val OK: Byte = 0
     val PENDING: Byte = 1
     val ROLLBACK: Byte = 2
     val VALIDATED: Byte = 4

}
