/*
 * Binding adapters that connect LiveData values to view properties, so a layout can bind an
 * attribute to a LiveData and have the view follow its changes. Almost every adapter looks up the
 * view's parent activity with getParentActivity and, only when both that activity and the LiveData
 * are non-null, observes the LiveData with the activity as lifecycle owner, applying each emitted
 * value to the view. Null values are mapped to a fixed fallback per adapter. The layout_height
 * adapter is the exception: it reads the current value once and does not observe.
 */
package com.qualario.technicalpremiummobile.utils

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.extension.getParentActivity

@BindingAdapter("mutableVisibility")
fun View.setMutableVisibility(visibility: LiveData<Int?>?) {
    val parentActivity = getParentActivity()
    // When the view has no parent activity, or the attribute is bound to null, the adapter returns
    // without observing, so the view keeps whatever state it had.
    if (parentActivity != null && visibility != null) {
        // A null value makes the view VISIBLE; any non-null Int is assigned to visibility
        // unchanged.
        visibility.observe(parentActivity) { show ->
            this.visibility = show ?: View.VISIBLE
        }
    }
}

@BindingAdapter("mutableVisibilityString")
fun View.setMutableVisibilityString(visibility: LiveData<String?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && visibility != null) {
        // Only the empty string hides the view (GONE); null is not equal to "", so a null value
        // makes the view VISIBLE.
        visibility.observe(parentActivity) { show ->
            this.visibility =  if (show != "") View.VISIBLE else View.GONE
        }
    }
}

@BindingAdapter("mutableVisible")
fun View.setMutableVisible(visible: LiveData<Boolean?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && visible != null) {
        // Both false and null give INVISIBLE, which keeps the view's layout space, unlike
        // mutableVisibleG below.
        visible.observe(parentActivity) { show ->
            this.visibility = if (show == true) View.VISIBLE else View.INVISIBLE
        }
    }
}

@BindingAdapter("mutableVisibleG")
fun View.setMutableVisibleG(visible: LiveData<Boolean?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && visible != null) {
        // Same rule as mutableVisible, but a hidden view is GONE and takes no layout space.
        visible.observe(parentActivity) { show ->
            this.visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }
}

@BindingAdapter("mutableText")
fun TextView.setMutableText(text: LiveData<String?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && text != null) {
        // A null string is shown as empty text, clearing the previous text.
        text.observe(parentActivity) { value ->
            setText(value ?: "")
        }
    }
}

@BindingAdapter("mutableTextResId")
fun TextView.mutableTextResId(textResId: LiveData<Int>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && textResId != null) {
        // Each value is a string resource id passed to setText(Int), so it must name an existing
        // string resource.
        textResId.observe(parentActivity) { text ->
            setText(text)
        }
    }
}

@BindingAdapter("mutableBackgroundHour")
fun TextView.setMutableBackgroundHour(isHour: LiveData<Boolean?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && isHour != null) {
        // Only true selects the hour background; false and null both use the plain background, and
        // both drawables are loaded through the activity.
        isHour.observe(parentActivity) { value ->
            if (value == true)
                background = parentActivity.getDrawable(R.drawable.item_device_date_background_hour)
            else
                background = parentActivity.getDrawable(R.drawable.item_device_date_background)
        }
    }
}


@BindingAdapter("mutableSrc")
fun ImageView.setMutableSrc(resourceId: LiveData<Int?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && resourceId != null) {
        // A null id falls back to resource id 0.
        resourceId.observe(parentActivity) { id ->
            setImageResource(id ?: 0)
        }
    }
}

@BindingAdapter("mutableBitmap")
fun ImageView.setMutableBitmap(resourceId: LiveData<Bitmap?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && resourceId != null) {
        // The bitmap, null included, is passed to setImageBitmap unchanged.
        resourceId.observe(parentActivity) { data ->
            setImageBitmap(data)
        }
    }
}


@BindingAdapter("mutableTint")
fun ImageView.setMutableTint(text: LiveData<Int?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && text != null) {
        // A null color falls back to the int 0 as the filter color.
        text.observe(parentActivity) { textColor ->
            setColorFilter(textColor ?: 0)
        }
    }
}

@BindingAdapter("mutableBackgroundColor")
fun View.setMutableBackgroundColor(text: LiveData<Int?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && text != null) {
        // A null color falls back to 0, which as an ARGB int is fully transparent.
        text.observe(parentActivity) { background ->
            setBackgroundColor(background ?: 0)
        }
    }
}

@BindingAdapter("mutableBackground")
fun View.setMutableBackground(res: LiveData<Int?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && res != null) {
        // A null value falls back to resource 0, which setBackgroundResource treats as removing
        // the background.
        res.observe(parentActivity) { background ->
            setBackgroundResource(background ?: 0)
        }
    }
}

@BindingAdapter("mutableTitle")
fun View.setMutableTitle(text: LiveData<String?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && text != null) {
        // Sets the activity's title, not anything on this view; the view only serves to find the
        // activity.
        text.observe(parentActivity) { title ->
            parentActivity.setTitle(title ?: "")
        }
    }
}

@BindingAdapter("mutableAlpha")
fun View.setMutableAlpha(alpha: LiveData<Float?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && alpha != null) {
        // A null alpha falls back to 1f, fully opaque.
        alpha.observe(parentActivity) { alpha ->
            setAlpha(alpha ?: 1f)
        }
    }
}

@BindingAdapter("layout_height")
fun View.setLayoutHeight(height: LiveData<Int>?) {
    // Reads height.value once, when the binding runs; later changes apply only if the binding runs
    // again, and a null value gives a height of 0.
    if (height != null) {
        val params = layoutParams
        params.height = height.value ?: 0
        // Assigning the params back is what makes the view lay out again with the new height.
        layoutParams = params
    }
}

@BindingAdapter("disableView")
fun View.setDisableView(disable: LiveData<Boolean?>?) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && disable != null) {
        // Inverted flag: true disables the view, while false and null leave it enabled.
        disable.observe(parentActivity) { disable ->
            isEnabled = disable != true
        }
    }
}
