/*
 * Row kinds for the historic list; int is the RecyclerView view type.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic

enum class HistoricAdapterItemType(var int: Int) {
    Header(0),
    Record(1)
}
