/*
 * Binds a video row with its bold display name and a Glide thumbnail loaded from the item's path.
 * The thumbnail is center-cropped and rounded by 16 pixels, with videoerr as placeholder and error
 * image.
 */
package com.solvalin.unzip.adapter

import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dylanc.viewbinding.getBinding
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemVideoBinding

class VideoAdapter : BaseBindingQuickAdapter<MediaInfo, ItemVideoBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        val binding = holder.itemView.getBinding<ItemVideoBinding>()
        binding.viewName.text = item!!.displayName
        binding.viewName.paint.isFakeBoldText = true
        // Logs the path under the tag "===" on every bind, so scrolling writes one log line for
        // each row shown.
        Log.i("===", "" + item.path)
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
