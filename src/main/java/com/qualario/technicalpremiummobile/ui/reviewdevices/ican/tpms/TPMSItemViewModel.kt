/*
 * Turns one axle's tire records into the texts the item layout binds to: an axle label and four
 * pressure/temperature fields. Which fields get filled depends on how many records the axle has.
 * Element 1 of a record is a position code, element 3 the pressure and element 4 the temperature,
 * shown as "<pressure> bar", a blank line, then "<temperature> ºC".
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TPMSItemViewModel : ViewModel() {

    val presionIzq0 = MutableLiveData<String>()
    val presionIzq1 = MutableLiveData<String>()
    val presionDr1 = MutableLiveData<String>()
    val presionDr0 = MutableLiveData<String>()
    val eje = MutableLiveData<String>()

    fun bind(ejesData: HashMap<Int, ArrayList<String>>, position: Int) {

            // position is the adapter row, which equals the axle key. With more than four records
            // no branch below matches, so only this label changes.
            this.eje.value = "Eje $position"

            if (ejesData.size == 0) {
                this.presionIzq0.value = ""
                this.presionIzq1.value = ""
                this.presionDr1.value = ""
                this.presionDr0.value = ""
            }
            // The single record fills presionIzq1 for codes 0 and 16 and presionDr1 for codes 32
            // and 64. The other of these two fields gets the "(Sin datos)" placeholder. Its
            // pressure is read through key 0, the only key the adapter gives a lone record. An
            // unmatched code leaves every field as it was. Example: code "32", pressure "2.4",
            // temperature "21" gives presionDr1 "2.4 bar … 21 ºC".
            if(ejesData.size == 1){
                for (i in ejesData) {
                    if (i.value[1] == (0).toString()) {
                        this.presionIzq0.value = ""
                        this.presionIzq1.value = "${ejesData[0]?.get(3)} bar\n\n ${i.value[4]} ºC"
                        this.presionDr1.value = "(Sin\n\ndatos)"
                        this.presionDr0.value = ""
                    }
                    if (i.value[1] == (16).toString()) {
                        this.presionIzq0.value = ""
                        this.presionIzq1.value = "${ejesData[0]?.get(3)} bar\n\n ${i.value[4]} ºC"
                        this.presionDr1.value = "(Sin\n\ndatos)"
                        this.presionDr0.value = ""
                    }
                    if (i.value[1] == (32).toString()) {
                        this.presionIzq0.value = ""
                        this.presionIzq1.value = "(Sin\n\ndatos)"
                        this.presionDr1.value = "${ejesData[0]?.get(3)} bar\n\n ${i.value[4]} ºC"
                        this.presionDr0.value = ""
                    }
                    if (i.value[1] == (64).toString()) {
                        this.presionIzq0.value = ""
                        this.presionIzq1.value = "(Sin\n\ndatos)"
                        this.presionDr1.value = "${ejesData[0]?.get(3)} bar\n\n ${i.value[4]} ºC"
                        this.presionDr0.value = ""
                    }
                }
            }

            // Position codes are ignored here: tire 0 always goes to presionIzq1 and tire 1 to
            // presionDr1, in the order the adapter met them.
            if(ejesData.size == 2) {
                this.presionIzq0.value = ""
                this.presionIzq1.value = "${ejesData[0]?.get(3)} bar\n\n ${ejesData[0]?.get(4)} ºC"
                this.presionDr1.value = "${ejesData[1]?.get(3)} bar\n\n ${ejesData[1]?.get(4)} ºC"
                this.presionDr0.value = ""
            }

            // Each position code fills only its own field. The holder reuses this view model, so
            // all fields are cleared first and fields with no matching record stay empty.
            if(ejesData.size == 3 || ejesData.size == 4) {
                this.presionIzq0.value = ""
                this.presionIzq1.value = ""
                this.presionDr1.value = ""
                this.presionDr0.value = ""
                // Code 32 fills presionDr0 and code 64 fills presionDr1. If two records share a
                // code, the later one in map order overwrites the earlier.
                for (i in ejesData) {
                    if (i.value[1] == (0).toString()) {
                        this.presionIzq0.value = "${i.value[3]} bar\n\n ${i.value[4]} ºC"
                    }
                    if (i.value[1] == (16).toString()) {
                        this.presionIzq1.value = "${i.value[3]} bar\n\n ${i.value[4]} ºC"
                    }
                    if (i.value[1] == (32).toString()) {
                        this.presionDr0.value = "${i.value[3]} bar\n\n ${i.value[4]} ºC"
                    }
                    if (i.value[1] == (64).toString()) {
                        this.presionDr1.value = "${i.value[3]} bar\n\n ${i.value[4]} ºC"
                    }
                }
            }
        }
}
