/*
 * Binds audio entries in a list: the name, duration, modification time and size. Two flags on each
 * MediaInfo drive the row. The play flag picks between a playing indicator in the accent colour
 * and a play button with normal text colours. The select flag picks the check icon. The
 * constructor's type string decides whether that check icon is shown at all.
 */
package com.solvalin.unzip.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ItemAudioBinding
import com.solvalin.unzip.tools.TimeUtils

/**
 * The type value "1" is the only one that shows the check icon; any other string hides it.
 */
class AudioAdapter(var mContext: Context, var type: String) :
    BaseBindingQuickAdapter<MediaInfo, ItemAudioBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MediaInfo?
    ) {
        val tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
        val tvDuration = holder.itemView.findViewById<TextView>(R.id.tvDuration)
        val tvTime = holder.itemView.findViewById<TextView>(R.id.tvTime)
        val tvSize = holder.itemView.findViewById<TextView>(R.id.tvSize)
        val avi = holder.itemView.findViewById<RelativeLayout>(R.id.avi)
        val imPlay = holder.itemView.findViewById<RelativeLayout>(R.id.im_play)
        val ivCheck = holder.itemView.findViewById<ImageView>(R.id.iv_check)
        tvName.text = item!!.displayName
        tvDuration.text = TimeUtils.formatTimeMin(item.duration)
        tvTime.text = TimeUtils.formatTimeYear(item.lastModified*1000)
        tvSize.text = Formatter.formatFileSize(mContext, item.size)
        // Every branch sets both views' visibility and all four text colours, so a recycled row is
        // fully reset and never keeps the playing look of an earlier item.
        if (item.play) {
            avi.visibility = View.VISIBLE
            imPlay.visibility = View.GONE
            tvName.setTextColor(
                mContext.resources.getColor(R.color.color_FF7F52)
            )
            tvDuration.setTextColor(
                mContext.resources.getColor(R.color.color_FF7F52)
            )
            tvTime.setTextColor(
                mContext.resources.getColor(R.color.color_FF7F52)
            )
            tvSize.setTextColor(
                mContext.resources.getColor(R.color.color_FF7F52)
            )
        } else {
            imPlay.visibility = View.VISIBLE
            avi.visibility = View.GONE
            tvName.setTextColor(
                mContext.resources.getColor(R.color.app_textNormal)
            )
            tvDuration.setTextColor(
                mContext.resources.getColor(R.color.app_textSecondary)
            )
            tvTime.setTextColor(
                mContext.resources.getColor(R.color.app_textSecondary)
            )
            tvSize.setTextColor(
                mContext.resources.getColor(R.color.app_textSecondary)
            )
        }
        // This only decides visibility; the icon below is still set from select even when hidden,
        // so it is correct if type changes and the list is rebound.
        if (type == "1") {
            ivCheck.visibility = View.VISIBLE
        } else {
            ivCheck.visibility = View.GONE
        }
        // The icon is set on every bind for the same reason as the colours above: recycled rows
        // must drop the previous item's check state.
        if (item.select) ivCheck.setImageDrawable(mContext.resources.getDrawable(R.mipmap.ic_check_02)) else ivCheck.setImageDrawable(
            mContext.resources.getDrawable(R.mipmap.ic_no_check_02)
        )
    }

}
