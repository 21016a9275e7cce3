/*
 * Renders a price option as a card with its name, discount text, current price and struck-through
 * original price. It then styles the card as chosen or not from the item's select flag. The
 * Context given to the constructor supplies the border drawables and text colors. Because select
 * is read on every bind, the caller changes the flags and rebinds rows to move the highlight.
 */
package com.solvalin.unzip.adapter

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.dylanc.viewbinding.getBinding
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingQuickAdapter
import com.solvalin.unzip.bean.Price
import com.solvalin.unzip.databinding.ItemVipBinding

class VipAdapter(var mContext: Context) :
    BaseBindingQuickAdapter<Price, ItemVipBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: Price?
    ) {
        val binding = holder.itemView.getBinding<ItemVipBinding>()


        binding.viewStartName.text = item?.name
        binding.viewStartTopName.text = item?.discountDesc
        // amount is divided by 100.0 and printed as a Double, so 1990 gives "￥19.9" and 2000 gives
        // "￥20.0". A null item or amount prints "￥null".
        binding.viewStartPrice.text = "￥" + item?.amount?.div(100.0)
        binding.viewStartPriceYuan.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // originalPrice is printed as stored, with no division.
        binding.viewStartPriceYuan.text = "￥" + item?.originalPrice

        // A null item falls into the gray branch, the same as an unselected one. Each branch sets
        // the border and all three colors, so a recycled card is fully reset.
        if (item != null && item.select) {
            binding.viewPayStartB.background =
                mContext.resources.getDrawable(R.drawable.background_orange_line, null)
            binding.viewStartName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.app_textNormal
                )
            )
            binding.viewStartPriceYuan.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.app_textNormal
                )
            )
            binding.viewStartPrice.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.app_textNormal
                )
            )
        } else {
            binding.viewPayStartB.background =
                mContext.resources.getDrawable(R.drawable.background_gray_line, null)
            binding.viewStartName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.app_textSecondary
                )
            )
            binding.viewStartPriceYuan.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.app_textSecondary
                )
            )
            binding.viewStartPrice.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.app_textSecondary
                )
            )
        }
    }

}
