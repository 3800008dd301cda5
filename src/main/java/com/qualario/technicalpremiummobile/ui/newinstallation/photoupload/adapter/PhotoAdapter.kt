/*
 * Shows a list of image paths in a RecyclerView and reports taps through LiveData. Callers fill
 * the list with setPhotos, addPhoto or deletePhoto, and each of these redraws every row.
 * onBindViewHolder wires each row's image and delete views to post that row's path as an Event. It
 * then hands the path and the allowPhotoDeletion flag to the holder's binding model.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ItemPhotoUploadBinding
import com.qualario.technicalpremiummobile.utils.Event

class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    val imagesPaths = mutableListOf<String>()
    val selectedDocument = MutableLiveData<Event<String>>()
    val onDeleteImageClicked = MutableLiveData<Event<String>>()
    /**
     * Setting this rebinds every row so each item model gets the new flag.
     */
    var allowPhotoDeletion = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder = PhotoViewHolder(
        DataBindingUtil.inflate<ItemPhotoUploadBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_photo_upload,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holderPhoto: PhotoViewHolder, position: Int) {
        // getOrNull leaves the row unbound, rather than throwing, when position is past the end of
        // the list.
        imagesPaths.getOrNull(position)?.let { imagePath ->
            holderPhoto.itemView.findViewById<ImageView>(R.id.image).setOnClickListener {
                selectedDocument.value = Event(imagePath)
            }

            holderPhoto.itemView.findViewById<ImageView>(R.id.delete).setOnClickListener {
                onDeleteImageClicked.value = Event(imagePath)
            }

            holderPhoto.bindBitmap(imagePath, allowPhotoDeletion)
        }
    }

    override fun getItemCount(): Int = imagesPaths.size

    fun setPhotos(imagesPaths: MutableList<String>) {
        this.imagesPaths.clear()
        this.imagesPaths.addAll(imagesPaths)
        notifyDataSetChanged()
    }

    fun addPhoto(imagePath: String) {
        imagesPaths.add(imagePath)
        notifyDataSetChanged()
    }

    fun deletePhoto(imagePath: String) {
        // Only the first equal path is removed; any duplicates stay in the list.
        imagesPaths.remove(imagePath)
        notifyDataSetChanged()
    }

    class PhotoViewHolder(val binding: ItemPhotoUploadBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindBitmap(path: String, allowDeletion: Boolean) {
            binding.viewModel = PhotoItemViewModel(path, allowDeletion)
            // Applies the new model at once rather than on the next frame, so a recycled view
            // drops its old row's content.
            binding.executePendingBindings()
        }
    }
}
