package com.qualario.technicalpremiummobile.utils

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One navigation host per graph in the container, each keeping its own back stack; the bottom
 * navigation shows the host whose graph id is the selected menu item's id and hides the others.
 * The LiveData gives the controller of the graph shown.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val hosts = navGraphIds.mapIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        host.navController.graph.id to host
    }.toMap()

    fun show(itemId: Int): Boolean {
        val selected = hosts[itemId] ?: return false
        fragmentManager.beginTransaction().apply {
            hosts.values.forEach { if (it == selected) show(it) else hide(it) }
            setPrimaryNavigationFragment(selected)
        }.commitNow()
        selectedNavController.value = selected.navController
        return true
    }

    setOnItemSelectedListener { show(it.itemId) }
    if (!show(selectedItemId)) selectedItemId = hosts.keys.first()
    hosts[selectedItemId]?.navController?.handleDeepLink(intent)
    return selectedNavController
}
