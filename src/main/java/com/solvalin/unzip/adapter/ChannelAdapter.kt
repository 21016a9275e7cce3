/*
 * Shows a numbered strip of thumbnails that the user can remove one by one. It holds its own list
 * of MediaInfo, filled through the constructor or addItem. Tapping a row's close icon first
 * reports the item and index to the BottomDialog listener, then removes that item from the list.
 * Optional tap and long-press callbacks go to an OnItemClickListener. That listener must be set
 * before rows are bound, because binding is the only place the click handlers are attached.
 */
package com.solvalin.unzip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.unzip.R
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.tools.view.BottomDialog

/**
 * listitemList is kept and changed in place by addItem and removeItem, so a list passed in here is
 * changed too; the delete listener is required.
 */
class ChannelAdapter(
    private val myContext: Context,
    private val listitemList: ArrayList<MediaInfo> = ArrayList(),
    private val mOnCommentClickListener: BottomDialog.OnCommentClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listitemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(myContext).inflate(R.layout.item_clips, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ItemViewHolder) {
            // The destructuring takes the second component of MediaInfo, bound here as path, and
            // ignores the first; Glide loads it centre-cropped with 10-pixel rounded corners.
            val (_, path) = listitemList[position]
            Glide.with(myContext).load(path)
                .apply(
                    RequestOptions()
                        .transforms(CenterCrop(), RoundedCorners(10))
                )
                .into(holder.ivThumb)
            // Numbers start at 1, so position 0 shows "1.", and they are only redrawn when a row
            // is rebound.
            holder.tvNumber.text = (position + 1).toString() + "."
            holder.imClose.setOnClickListener {
                // The listener is called before removal, so it still gets the item and index as
                // they were. The index is read at click time, so rows shifted since binding
                // remove their own item.
                val pos = holder.adapterPosition
                mOnCommentClickListener.onDeleteClick(listitemList[pos], pos)
                removeItem(pos)
                notifyDataSetChanged()
            }
            // Handlers are attached only if a listener exists at bind time; rows bound earlier get
            // no tap handling until they are bound again.
            if (mOnItemClickListener != null) {
                holder.rlItem.setOnClickListener(
                    View.OnClickListener {
                        // layoutPosition is the position as currently drawn, so it can lag behind
                        // the data right after an insert or removal.
                        val pos = holder.layoutPosition
                        mOnItemClickListener!!.onItemClick(holder.rlItem, pos)
                    }
                )
                holder.rlItem.setOnLongClickListener(View.OnLongClickListener {
                    val pos = holder.layoutPosition
                    mOnItemClickListener!!.onItemLongClick(holder.rlItem, pos)
                    // Returning false leaves the long press unconsumed, so the normal tap handling
                    // may still run afterwards.
                    false
                })
            }

        }
    }

    /**
     * position must be in 0..size; anything else makes ArrayList.add throw before the adapter is
     * notified.
     */
    fun addItem(position: Int, listitemBean: MediaInfo) {
        listitemList.add(position, listitemBean)
        notifyItemInserted(position)
    }

    /**
     * position must be a valid index, or removeAt throws. The full refresh after the removal
     * notice renumbers every row, since each number comes from its row's position.
     */
    fun removeItem(position: Int) {
        listitemList.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    /**
     * item上的点击事件 ↓
     */
    // define interface
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    /**
     * Set only through setOnItemClickListener; null means rows get no tap or long-press handlers.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * ViewHolder加取
     */
    class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var tvNumber: TextView
        var ivThumb: ImageView
        var imClose: ImageView
        var rlItem: RelativeLayout

        /**
         * The views are looked up once per holder and reused each time the row is bound.
         */
        init {
            tvNumber = view.findViewById(R.id.tv_number)
            ivThumb = view.findViewById(R.id.tv_name)
            imClose = view.findViewById(R.id.im_close)
            rlItem = view.findViewById(R.id.rl_item)
        }
    }
}
