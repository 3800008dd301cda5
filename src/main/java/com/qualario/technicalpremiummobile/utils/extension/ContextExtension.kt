/*
 * Android context helpers: read the device's ANDROID_ID from secure settings, convert sp and
 * density units to whole pixels using display metrics, and launch an activity from a fragment with
 * a slide animation. Plain-function twins take the context as first argument, and JvmName keeps
 * their JVM names apart from the extensions'.
 */
package com.qualario.technicalpremiummobile.utils.extension

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.fragment.app.Fragment
import com.qualario.technicalpremiummobile.R

fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

/**
 * Transforma valor em SP [Scale-independent Pixel] para pixels.
 */
fun Context.spToPx(sp: Int): Int = TypedValue
    .applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), this.resources.displayMetrics)
    .toInt()

/**
 * Abre nova tela desta [Fragment].
 */
fun Fragment.goToActivity(intent: Intent) {
    startActivity(intent)
    // Runs after startActivity so the slide pair applies to that launch; when there is no host
    // activity the animation step is skipped.
    activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
}

/**
 * Scales by densityDpi/160 and rounds: at 480 dpi, 10 becomes 30.
 */
fun Context.dpiToPx(dpi: Int): Int =
    Math.round(dpi * (this.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))

val Context.androidId: String
    @JvmName("androidIdOf") get() = getAndroidId()

// The screens also call these with the receiver as first argument.
@JvmName("getAndroidIdOf")
fun getAndroidId(context: Context): String = context.getAndroidId()

@JvmName("spToPxOf")
fun spToPx(context: Context, sp: Int): Int = context.spToPx(sp)

@JvmName("dpiToPxOf")
fun dpiToPx(context: Context, dpi: Int): Int = context.dpiToPx(dpi)
