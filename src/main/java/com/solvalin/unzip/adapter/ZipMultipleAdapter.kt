/*
 * Shows a selectable archive row with a bold display name and a line of lastModified (times 1000)
 * and size joined by " | ", with no duration part. It also shows the fixed ic_files icon and a
 * check mark taken from the item's select flag. Each view is found by id on every bind instead of
 * through the binding.
 */
package com.solvalin.unzip.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemZipBinding
import com.solvalin.unzip.tools.TimeUtils

class ZipMultipleAdapter : BaseBindingQuickAdapter<MediaInfo, ItemZipBinding>() {
    override fun onBindViewHolder(
            holder: BaseBindingHolder,
            position: Int,
            item: MediaInfo?
    ) {
        holder.itemView.findViewById<TextView>(R.id.viewName).text = item!!.displayName
        holder.itemView.findViewById<TextView>(R.id.viewElse).text =
                TimeUtils.formatTimeYear(item.lastModified * 1000) + " | " +
                        Formatter.formatFileSize(context, item.size)
        holder.itemView.findViewById<TextView>(R.id.viewName).paint.isFakeBoldText = true
        holder.itemView.findViewById<ImageView>(R.id.viewImg)
                .setImageDrawable(context.getDrawable(R.mipmap.ic_files))
        // The check icon is made visible on each bind, and both branches below set an image, so a
        // recycled row shows only the current item's select state.
        holder.itemView.findViewById<ImageView>(R.id.iv_check_zip).visibility = View.VISIBLE
        if (item.select) {
            holder.itemView.findViewById<ImageView>(R.id.iv_check_zip)
                    .setImageDrawable(context.getDrawable(R.mipmap.ic_check_02))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_check_zip)
                    .setImageDrawable(context.getDrawable(R.mipmap.ic_no_check_02))
        }
    }
}
