/*
 * Carries one row's image path and whether its deletion is allowed.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.adapter

data class PhotoItemViewModel(val path: String, val allowDeletion: Boolean)
