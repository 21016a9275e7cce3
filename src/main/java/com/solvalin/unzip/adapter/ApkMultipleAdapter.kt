/*
 * Binds each APK entry in a selectable list: the name in bold, the modification time and size, a
 * fixed APK icon, and a checked or unchecked mark that follows the item's select flag.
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

class ApkMultipleAdapter :
    BaseBindingQuickAdapter<MediaInfo, ItemZipBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {

        // The item is force-unwrapped, so binding a null entry throws instead of leaving the row
        // blank.
        holder.itemView.findViewById<TextView>(R.id.viewName).text = item!!.displayName
        // lastModified is multiplied by 1000 before formatting, so a stored 1,000 reaches
        // TimeUtils.formatTimeYear as 1,000,000; the size is formatted as a readable file size.
        holder.itemView.findViewById<TextView>(R.id.viewElse).text =
            TimeUtils.formatTimeYear(item.lastModified*1000) + " | " + Formatter.formatFileSize(
                context,
                item.size
            )
        holder.itemView.findViewById<TextView>(R.id.viewName).paint.isFakeBoldText = true
        holder.itemView.findViewById<ImageView>(R.id.viewImg)
            .setImageDrawable(context.getDrawable(R.mipmap.store_apk))
        holder.itemView.findViewById<ImageView>(R.id.iv_check_zip).visibility = View.VISIBLE
        // Both branches set the drawable, so a recycled row never keeps the mark of the item it
        // showed before.
        if (item.select) holder.itemView.findViewById<ImageView>(R.id.iv_check_zip)
            .setImageDrawable(context.getDrawable(R.mipmap.ic_check_02)) else holder.itemView.findViewById<ImageView>(
            R.id.iv_check_zip
        ).setImageDrawable(context.getDrawable(R.mipmap.ic_no_check_02))
    }
}
