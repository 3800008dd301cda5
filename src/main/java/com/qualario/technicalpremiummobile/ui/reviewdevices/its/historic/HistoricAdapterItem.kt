/*
 * One list row: either a bare type with no record, which is how the header is built, or a
 * temperature record, which is always tagged Record.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic

import com.qualario.technicalpremiummobile.model.its.TemperatureRecord

class HistoricAdapterItem {

    val type: HistoricAdapterItemType
    val record: TemperatureRecord?

    constructor(type: HistoricAdapterItemType) {
        this.type = type
        record = null
    }

    constructor(record: TemperatureRecord) {
        this.type = HistoricAdapterItemType.Record
        this.record = record
    }

}
