/*
 * Binds text format choices as chips. Each chip shows its format name. Selected chips get white
 * text on a filled circle background, and the rest get normal text on an outlined background.
 */
package com.solvalin.unzip.adapter

import android.util.Log
import android.widget.TextView

import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.TextFormat
import com.solvalin.unzip.databinding.ItemFormatBinding

class FormatAdapter : BaseBindingQuickAdapter<TextFormat, ItemFormatBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: TextFormat?
    ) {
        val viewFormatName = holder.itemView.findViewById<TextView>(R.id.viewFormatName)
        viewFormatName.text = item!!.formatName
        // Logs each item's selection state on every bind, so scrolling a long list writes one log
        // line per row shown.
        Log.i("=======", item.bSelect.toString())
        if (item.bSelect) {
            viewFormatName.setTextColor(
                context.getColor(R.color.white)
            )
            viewFormatName.background = context.getDrawable(R.drawable.bg_circle)
        } else {
            viewFormatName.setTextColor(
                context.getColor(R.color.app_textNormal)
            )
            viewFormatName.background = context.getDrawable(R.drawable.backgroup_blue_line)
        }
        // Only the selected chip is enabled, so its enabled state, and any styling tied to that
        // state, follows the selection.
        viewFormatName.isEnabled = item.bSelect
    }

}
