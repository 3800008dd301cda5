/*
 * Inflates the notifications layout, gets a NotificationsViewModel scoped to this fragment and
 * shows its titleIcan value, prefixed with "iCAN ", in the title text view each time the value
 * changes. The observer is tied to the view lifecycle, so it stops when the view is destroyed.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R

class NotificationsFragment : Fragment() {

    private lateinit var viewModel: NotificationsViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_notifications, container, false)
        viewModel = ViewModelProvider(this).get(NotificationsViewModel::class.java)
        viewModel.titleIcan.observe(viewLifecycleOwner, {
            // requireView() succeeds here because LiveData only delivers to an active (started)
            // owner, which is after onCreateView has returned root.
            requireView().findViewById<TextView>(R.id.text_title).text = "iCAN $it"
        })
        return root
    }
}
