/*
 * Feeds URL strings to pages that Glide fills with loaded images. The URLs are copied into a
 * protected mutable list so subclasses can append to it.
 */
package com.solrito.commentsoldkit.views.galleryView

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

open class CSGalleryViewImageAdapter(urls: List<String>) : RecyclerView.Adapter<CSGalleryViewImageAdapter.ImageViewHolder>() {

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    protected val urls = urls.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(ImageView(parent.context).apply {
        /**
         * ViewPager2 requires each page to fill it, so pages use MATCH_PARENT in both directions.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun getItemCount() = urls.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(holder.imageView).load(urls[position]).into(holder.imageView)
    }
}
