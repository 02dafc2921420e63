/*
 * Shows search categories as a list of text rows, with the selected row in orange and the rest in
 * gray. A click on a row that has an id highlights it, stores its position and asks the view model
 * to refine the search by that id. The adapter keeps the selection in two pieces of state: the
 * position, which is compared on every bind, and the last highlighted view, which is turned gray
 * when another row is chosen. The list and view model are empty until updateData is called.
 */
package com.nornevex.search.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nornevex.base.R
import com.nornevex.search.dto.SearchCategoryInfo

class SearchCategoryAdaptor(val context: Context) : RecyclerView.Adapter<SearchCategoryAdaptor.CategoryItemViewHolder>() {
    /**
     * Adds no fields; the item view is the inflated TextView itself, which onBindViewHolder casts
     * back.
     */
    class CategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var viewModel: SearchListViewModel? = null
    /**
     * Null until updateData, so getItemCount reports 0 before then.
     */
    private var categories: MutableList<SearchCategoryInfo>? = null
    /**
     * Last view painted orange, kept so it can be turned gray when a different row is picked.
     */
    private var selectedView: TextView? = null
    /**
     * Starts at 0, so the first row is highlighted the first time it is bound.
     */
    private var selectedIndex = 0

    companion object {

        /**
         * A null item or id ignores the click. Highlighting runs before selectedIndex is updated,
         * because highlightItem compares against the old index to decide whether to gray out the
         * old view.
         */
        private fun onCategoryClicked(item: SearchCategoryInfo?, adapter: SearchCategoryAdaptor, index: Int, view: View) {
            item?.id?.let {
                adapter.highlightItem(index, view as TextView)
                // refine
                adapter.selectedIndex = index
                adapter.refineByType(it)
            }
        }
    }

    /**
     * Only stores the references; it does not refresh the list itself.
     */
    fun updateData(viewModel: SearchListViewModel, data: MutableList<SearchCategoryInfo>?) {
        this.categories = data
        this.viewModel = viewModel
    }

    fun highlightItem(index: Int, categoryItemView: TextView) {
        // Example: with row 0 selected, clicking row 2 grays row 0's view since 0 != 2.
        // Re-clicking row 0 leaves the stored view alone and paints it orange again.
        if (index != selectedIndex) {
            selectedView?.setTextColor(context.getColor(R.color.gray_88888c))
        }
        categoryItemView.setTextColor(context.getColor(R.color.orange_ED0564))
        this.selectedView = categoryItemView
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        val currentPosition = holder.adapterPosition
        val itemView = (holder.itemView as TextView)
        val item = categories?.get(currentPosition)

        // Reset to gray first, because a recycled view may still be orange from the position it
        // showed before.
        itemView.setTextColor(context.getColor(R.color.gray_88888c))
        if (currentPosition == selectedIndex) {
            highlightItem(currentPosition, itemView)
        }
        itemView.text = item?.name
        // The listener captures the item and position as they were at bind time.
        itemView.setOnClickListener { onCategoryClicked(item, this, currentPosition, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(com.nornevex.search.R.layout.view_search_category_item, parent, false)
        val textView = (view as TextView)

        return CategoryItemViewHolder(textView)
    }

    fun getCurrentSelectText(): CharSequence? {
        // Before any bind selectedView is null, so the fixed default label is returned. The name is
        // read by index, since the selected view may have been recycled for another category.
        return selectedView?.let { categories?.getOrNull(selectedIndex)?.name } ?: "全部"
    }

    override fun getItemCount(): Int {
        return categories?.size?:0
    }

    private fun refineByType(typeId: Int) {
        // Does nothing until updateData has supplied a view model.
        viewModel?.refine(typeId)
    }

}
