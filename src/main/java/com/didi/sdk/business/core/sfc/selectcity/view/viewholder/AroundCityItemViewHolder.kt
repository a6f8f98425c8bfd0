/*
 * Binds each Address to a grid cell that shows its name. Tapping the cell sends that Address back
 * to the hosting activity in the "result_city_data" extra with RESULT_OK, then finishes the
 * activity.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityItemViewBinding

import me.drakeet.multitype.ItemViewBinder

class AroundCityItemViewHolder : ItemViewBinder<Address, AroundCityItemViewHolder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: HhSfcLayoutAroundCityItemViewBinding = HhSfcLayoutAroundCityItemViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Address) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: HhSfcLayoutAroundCityItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Address) {
            binding.name.text = data.name
            // A new listener is set on every bind, so a recycled cell always returns the Address
            // it is showing now and not one it held earlier.
            binding.root.setOnClickListener {
                // Hand the chosen city back to the calling activity and close it
                val activity = binding.root.context as? Activity
                activity?.let {
                    val intent = Intent()
                    // Callers must read the result under this exact key.
                    intent.putExtra("result_city_data", data)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
