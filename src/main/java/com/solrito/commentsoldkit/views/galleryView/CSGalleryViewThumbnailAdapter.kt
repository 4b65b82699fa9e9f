/*
 * Reuses the image adapter for a thumbnail strip of fixed 100-pixel squares. The strip starts
 * empty, grows through addThumbnailList and reports taps to the listener.
 */
package com.solrito.commentsoldkit.views.galleryView

import android.view.ViewGroup
import android.widget.ImageView

class CSGalleryViewThumbnailAdapter(private val listener: OnGalleryClickListener) : CSGalleryViewImageAdapter(emptyList()) {

    fun addThumbnailList(urls: List<String>) {
        // Appends rather than replaces, so adding the same URLs twice shows duplicates. The full
        // refresh then rebinds every row.
        this.urls.addAll(urls)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(100, 100)
    }).apply { itemView.setOnClickListener { listener.onThumbnailClicked(adapterPosition) } }
}
