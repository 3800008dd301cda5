/*
 * Each PermissionType carries an Int positionBinary: CARRIER 1, AGSRESTRINGIDO 2.
 */
package com.qualario.technicalpremiummobile.network.model

enum class PermissionType(val positionBinary: Int) {
    CARRIER(positionBinary = 1),

    AGSRESTRINGIDO(positionBinary = 2);
}
