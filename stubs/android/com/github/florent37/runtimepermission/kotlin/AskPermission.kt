// Stand-in for florent37 RuntimePermission (Kotlin API), not served by any registry here: only the members this app calls.
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

private val nextKey = AtomicInteger()

/**
 * Asks Android for the permissions declared in the app's manifest that are not granted yet, then
 * runs [accepted] if all of them are granted, or the [PermissionRequest.onDeclined] block if not.
 * The request runs on the main thread after this returns, so onDeclined can be chained; it may be
 * called from any thread.
 */
fun ComponentActivity.askPermission(accepted: () -> Unit): PermissionRequest {
    val request = PermissionRequest(this, accepted)
    Handler(Looper.getMainLooper()).post { request.ask() }
    return request
}

class PermissionRequest internal constructor(
    private val activity: ComponentActivity,
    private val accepted: () -> Unit
) {
    private var declined: () -> Unit = {}

    fun onDeclined(block: () -> Unit): PermissionRequest {
        declined = block
        return this
    }

    internal fun ask() {
        val declared = activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty()
        val missing = declared.filter {
            activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            accepted()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "askPermission#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (missing.all { result[it] == true }) accepted() else declined()
        }
        launcher.launch(missing.toTypedArray())
    }
}
