/*
 * Inflates the bottom-sheet gallery layout and exposes its toolbar, image pager and thumbnail list
 * as typed fields. Each lookup runs once in the constructor, so a layout missing one of those IDs
 * fails at construction.
 */
package com.solrito.commentsoldkit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solrito.commentsoldkit.R

class BottomSheetPhotoGalleryBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)!!
    val productImageViewPager: ViewPager2 = root.findViewById(R.id.productImageViewPager)!!
    val productThumbnailRecyclerView: RecyclerView = root.findViewById(R.id.productThumbnailRecyclerView)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetPhotoGalleryBinding {
            val root = inflater.inflate(R.layout.bottom_sheet_photo_gallery, parent, false)
            // Inflating with false, then adding, lets the parent supply layout params without
            // attaching. A null parent skips the add.
            if (attachToParent) parent?.addView(root)
            return BottomSheetPhotoGalleryBinding(root)
        }
    }
}
