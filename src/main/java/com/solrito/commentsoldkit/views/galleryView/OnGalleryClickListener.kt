/*
 * Callback a thumbnail strip uses to report which position was tapped.
 */
package com.solrito.commentsoldkit.views.galleryView

interface OnGalleryClickListener {
    fun onThumbnailClicked(position: Int)
}
