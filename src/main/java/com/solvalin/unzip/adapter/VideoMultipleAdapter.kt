/*
 * Shows a selectable video row: a bold name, a check icon driven by the item's select flag, and a
 * Glide thumbnail cropped and rounded by 16 pixels with videoerr as fallback. Selection state
 * lives on MediaInfo, so this adapter only reads it. Whatever toggles select must rebind the row
 * for the icon to change.
 */
package com.solvalin.unzip.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dylanc.viewbinding.getBinding
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemVideoBinding

class VideoMultipleAdapter : BaseBindingQuickAdapter<MediaInfo, ItemVideoBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        val binding = holder.itemView.getBinding<ItemVideoBinding>()
        binding.viewName.text = item!!.displayName
        binding.viewName.paint.isFakeBoldText = true
        binding.ivCheckVideo.visibility = View.VISIBLE
        // Both branches set an image, so a recycled holder never keeps the previous row's check
        // state.
        if (item.select) {
            binding.ivCheckVideo.setImageDrawable(context.getDrawable(R.mipmap.ic_check_02))
        } else {
            binding.ivCheckVideo.setImageDrawable(context.getDrawable(R.mipmap.ic_no_check_02))

        }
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
