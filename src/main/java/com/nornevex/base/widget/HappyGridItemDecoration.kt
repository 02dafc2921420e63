/*
 * Spaces grid cells by position: the column sets the left and right insets and the row sets the
 * top and bottom.
 */
package com.nornevex.base.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid whose items each take one span: the outer edges get their own sizes, the
 * gaps between columns and between rows theirs, and every column stays the same width.
 */
class HappyGridItemDecoration(
    private val startEdge: Int,
    private val endEdge: Int,
    private val topEdge: Int,
    private val bottomEdge: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Any layout that is not a grid counts as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each item gives up the same width: the edges and the gaps shared out over the columns.
        val perItem = (startEdge + endEdge + (spanCount - 1) * horizontalSpacing) / spanCount
        // Example: 3 columns, edges 0, spacing 30 give perItem (0+0+60)/3 = 20, lefts 0, 10, 20
        // and rights 20, 10, 0, so each gap adds up to 30.
        val left = startEdge + column * (horizontalSpacing - perItem)
        outRect.left = left
        outRect.right = perItem - left

        val row = position / spanCount
        // Based on the whole item count, so bottomEdge goes to every item in the final row, even
        // when that row is partial.
        val lastRow = (state.itemCount - 1) / spanCount
        outRect.top = if (row == 0) topEdge else verticalSpacing
        outRect.bottom = if (row == lastRow) bottomEdge else 0
    }
}
