package com.qualario.itslib

/**
 * A flowmeter found by a scan.
 */
class FlowMeterDevice
