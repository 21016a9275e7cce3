/*
 * Binds a grid or list of images. Glide loads each item's path into a centre-cropped view with
 * rounded corners. The same error icon is shown while loading and when loading fails. A check icon
 * shows whether the item is selected.
 */
package com.solvalin.unzip.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemImageListBinding

class ImageListAdapter : BaseBindingQuickAdapter<MediaInfo, ItemImageListBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {

        val viewImage = holder.itemView.findViewById<ImageView>(R.id.viewImage)
        val viewCheckImg = holder.itemView.findViewById<ImageView>(R.id.viewCheckImg)
        // The request manager is tied to the adapter's context, so Glide can stop or clear these
        // loads with that context's lifecycle.
        val mGlideRequestManager = Glide.with(context)

        // The item is force-unwrapped; with the error drawable also set as placeholder, a bad path
        // leaves the error icon in place instead of a blank cell.
        mGlideRequestManager.load(item!!.path)
            .error(R.mipmap.ic_err)
            .placeholder(R.mipmap.ic_err)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(16))
            )
            .into(viewImage)

        // The check drawable is set on every bind so a recycled cell drops the previous image's
        // selection mark.
        if (item.select) {
            viewCheckImg.setImageDrawable(context.getDrawable(R.mipmap.ic_check_02))
        } else {
            viewCheckImg.setImageDrawable(context.getDrawable(R.mipmap.ic_no_check_02))
        }

    }

}
