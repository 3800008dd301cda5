/*
 * Data Binding adapters that map custom layout attributes onto view properties. Most adapters take
 * a LiveData and observe it with the view's parent activity as the lifecycle owner, so the view
 * changes each time a new value arrives. They do nothing if no parent activity is found or the
 * LiveData is null. Null emitted values fall back to a fixed default. The other adapters apply a
 * plain value once, at bind time.
 */
package com.qualario.technicalpremiummobile.utils

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.extension.getParentActivity

@BindingAdapter("adapter")
fun setAdapter(view: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
    view?.adapter = adapter
}

/**
 * Each binding registers another observer on the same LiveData, tied to the activity's lifecycle
 * rather than the view's.
 */
@BindingAdapter(value = ["mutableEnabled"])
fun View.setMutableEnabled(enabled: LiveData<Boolean>?) {
    getParentActivity()?.let { parentActivity ->
        enabled?.observe(parentActivity) {
            isEnabled = it ?: false
        }
    }
}

@BindingAdapter("textId")
fun TextView.setTextId(textId: Int?) {
    // Both null and 0 mean no resource, and show R.string.empty instead of failing a lookup for ID
    // 0.
    if (textId == null || textId == 0) {
        setText(R.string.empty)
    } else {
        setText(textId)
    }
}

@BindingAdapter(value = ["mutableSrc"])
fun ImageView.setMutableSrc(resourceId: MutableLiveData<Int>?) {
    getParentActivity()?.let { parentActivity ->
        resourceId?.observe(parentActivity) {
            setImageResource(it ?: 0)
        }
    }
}

@BindingAdapter(value = ["mutableBitmap"])
fun ImageView.setMutableBitmap(resourceId: MutableLiveData<Bitmap>?) {
    getParentActivity()?.let { parentActivity ->
        resourceId?.observe(parentActivity) {
            setImageBitmap(it)
        }
    }
}

/**
 * The emitted Int is passed straight to setColorFilter as a colour value; null becomes 0.
 */
@BindingAdapter(value = ["mutableTint"])
fun ImageView.setMutableTint(text: MutableLiveData<Int>?) {
    getParentActivity()?.let { parentActivity ->
        text?.observe(parentActivity) {
            setColorFilter(it ?: 0)
        }
    }
}

@BindingAdapter("mutableTextColor")
fun TextView.setMutableTextColor(textColor: LiveData<Int>?) {
    getParentActivity()?.let { parentActivity ->
        textColor?.observe(parentActivity) {
            // The fallback is resolved from R.color.black against this view's context.
            setTextColor(it ?: ContextCompat.getColor(context, R.color.black))
        }
    }
}

@BindingAdapter("mutableBackgroundResource")
fun View.setMutableBackgroundResource(resource: LiveData<Int>?) {
    getParentActivity()?.let { parentActivity ->
        resource?.observe(parentActivity) {
            setBackgroundResource(it ?: 0)
        }
    }
}

/**
 * Sets the parent activity's title, not anything on this view; null becomes "".
 */
@BindingAdapter("mutableTitle")
fun View.setMutableTitle(text: MutableLiveData<String>?) {
    getParentActivity()?.let { parentActivity ->
        text?.observe(parentActivity) {
            parentActivity.title = it ?: ""
        }
    }
}

@BindingAdapter(value = ["mutableProgress"])
fun ProgressBar.setMutableProgress(progress: MutableLiveData<Int>?) {
    getParentActivity()?.let { parentActivity ->
        progress?.observe(parentActivity) {
            // Reads the current value from the LiveData rather than the emitted one
            this.progress = progress.value ?: 0
        }
    }
}

@BindingAdapter(value = ["mutableAlpha"])
fun View.setMutableAlpha(alpha: MutableLiveData<Float>?) {
    getParentActivity()?.let { parentActivity ->
        alpha?.observe(parentActivity) { this.alpha = it ?: 1f }
    }
}

@BindingAdapter("onItemSelected")
fun setAdapter(view: Spinner, listener: AdapterView.OnItemSelectedListener) {
    view.onItemSelectedListener = listener
}

@BindingAdapter("animatedVisibility")
fun View.setAnimatedVisibility(visibility: Int) {
    // The transition must begin before visibility changes so that this change is animated; the
    // cast fails if the root view is not a ViewGroup.
    TransitionManager.beginDelayedTransition(rootView as ViewGroup)
    this.visibility = visibility
}

/**
 * Reads the value once, at bind time, with no observer, so later changes have no effect until the
 * binding runs again.
 */
@BindingAdapter("layout_height")
fun View.setLayoutHeight(height: MutableLiveData<Int>?) {
    height?.let {
        val layoutParams = this.layoutParams
        // A null value gives a height of 0 pixels.
        layoutParams.height = height.value ?: 0
        // Reassigning layoutParams is what makes the view apply the new height.
        this.layoutParams = layoutParams
    }
}

@BindingAdapter("showError")
fun EditText.showError(errorMessage: String?) {
    error = errorMessage
}

@BindingAdapter("safeTextColor")
fun TextView.setSafeTextColor(textColorId: Int?) {
    // Null or 0 means no colour resource and falls back to R.color.transparent. Any other value
    // must be a colour resource ID, not a raw colour.
    if (textColorId == 0 || textColorId == null) {
        setTextColor(ContextCompat.getColor(context, R.color.transparent))
    } else {
        setTextColor(ContextCompat.getColor(context, textColorId))
    }
}

@BindingAdapter("backgroundColor")
fun View.setBackgroundColor(colorResId: Int) {
    // The Int is treated as a resource ID and passed to setBackgroundResource.
    setBackgroundResource(colorResId)
}

@BindingAdapter("imageResource")
fun ImageView.setImageResource(resourceId: Int) {
    // Kotlin prefers a member function over an extension with the same signature, so this calls
    // ImageView's own setImageResource, not this adapter.
    this.setImageResource(resourceId)
}

@BindingAdapter("imagePath")
fun ImageView.setImagePath(path: String?) {
    if (path == null) return
    // this@setImagePath refers to the ImageView, while plain this inside run is the parsed Uri.
    Uri.parse(path)?.run {
        this@setImagePath.setImageURI(this)
        this@setImagePath.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}

@BindingAdapter(value = ["mutableSelected"])
fun View.setMutableSelected(selected: LiveData<Boolean>?) {
    getParentActivity()?.let { parentActivity ->
        selected?.observe(parentActivity) {
            isSelected = it ?: false
        }
    }
}
