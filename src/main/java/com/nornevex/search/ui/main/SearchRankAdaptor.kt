/*
 * Shows the rank options as text rows, with the selected one in orange. A click on an option that
 * has an id changes the view model's rank type, which reloads from the first page. Selection is
 * tracked by position for binds and by the last highlighted view for graying it out.
 * getCurrentSelectText reads the label straight from that view.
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

class SearchRankAdaptor(val context: Context) : RecyclerView.Adapter<SearchRankAdaptor.CategoryItemViewHolder>() {
    /**
     * Null until updateData, so clicks have no effect before then.
     */
    private var viewModel: SearchListViewModel? = null


    // Rank List
    private var rankCategories: MutableList<SearchCategoryInfo>? = null

    private var selectedView: TextView? = null
    /**
     * 0 makes the first rank option the highlighted one on first bind.
     */
    private var selectedIndex = 0


    fun updateData(viewModel: SearchListViewModel, rankData: MutableList<SearchCategoryInfo>?) {
        this.rankCategories = rankData
        this.viewModel = viewModel
    }

    /**
     * Compares against the stored index before the caller updates it, so the previous view is
     * grayed only when a different row was picked.
     */
    private fun highlightItem(index: Int, rankItemView: TextView) {
        if (index != selectedIndex) {
            selectedView?.setTextColor(context.getColor(R.color.gray_88888c))
        }
        rankItemView.setTextColor(context.getColor(R.color.orange_ED0564))

        this.selectedView = rankItemView
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        val currentPosition = holder.adapterPosition

        val itemView = (holder.itemView as TextView)
        val item = rankCategories?.get(currentPosition)
        // Gray first, since the view may be recycled from a highlighted position.
        itemView.setTextColor(context.getColor(R.color.gray_88888c))


        if (currentPosition == selectedIndex) {
            highlightItem(currentPosition, itemView)
        }

        itemView.text = item?.name
        itemView.setOnClickListener { onRankClicked(item, this, currentPosition, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {

        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(com.nornevex.search.R.layout.view_search_category_item, parent, false)
        val textView = (view as TextView)

        return CategoryItemViewHolder(textView)
    }

    fun getCurrentSelectText(): CharSequence? {
        // Returns whatever text the last highlighted view shows; before any bind it is the fixed
        // default label.
        return selectedView?.text ?: "最多觀看"
    }

    override fun getItemCount(): Int {
        return rankCategories?.size?:0
    }

    private fun rankByType(typeId: Int) {
        viewModel?.mostRank(typeId)
    }

    class CategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {

        private fun onRankClicked(item: SearchCategoryInfo?, adapter: SearchRankAdaptor, index: Int, view: View) {
            // A null item or id ignores the click. Highlighting before assigning selectedIndex
            // lets the previous row be grayed.
            item?.id?.let {
                // highlight selected
                adapter.highlightItem(index, view as TextView)
                adapter.selectedIndex = index
                adapter.rankByType(it)
            }
        }
    }
}
