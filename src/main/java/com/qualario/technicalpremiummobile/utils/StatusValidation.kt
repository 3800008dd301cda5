/*
 * Pairs each validation state with a drawable resource id and the Spanish text shown to the user.
 * NEED_CHECK, SONDAS_BAD and both plate states share one yellow warning icon, so only their text
 * tells them apart.
 */
package com.qualario.technicalpremiummobile.utils

import com.qualario.technicalpremiummobile.R

enum class StatusValidation(val iconId: Int, val textToUser: String) {
    PENDING(R.drawable.warning_circle, "Estado: Pendiente de validar "),
    OK(R.drawable.check_circle_outline, "Estado: OK"),
    ERROR(R.drawable.error_circle, "Estado: ERROR Comprueba la temperatura de las sondas "),
    NEED_CHECK(R.drawable.ic_warning_yellow, "Es necesario comprobar las conexiones"),
    SONDAS_BAD(R.drawable.ic_warning_yellow, ""),
    CHANGING_PLATE(
        R.drawable.ic_warning_yellow,
        "Estableciendo nueva matricula en el dispositivo"
    ),
    CHANGED_PLATE(R.drawable.ic_warning_yellow, "Matricula cambiada, Validando instalación...")
}
