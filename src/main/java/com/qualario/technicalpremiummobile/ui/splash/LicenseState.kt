/*
 * Lists the license outcomes that drive the splash screen's navigation.
 */
package com.qualario.technicalpremiummobile.ui.splash

enum class LicenseState {
    NeedInput, NeedCheck, Ok, Invalid, NetworkProblem;
}
