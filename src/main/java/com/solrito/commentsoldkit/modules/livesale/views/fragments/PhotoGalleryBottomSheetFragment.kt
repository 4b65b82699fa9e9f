/*
 * Shows a product's photos in a bottom sheet near full screen height: a ViewPager2 of large images
 * above a horizontal thumbnail strip that follows it. The product is read from
 * CSTransitionHolderSingleton and the starting index from the "clickedMediaPosition" argument, so
 * both must be set before the sheet is shown. A thumbnail click reaches onThumbnailClicked through
 * OnGalleryClickListener and moves the pager. A swipe fires the page callback instead. Both paths
 * end in scrollThumbnailRecyclerview, which scrolls the strip to the chosen index.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager2.widget.ViewPager2
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.databinding.BottomSheetPhotoGalleryBinding
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton
import com.solrito.commentsoldkit.views.galleryView.CSGalleryViewImageAdapter
import com.solrito.commentsoldkit.views.galleryView.CSGalleryViewThumbnailAdapter
import com.solrito.commentsoldkit.views.galleryView.OnGalleryClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhotoGalleryBottomSheetFragment : BottomSheetDialogFragment(), OnGalleryClickListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment's own dialog being a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        if (this.isAdded && activity != null) {
            dialog.window?.run {

                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                setDimAmount(0F)
                setWindowAnimations(R.style.DialogAnimation)
            }

            // The sheet container only exists once the dialog is shown, which is why its height is
            // set here. If the container is not found, the listener returns and nothing is
            // changed.
            dialog.setOnShowListener {
                if (isAdded) {
                    val bottomSheet =
                        dialog.findViewById<FrameLayout>(
                            com.google.android.material.R.id.design_bottom_sheet
                        ) ?: return@setOnShowListener
                    childFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // Takes 90% of the physical screen height, e.g. 2000 px gives 1800 px. That
                    // value is set as both peek height and layout height, so the sheet opens at
                    // this height and does not stop at a partial peek.
                    val desiredHeight =
                        (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                    val behaviour = BottomSheetBehavior.from(bottomSheet)
                    behaviour.peekHeight = desiredHeight
                    bottomSheet.layoutParams.height = desiredHeight
                }
            }
        }
        return dialog
    }

    /**
     * Assigned in onCreateView. onThumbnailClicked and scrollThumbnailRecyclerview throw if called
     * before that.
     */
    private lateinit var binding: BottomSheetPhotoGalleryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPhotoGalleryBinding.inflate(inflater, container, false)

        // Both activity casts throw ClassCastException unless the host is an AppCompatActivity.
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        val product = CSTransitionHolderSingleton.getInstance().product

        // With no product, only the toolbar is set up and the pager and strip stay empty.
        if (product != null) {
            (activity as AppCompatActivity).supportActionBar?.title = product.productName
            val productImageList = product.photos.map { it.mediaURL }

            val galleryViewImageAdapter = CSGalleryViewImageAdapter(productImageList)
            val galleryViewThumbnailAdapter = CSGalleryViewThumbnailAdapter(this)
            galleryViewThumbnailAdapter.addThumbnailList(productImageList)
            binding.productImageViewPager.adapter = galleryViewImageAdapter
            // requireArguments throws if the fragment was given no arguments. A missing key falls
            // back to index 0.
            binding.productImageViewPager.currentItem = requireArguments().getInt("clickedMediaPosition", 0)
            binding.productThumbnailRecyclerView.adapter = galleryViewThumbnailAdapter

            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(binding.productThumbnailRecyclerView)

            // Called directly so the strip also scrolls to the starting photo, not only the pager.
            this.onThumbnailClicked(requireArguments().getInt("clickedMediaPosition", 0))

            // Registered after the initial positioning. Later thumbnail clicks set currentItem,
            // which also fires this callback, so the strip is scrolled twice to the same index.
            binding.productImageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    scrollThumbnailRecyclerview(position)
                    super.onPageSelected(position)
                }
            })
        }

        return binding.root
    }

    override fun onThumbnailClicked(position: Int) {
        binding.productImageViewPager.currentItem = position
        scrollThumbnailRecyclerview(position)
    }

    private fun scrollThumbnailRecyclerview(position: Int) {
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        // This is the offset from the strip's left edge for the target item. For example, a 1080
        // px wide screen gives (1080 - 100) / 2 = 490 px. The layout manager cast below requires
        // the strip to use a LinearLayoutManager.
        val toCenter = (displayWidth - 100) / 2
        (binding.productThumbnailRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, toCenter)
    }
}
