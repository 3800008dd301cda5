/*
 * Supplies a pager with three pages in a fixed order: state, historic, then incidences. The
 * fragments are created once, when the adapter is constructed.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricFragment
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesFragment
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.state.StateFragment

class MainViewPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

  private val fragments = ArrayList<Fragment>()

  init {
    fragments.clear()
    fragments.add(StateFragment())
    fragments.add(HistoricFragment())
    fragments.add(IncidencesFragment())
  }

  override fun getItem(position: Int): Fragment {
    // The position must be 0 to 2; any other value throws from the list.
    return fragments[position]
  }

  override fun getCount(): Int = fragments.size

  /**
   * This returns StateFragment, the first page, whichever page is showing.
   */
  fun getCurrentFragment(): Fragment = fragments.first()
}
