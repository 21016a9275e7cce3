/*
 * Fills a batch row with the display name, a metadata line and a thumbnail. Duration, modification
 * time (lastModified times 1000) and file size are formatted first. They are then joined with two
 * spaces in the order duration, size, time.
 */
package com.solvalin.unzip.adapter

import android.text.format.Formatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dylanc.viewbinding.getBinding
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemVideoBatchZipBinding
import com.solvalin.unzip.tools.TimeUtils

class VideoBatchZipAdapter : BaseBindingQuickAdapter<MediaInfo, ItemVideoBatchZipBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        val binding = holder.itemView.getBinding<ItemVideoBatchZipBinding>()
        val duration = TimeUtils.formatTimeMin(item!!.duration)
        val time = TimeUtils.formatDateTime(item.lastModified * 1000)
        val size = Formatter.formatFileSize(context, item.size)
        binding.viewName.text = item.displayName
        binding.viewElse.text = "$duration" + "  " + "$size" + "  " + "$time"
        // No placeholder or error image is set here, unlike the other thumbnail adapters, and the
        // corner radius is 10 rather than 16.
        Glide.with(context)
            .load(item.path)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(10))
            )
            .into(binding.viewImg)
    }

}
