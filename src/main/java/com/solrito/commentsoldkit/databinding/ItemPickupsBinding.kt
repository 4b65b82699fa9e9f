/*
 * Wraps an already inflated pickup row, looking up its address text and details list once when
 * bind is called; nothing is inflated here.
 */
package com.solrito.commentsoldkit.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.R

class ItemPickupsBinding private constructor(view: View) {
    val tvPickupAddress: TextView = view.findViewById(R.id.tvPickupAddress)!!
    val rvPickupDetails: RecyclerView = view.findViewById(R.id.rvPickupDetails)!!

    companion object {
        fun bind(view: View) = ItemPickupsBinding(view)
    }
}
