/*
 * Alias slots whose ordinal is the alias number: UNREGISTER is 0, ALIAS_1 to ALIAS_20 are 1 to 20,
 * and UNKNOWN is 21.
 */
package com.qualario.technicalpremiummobile.model.installation

enum class ProbeAliasType {
    UNREGISTER,
    ALIAS_1,
    ALIAS_2,
    ALIAS_3,
    ALIAS_4,
    ALIAS_5,
    ALIAS_6,
    ALIAS_7,
    ALIAS_8,
    ALIAS_9,
    ALIAS_10,
    ALIAS_11,
    ALIAS_12,
    ALIAS_13,
    ALIAS_14,
    ALIAS_15,
    ALIAS_16,
    ALIAS_17,
    ALIAS_18,
    ALIAS_19,
    ALIAS_20,
    UNKNOWN
}
