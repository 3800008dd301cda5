/*
 * Contract for the stored device license, key, language, token, email and permission. The two
 * update overloads differ only in whether email is passed. Permissions arrive as a
 * List<PermissionType>, but permission is exposed as an Int. needInputLicense and needCheckLicense
 * report whether a license must be entered or checked again.
 */
package com.qualario.technicalpremiummobile.preferences

import com.qualario.technicalpremiummobile.network.model.PermissionType
import java.util.Date

interface Preferences {
    var deviceLicense: String?
    var deviceDescription: String?
    var key: String?
    var lang: String?
    fun update(
        deviceLicense: String?,
        deviceDescription: String?,
        key: String?,
        expiration: String?,
        token: String?,
        permissions: List<PermissionType>?,
        email: String?
    )
    fun update(
        deviceLicense: String?,
        deviceDescription: String?,
        key: String?,
        expiration: String?,
        token: String?,
        permissions: List<PermissionType>?
    )
    fun needInputLicense(): Boolean
    fun needCheckLicense(): Boolean
    fun updateToken(token: String?)
    fun updateEmail(email: String?)

    var token: String?
    var email: String?
    var permission: Int;
    var licenseOkDate: Date?
}
