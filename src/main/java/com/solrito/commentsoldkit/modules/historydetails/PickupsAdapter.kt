/*
 * Shows one row per pickup location: each row displays an address built from the detail's address
 * fields and holds a nested list run by PickupDetailsAdapter for that same detail. The Context and
 * CSLogger passed in are handed unchanged to every nested adapter.
 */
package com.solrito.commentsoldkit.modules.historydetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.databinding.ItemPickupsBinding
import com.solrito.commentsoldkit.entities.PickupDetail
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.utils.capitalizeWords
import java.util.Locale

class PickupsAdapter(
    private val pickupDetails: List<PickupDetail>,
    private val context: Context,
    private val csLogger: CSLogger,
) : RecyclerView.Adapter<PickupsAdapter.PickupsViewHolder>() {

    inner class PickupsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemPickupsBinding.bind(itemView)

        fun bind(pickupDetail: PickupDetail) {
            val pickupAddress = pickupDetail.address
            var fullAddress = ""
            // Any null address part becomes an empty string, but the joining spaces stay, so
            // missing parts leave extra blank spaces rather than being skipped. Line one and line
            // two of the shown text are split by the newline.
            fullAddress+= (pickupAddress.line1?.capitalizeWords() ?: "") + " " + (pickupAddress.line2?.capitalizeWords() ?: "")  +"\n"
            // Region is uppercased with Locale.ROOT, so the result does not depend on the device
            // language.
            fullAddress+= (pickupAddress.city?.capitalizeWords() ?: "") + " " + (pickupAddress.postalCode ?: "")  + " " + (pickupAddress.region?.uppercase(Locale.ROOT) ?: "") +" " + (pickupAddress.countryCode ?: "")
            binding.tvPickupAddress.setText(fullAddress)
            // A fresh nested adapter is made on every bind, so a recycled row never keeps the
            // previous pickup's details.
            binding.rvPickupDetails.adapter = PickupDetailsAdapter(pickupDetail,context, csLogger)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pickups, parent, false)
        return PickupsViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Both branches give the list size, so an empty list yields 0 rows either way.
        return if (pickupDetails.isNotEmpty()) {
            pickupDetails.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: PickupsViewHolder, position: Int) {
        holder.bind(pickupDetails[position])
    }
}
