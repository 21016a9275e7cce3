/*
 * Fills a media row with the display name, a metadata line and a Glide thumbnail. The metadata
 * line is built from TimeUtils and Formatter, and a duration part is put in front only when
 * duration is 10 or more. The thumbnail is cropped, rounded by 16 pixels and falls back to
 * videoerr.
 */
package com.solvalin.unzip.adapter

import android.text.format.Formatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dylanc.viewbinding.getBinding
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemVideo02Binding
import com.solvalin.unzip.tools.TimeUtils

class ImageZipListAdapter : BaseBindingQuickAdapter<MediaInfo, ItemVideo02Binding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        val binding = holder.itemView.getBinding<ItemVideo02Binding>()
        binding.viewName.text = item!!.displayName
        // For example, duration 5 gives "<date> | <size>", and duration 65000 gives "<duration> |
        // <date> | <size>". In both branches lastModified is multiplied by 1000 before formatting.
        if (item.duration < 10) {
            binding.viewElse.text = TimeUtils.formatTimeYear(item.lastModified * 1000) + " | " +
                    Formatter.formatFileSize(context, item.size)
        } else {
            binding.viewElse.text = TimeUtils.formatTimeMin(item.duration) + " | " +
                    TimeUtils.formatTimeYear(item.lastModified * 1000) + " | " +
                    Formatter.formatFileSize(context, item.size)
        }

        // Fake bold is set again on every bind, so each recycled row keeps a bold name.
        binding.viewName.paint.isFakeBoldText = true
        Glide.with(context)
            .load(item.path)
            .error(R.mipmap.videoerr)
            .placeholder(R.mipmap.videoerr)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(16))
            )
            .into(binding.viewImg)
    }

}
