/*
 * Shows a pickup's detail strings as a flat list, one plain TextView per string, built with the
 * stored context rather than the parent's.
 */
package com.solrito.commentsoldkit.modules.historydetails

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.entities.PickupDetail
import com.solrito.commentsoldkit.modules.events.CSLogger

class PickupDetailsAdapter(
    private val pickupDetail: PickupDetail,
    private val context: Context,
    private val csLogger: CSLogger,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(context)) {}

    /**
     * The row count equals the size of details, so an empty details list renders no rows.
     */
    override fun getItemCount() = pickupDetail.details.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = pickupDetail.details[position]
    }
}
