/*
 * Describes one adapter row: the type-only constructor makes a row without a record, used for the
 * header, and the record constructor always marks the row as Record.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences

import com.qualario.technicalpremiummobile.model.its.IncidenceRecord

class IncidencesAdapterItem {
    val type: IncidencesAdapterItemType
    val record: IncidenceRecord?

    constructor (type: IncidencesAdapterItemType) {
        this.type = type
        this.record = null
    }

    constructor (record: IncidenceRecord) {
        this.type = IncidencesAdapterItemType.Record
        this.record = record
    }
}
