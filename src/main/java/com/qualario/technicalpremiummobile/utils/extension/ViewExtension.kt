/*
 * Helpers for screens: they format values with a "-" placeholder, select spinner items, find a
 * view's host activity, open a PDF output in Downloads, and start or finish activities with fixed
 * transition animations. Each navigation helper first calls the platform start or finish method
 * and then overridePendingTransition, so the animation applies to that transition. The plain
 * functions at the end forward to the extensions so callers can pass the receiver as an argument.
 */
package com.qualario.technicalpremiummobile.utils.extension

import android.app.Activity
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.HomeSelectDevicesActivity
import java.io.File
import java.io.OutputStream

fun Spinner.setSpinnerValue(aux: Int){
    this.setSelection(aux)
}

/** If value <= 0 then "-" else value.toString + extra
 * @param value
 * @param extra You want add extra characters like ª
 * @return Checked value
 */
fun checkValue(value:Int, extra:String):String{
    // Zero and negatives both give "-", while checkValue(5, "ª") gives "5ª".
    return if (value <= 0) "-" else "${value}${extra}"
}

/** If value is "null", null or empty then "-" else value+extra
 * @param value
 * @param extra - You want add extra characters like ª
 * @return Checked value
 */
fun checkValue(value:String?, extra:String):String{
    // The literal text "null" counts as missing too, so checkValue("null", "ª") gives "-".
    return if (value == "null" || value.isNullOrEmpty()) "-" else "${value}${extra}"
}

/** If value == -1.0 then "-" else value+extra
 * @param value
 * @param extra - You want add extra characters like ª
 * @return Checked value
 */
fun checkValue(value:Double, extra:String):String{
    // Only exactly -1.0 is the placeholder, so -2.0 with extra "%" prints "-2.0%".
    return if (value == -1.0) "-" else "${value}${extra}"
}

/** Set value on Spinner like the text **/
fun Spinner.setSpinnerValue(aux: String){
    // Every item is checked with no break, so the last item containing aux wins: with items "10"
    // and "100" and aux "10", index 1 is selected. With no match the selection is unchanged.
    for (i in 0..(this.adapter.count - 1)){
        if ( this.adapter.getItem(i).toString()!!.contains(aux))
            this.setSelection(i)
    }
}

/**
 * A view's context may wrap the activity, so this walks down the baseContext chain and returns
 * null when no AppCompatActivity is found.
 */
fun View.getParentActivity(): AppCompatActivity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun EditText.placeCursorToEnd(){
    this.setSelection(this.text.length)
}

fun FragmentActivity.openPdfFile(fileName: String): Pair<Uri, OutputStream>? {
    // Before Android 10 the file goes directly into the public Downloads folder and is exposed
    // through FileProvider. From Android 10 on, a MediaStore Downloads row is inserted instead.
    // Either way the returned stream is left open for the caller.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        try {
            val file = File(
                @Suppress("DEPRECATION") // Android 10 requiere nuevos sistemas de archivos
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)

            // An existing file with the same name is removed so the new PDF replaces it.
            if (file.exists()) file.delete()

            val uri = FileProvider.getUriForFile(
                applicationContext,
                "${applicationContext.applicationContext.packageName}.my.package.name.provider",
                file
            )

            uri to file.outputStream()
        } catch (e: java.lang.Exception) {
            log("error ${e.message}")
            // A failure while creating the file, URI or stream yields null.
            null
        }
    } else {
        val resolver = contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
        }
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            val stream = resolver.openOutputStream(uri)
            if (stream != null) {
                return uri to stream
            }
        }
        // This is reached when insert or openOutputStream gives null.
        null
    }
}

fun Fragment.goToActivityForResult(intent: Intent, requestCode: Int){
    startActivityForResult(intent, requestCode)
    // The transition is applied to the hosting activity and is skipped when the fragment has none.
    activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing)
}

fun FragmentActivity.goBackResultCanceled(){
    // The result is set before finish so that it is delivered to the calling activity.
    setResult(AppCompatActivity.RESULT_CANCELED)
    finish()
    overridePendingTransition(R.anim.modal_in, R.anim.modal_out)
}

fun FragmentActivity.goBackResultOk(intent: Intent){
    setResult(AppCompatActivity.RESULT_OK, intent)
    finish()
    overridePendingTransition(R.anim.modal_in, R.anim.modal_out)
}

fun FragmentActivity.goToActivity(intent: Intent){
    startActivity(intent)
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
}

fun FragmentActivity.goBack(){
    finish()
    overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_right)
}

fun FragmentActivity.closeAllTo(){
    val intent = Intent(applicationContext, HomeSelectDevicesActivity::class.java)
    // If HomeSelectDevicesActivity is already in the task, the activities above it are closed
    // rather than stacking another copy on top.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
}

/**
 * This matches the FragmentActivity version for plain Activity receivers. Kotlin picks the more
 * specific FragmentActivity one when both apply.
 */
fun Activity.closeAllTo(){
    val intent = Intent(applicationContext, HomeSelectDevicesActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
}

fun FragmentActivity.log(text: String) {
}

// The screens also call these with the receiver as first argument.
@JvmName("goToActivityOf")
fun goToActivity(activity: FragmentActivity, intent: Intent) = activity.goToActivity(intent)

/**
 * Each forwarder needs its own JvmName because an extension compiles to a static method that takes
 * the receiver first, which would clash with this function's identical signature.
 */
@JvmName("goToActivityForResultOf")
fun goToActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int) = fragment.goToActivityForResult(intent, requestCode)

@JvmName("goBackOf")
fun goBack(activity: FragmentActivity) = activity.goBack()

@JvmName("closeAllToOf")
fun closeAllTo(activity: FragmentActivity) = activity.closeAllTo()

@JvmName("logOf")
fun log(activity: FragmentActivity, text: String) = activity.log(text)
