/*
 * Row kinds for IncidencesAdapter, with each int serving as a RecyclerView view type.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences

enum class IncidencesAdapterItemType(var int: Int) {
    Header(0),
    Record(1)
}
