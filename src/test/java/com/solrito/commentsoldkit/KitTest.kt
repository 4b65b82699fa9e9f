/*
 * Robolectric tests that render the pickups list and the photo gallery sheet inside a real
 * activity. The list test reads each row's address text and nested details count. The gallery test
 * passes a product through the shared singleton, opens the sheet and checks the pager, thumbnails
 * and title.
 */
package com.solrito.commentsoldkit

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solrito.commentsoldkit.entities.Address
import com.solrito.commentsoldkit.entities.PickupDetail
import com.solrito.commentsoldkit.entities.Photo
import com.solrito.commentsoldkit.entities.Product
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.historydetails.PickupsAdapter
import com.solrito.commentsoldkit.modules.livesale.views.fragments.PhotoGalleryBottomSheetFragment
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KitTest {
    /**
     * The Material theme is set before setup so inflated views resolve Material attributes.
     * NoActionBar lets a toolbar become the support action bar that the title check reads.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()

    private fun showList(pickups: List<PickupDetail>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = PickupsAdapter(pickups, activity, CSLogger())
        activity.setContentView(this)
        // Forcing a layout pass makes the RecyclerView create its rows synchronously, so
        // childCount is readable right away.
        layout(0, 0, 1000, 2000)
    }

    @Test
    fun pickupsListShowsEachAddressAndDetails() {
        val list = showList(listOf(
            PickupDetail(Address("12 MAIN st", null, "new YORK", null, "ny", "US"), listOf("Mon 9-5")),
            PickupDetail(Address("1 oak ave", "Suite 5", "Salem", "97301", "Or", "US"), listOf("Tue", "Wed")),
        ))
        // The expected text puts line1 and line2 on the first line, then city, postal code,
        // upper-cased region and country on the second, with words capitalised. Null parts leave
        // empty slots, which gives the trailing space after "12 Main St" and the double space
        // after "New York". Each paired number is that pickup's details size.
        listOf("12 Main St \nNew York  NY US" to 1, "1 Oak Ave Suite 5\nSalem 97301 OR US" to 2).forEachIndexed { i, (address, details) ->
            val row = list.getChildAt(i)
            assertEquals(address, row.findViewById<TextView>(R.id.tvPickupAddress)!!.text.toString())
            assertEquals(details, row.findViewById<RecyclerView>(R.id.rvPickupDetails)!!.childCount)
        }
        assertEquals(2, list.childCount)
        assertEquals(0, showList(emptyList()).childCount)
    }

    private fun showGallery(product: Product?): View {
        CSTransitionHolderSingleton.getInstance().product = product
        val fragment = PhotoGalleryBottomSheetFragment()
        fragment.arguments = Bundle().apply { putInt("clickedMediaPosition", 2) }
        fragment.show(activity.supportFragmentManager, null)
        // Draining the main looper runs the pending fragment transaction, so the view exists
        // before requireView.
        ShadowLooper.idleMainLooper()
        return fragment.requireView()
    }

    @Test
    fun galleryShowsProductPhotosAtClickedPosition() {
        val photos = (0..2).map {
            val file = File.createTempFile("photo", ".png")
            // Each photo is a real 8x8 PNG on disk, so Glide can decode its path into a drawable.
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Photo(file.path)
        }
        val view = showGallery(Product("Red Mug", photos))
        val pager = view.findViewById<ViewPager2>(R.id.productImageViewPager)!!
        val thumbnails = view.findViewById<RecyclerView>(R.id.productThumbnailRecyclerView)!!
        assertEquals("Red Mug", activity.supportActionBar!!.title)
        assertEquals(2, pager.currentItem)
        assertEquals(3, thumbnails.adapter!!.itemCount)

        thumbnails.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, pager.currentItem)
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView
        // Glide decodes off the main thread, so this polls up to 100 times at 50 ms, about five
        // seconds, idling the looper to deliver the result.
        for (i in 0 until 100) {
            if (page.drawable != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertNotNull(page.drawable)

        // With no product, the fragment is expected to leave the pager without an adapter.
        assertEquals(null, showGallery(null).findViewById<ViewPager2>(R.id.productImageViewPager)!!.adapter)
    }
}
