package com.solvalin.unzip.tools.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * For a grid: [gapHorizontalDp] between columns, [edgePaddingDp] at the left and right edges,
 * every column equally wide, and [gapVerticalDp] between rows.
 */
class AverageGapItemDecoration(
    private val gapHorizontalDp: Float,
    private val gapVerticalDp: Float,
    private val edgePaddingDp: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val density = parent.resources.displayMetrics.density
        val gap = gapHorizontalDp * density
        val edge = edgePaddingDp * density
        // Each item gives up the same width: the edges and gaps spread over the columns.
        val share = (2 * edge + (spanCount - 1) * gap) / spanCount
        val column = position % spanCount
        val left = edge + column * (gap - share)
        outRect.left = left.toInt()
        outRect.right = (share - left).toInt()
        outRect.top = if (position < spanCount) 0 else (gapVerticalDp * density).toInt()
    }
}
