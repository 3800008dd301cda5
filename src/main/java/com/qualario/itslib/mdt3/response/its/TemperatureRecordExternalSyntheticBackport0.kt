/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.qualario.itslib.mdt3.response.its

class TemperatureRecordExternalSyntheticBackport0 {
}
