/*
 * Shows a row with an image carousel of banners in the multitype list and opens a banner's target
 * when it is tapped. The binder inflates the layout binding and passes each item to the holder's
 * bind. bind copies the item's banners into the holder's own list and gives that list to the
 * carousel. The holder registers itself as the carousel's click listener, so each tap goes through
 * OnBannerClick to handleClick.
 */
package com.didi.sdk.business.core.sfc.home.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.api.UrlJumper
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutBannerBinding
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.youth.banner.listener.OnBannerListener
import me.drakeet.multitype.ItemViewBinder

class BannerBinder : ItemViewBinder<ListType.Banner, BannerBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhSfcLayoutBannerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListType.Banner) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: HhSfcLayoutBannerBinding) : RecyclerView.ViewHolder(binding.root), OnBannerListener<HhBannerView.BannerItemData> {

        private val bannerList = ArrayList<HhBannerView.BannerItemData>()

        override fun OnBannerClick(data: HhBannerView.BannerItemData?, position: Int) {
            handleClick(data, position)
        }

        fun bind(data: ListType.Banner) {
            // The lists are compared by their contents, so a rebind with an equal list leaves the
            // carousel untouched; a null banners never matches, so it resets the carousel to an
            // empty list.
            if(bannerList == data.banners) {
                return
            }
            bannerList.clear()
            bannerList.addAll(data.banners ?: emptyList())
            binding.banner.setData(bannerList)
            // The listener is set again on each rebind that changes the data.
            binding.banner.setOnBannerListener(this)
        }

        // Opens the banner target by its type, ignoring clicks that come too fast.
        fun handleClick(item: HhBannerView.BannerItemData?, position: Int) {
            if (!DoubleClickUtil.isFastDoubleClick()) {
                // Items that are not SFCActResponse.Banner give a null type, match no branch and
                // are ignored.
                val banner = item as? SFCActResponse.Banner
                when(banner?.type) {
                    "h5" -> {
                        // A missing url is passed on as an empty string.
                        RouterManager.getInstance().open(itemView.context, banner.url ?: "")
                    }
                    "applets" -> {
                        UrlJumper.getInstance().jump((item as SFCActResponse.Banner).url)
                    }
                }
            }
        }
    }
}
