/*
 * Binds each MediaInfo row to an image thumbnail. The item's path goes to Glide, which loads it
 * into the row's viewImage, crops it to fill the view and then rounds its corners by 16 pixels.
 * ic_err is shown while loading and when the load fails.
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
import com.solvalin.unzip.databinding.ItemImageList02Binding

class ImageListFragmentAdapter : BaseBindingQuickAdapter<MediaInfo, ItemImageList02Binding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        // The image view is looked up by id rather than through the binding, and item!! below
        // throws if the adapter is handed a null item.
        val image: ImageView = holder.itemView.findViewById(R.id.viewImage)
        Glide.with(context)
            .load(item!!.path)
            .error(R.mipmap.ic_err)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(16))
            )
            .placeholder(R.mipmap.ic_err)
            .into(image)

    }

}
