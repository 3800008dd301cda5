/*
 * Vehicle types with a display label in nameMap and an activo flag. HORMIGONERA, AUTOCAR and BOMBA
 * are the three inactive ones.
 */
package com.qualario.technicalpremiummobile.utils

enum class DevicesFromCRM (val nameMap: String, val activo: Boolean) {
    VEH_TURISMO("Turismo", true),
    VEH_CAMION ("Camión", true),
    HORMIGONERA ("Hormigonera", false),
    VEH_FURGON ("Furgón", true),
    AUTOCAR ("Autocar", false),
    BOMBA ("Bomba", false),
    RIG_FRIGO ("Frigo", true),
    SEMI_REMOLQUE ("Remolque Frigorífico Pro", true),
    SEMI_LONA ("Lona", true),
    SEMI_DOLLY ("Dolly", true),
    VEH_GRUA ("Grúa", true),
    RIG_FURGON_NEVERAS ("Furgón con neveras portátiles", true)
}
