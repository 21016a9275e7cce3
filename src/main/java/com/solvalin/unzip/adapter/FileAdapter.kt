/*
 * Binds a file list where each MultipleItem wraps its file data. The row shows the name, the time
 * plus formatted size, and a folder or file icon chosen by item type. A check icon reflects the
 * data's isCheck flag. The constructor's type string decides whether that check icon is visible.
 */
package com.solvalin.unzip.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.MultipleItem
import com.solvalin.unzip.databinding.ItemFileBinding

class FileAdapter(context: Context, var type: String) :
    BaseBindingQuickAdapter<MultipleItem, ItemFileBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MultipleItem?
    ) {
        // Both the item and its data are force-unwrapped, so an entry with either one null throws
        // while binding.
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item!!.data!!.fileName
        holder.itemView.findViewById<TextView>(R.id.tv_time).text =
            item.data!!.time + "    " + Formatter.formatFileSize(context, item.data!!.fileSize)
        // Only the FOLD type gets the folder icon; every other item type falls through to the file
        // icon.
        if (item.itemType == MultipleItem.FOLD) {
            holder.itemView.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(
                context.getDrawable(R.mipmap.ic_folder)
            )
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(
                context.getDrawable(R.mipmap.ic_file_blue)
            )
        }
        // Unlike AudioAdapter, type "1" here hides the check icon, and every other value shows it.
        if (type == "1") {
            holder.itemView.findViewById<ImageView>(R.id.iv_check).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_check).visibility = View.VISIBLE
        }
        // The icon is set whether or not it is visible, so a recycled row never shows the check
        // state of a previous file.
        if (item.data!!.isCheck) {
            holder.itemView.findViewById<ImageView>(R.id.iv_check).setImageDrawable(
                context.getDrawable(R.mipmap.ic_check_02)
            )
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_check).setImageDrawable(
                context.getDrawable(R.mipmap.ic_no_check_02)
            )
        }
    }
}
