/*
 * Runs a repeating one-second tick that posts the result of addSeconds(1) on the current date into
 * the date LiveData. The first tick is scheduled on construction, and each run reposts itself.
 * While date holds null, a tick posts nothing, so some other code must set a first value.
 */
package com.qualario.technicalpremiummobile.utils

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.qualario.technicalpremiummobile.utils.extension.addSeconds
import java.util.Date

class ClockHandler : Runnable {

    var handler: Handler = Handler()
    val date : MutableLiveData<Date> = MutableLiveData()

    val enabled: Boolean = true

    init {
        handler.postDelayed(this, 1000)
    }

    override fun run() {
        date.value?.addSeconds(1)?.let { newDate ->
            date.postValue(newDate)
        }

        // enabled is a constant true, so the loop reposts itself on every run.
        if (enabled) {
            handler.postDelayed( this, 1000)
        }
    }
}
