/*
 * Mutable holder whose id starts at 0 and name at null until assigned.
 */
package com.nornevex.search.dto

/**
 * A category or rank choice; id is what the search request sends for it.
 */
class SearchCategoryInfo {
    var id: Int = 0
    var name: String? = null
}
