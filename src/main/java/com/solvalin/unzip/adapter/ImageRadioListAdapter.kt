/*
 * Binds an image row: Glide loads the item's path into viewImage, center-cropped and then rounded
 * by 16 pixels, with ic_err as placeholder and error image. The row's check mark is hidden, so
 * this list shows images without any selection state.
 */
package com.solvalin.unzip.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemImageListBinding

class ImageRadioListAdapter : BaseBindingQuickAdapter<MediaInfo, ItemImageListBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        val image: ImageView = holder.itemView.findViewById(R.id.viewImage)
        // The check icon is hidden on every bind, so a recycled row never carries a selection mark
        // into this list.
        holder.itemView.findViewById<ImageView>(R.id.viewCheck).visibility = View.GONE
        Glide.with(context)
            .load(item!!.path)
            .error(R.mipmap.ic_err)
            .placeholder(R.mipmap.ic_err)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(16))
            )
            .into(image)
    }

}
