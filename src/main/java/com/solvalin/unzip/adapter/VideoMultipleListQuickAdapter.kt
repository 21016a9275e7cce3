/*
 * Binds an ItemVideoMultipleBinding row with only the display name and a Glide thumbnail from the
 * item's path, cropped and then rounded by 10 pixels. No placeholder, error image or selection
 * mark is set here.
 */
package com.solvalin.unzip.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dylanc.viewbinding.getBinding
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemVideoMultipleBinding

class VideoMultipleListQuickAdapter :
    BaseBindingQuickAdapter<MediaInfo, ItemVideoMultipleBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        val binding = holder.itemView.getBinding<ItemVideoMultipleBinding>()
        // item!! throws for a null item.
        binding.viewName.text = item!!.displayName
        Glide.with(context)
            .load(item.path)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10)))
            .into(binding.viewImg)
    }

}
