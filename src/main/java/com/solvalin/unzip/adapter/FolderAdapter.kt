/*
 * Shows each string as one text row, with no click handling of its own; a null string is passed
 * straight to the TextView.
 */
package com.solvalin.unzip.adapter

import android.widget.TextView

import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.databinding.ItemFolderBinding

class FolderAdapter : BaseBindingQuickAdapter<String, ItemFolderBinding>(){

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: String?
    ) {
        holder.itemView.findViewById<TextView>(R.id.tv_back_file).text = item
    }
}
