/*
 * Shows an archive row with a bold display name and a line holding the formatted lastModified
 * (multiplied by 1000) and a readable size, separated by three spaces. It always uses the fixed
 * ic_files icon, and nothing is loaded from the item's path.
 */
package com.solvalin.unzip.adapter

import android.text.format.Formatter
import com.dylanc.viewbinding.getBinding
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemZipBinding
import com.solvalin.unzip.tools.TimeUtils

class UnZipAdapter : BaseBindingQuickAdapter<MediaInfo, ItemZipBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        val binding = holder.itemView.getBinding<ItemZipBinding>()
        // item!! throws a NullPointerException for a null item before any view is changed.
        binding.viewName.text = item!!.displayName
        binding.viewElse.text = TimeUtils.formatTimeYear(item.lastModified * 1000) +
                "   " + Formatter.formatFileSize(context, item.size)

        binding.viewName.paint.isFakeBoldText = true
        binding.viewImg.setImageDrawable(context.getDrawable(R.mipmap.ic_files))
    }

}
