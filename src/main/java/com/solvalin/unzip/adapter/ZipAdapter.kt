/*
 * Shows an archive row through findViewById lookups: a bold display name, a metadata line and the
 * fixed ic_files icon. The metadata line is built like ImageZipListAdapter's. A formatted duration
 * goes first only when duration is 10 or more, followed by the formatted lastModified (times 1000)
 * and the file size, all joined by " | ".
 */
package com.solvalin.unzip.adapter

import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemZipBinding
import com.solvalin.unzip.tools.TimeUtils

class ZipAdapter : BaseBindingQuickAdapter<MediaInfo, ItemZipBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        holder.itemView.findViewById<TextView>(R.id.viewName).text = item!!.displayName
        // For example, duration 0 gives "<date> | <size>", and duration 120 gives "<duration> |
        // <date> | <size>".
        if (item.duration < 10) {
            holder.itemView.findViewById<TextView>(R.id.viewElse).text =
                TimeUtils.formatTimeYear(item.lastModified * 1000) + " | " +
                        Formatter.formatFileSize(context, item.size)
        } else {
            holder.itemView.findViewById<TextView>(R.id.viewElse).text =
                TimeUtils.formatTimeMin(item.duration) + " | " +
                        TimeUtils.formatTimeYear(item.lastModified * 1000) + " | " +
                        Formatter.formatFileSize(context, item.size)
        }
        holder.itemView.findViewById<TextView>(R.id.viewName).paint.isFakeBoldText = true
        holder.itemView.findViewById<ImageView>(R.id.viewImg)
            .setImageDrawable(context.getDrawable(R.mipmap.ic_files))
    }

}
