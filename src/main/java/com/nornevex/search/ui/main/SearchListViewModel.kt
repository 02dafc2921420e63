/*
 * Holds the state of a search query: raw keyword, simplified and traditional variants, category
 * id, rank type and paging offset. getNetworkCall turns that state into a Retrofit call. mostRank,
 * refine and search each change part of the state, reset or keep the offset, then call loadData.
 * pageCut only advances the offset, so the next load fetches the following page.
 */
package com.nornevex.search.ui.main

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hankcs.hanlp.HanLP
import com.hankcs.hanlp.utility.TextUtility
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.ui.ShortPlayBaseHappyViewModel
import com.nornevex.framework.log.HappyLog
import com.nornevex.search.dto.SearchResponseData
import com.nornevex.search.service.SearchServerApi

import retrofit2.Call

class SearchListViewModel(application: Application) : ShortPlayBaseHappyViewModel<SearchResponseData>(application) {
    private val TAG = "SearchViewModel"

    /**
     * Page size, sent as the request limit and used as the step in pageCut.
     */
    private val limitSize = 100
    private var offset = 0
    private var typeId: Int? = 0
    /**
     * Rank type sent with every request, 4 until mostRank replaces it.
     */
    private var lx: Int? = 4

    private var keyWord: String = ""
    private var sKeyWord: String = ""
    private var tKeyWord: String = ""

    /**
     * Returns (simplified, traditional). Only trimmed all-Chinese input is converted. Other input
     * is returned untrimmed with an empty traditional form, so "abc 中" gives ("abc 中", ""), and
     * null gives ("", "").
     */
    private fun convertToTraditionalChinese(input: String?): Pair<String, String> {
        return input?.let {
            val keyword = input.trim()
            if (TextUtility.isAllChinese(keyword)) {
                val tKeyword = HanLP.convertToTraditionalChinese(keyword)
                val sKeyword = HanLP.convertToSimplifiedChinese(keyword)
                HappyLog.i(TAG, "Covert $keyword to traditional $tKeyword and to simplified $sKeyword")
                Pair(sKeyword, tKeyword)
            } else {
                Pair(input, "")
            }
        } ?: Pair("", "")
    }

    /**
     * clearData empties this value's rows in place without setting a new value.
     */
    internal val searchDataLiveResponseData = MutableLiveData<SearchResponseData>()

    override fun getNetworkCall(): Call<SearchResponseData>? {
        // Builds a new API proxy for each call from the shared client.
        val shortPlayServerApi = RpcServerInit.getClient().create(SearchServerApi::class.java)
        return shortPlayServerApi.getSearchPageData(
            limitSize,
            keyWord,
            sKeyWord,
            tKeyWord,
            offset,
            typeId,
            lx
        )
    }

    fun mostRank(mostRankType: Int) {
        lx = mostRankType
        // A new ranking starts again from the first page.
        offset = 0
        loadData()
    }

    fun refine(typeId: Int) {
        this.typeId = typeId
        offset = 0
        loadData()
    }

    /**
     * A null keyword keeps the previous keywords and reloads with the current category, rank type
     * and offset; a new keyword searches from the first page.
     */
    fun search(pKeyWord: String? = null) {
        pKeyWord?.let {
            convertToTraditionalChinese(it).let { pair ->
                sKeyWord = pair.first
                tKeyWord = pair.second
            }

            // keyWord keeps the raw, untrimmed text, while the variants come from the trimmed
            // text.
            keyWord = pKeyWord
            offset = 0
        }

        loadData()
    }

    fun clearData() {
        // Does nothing when there is no value yet or its rows are null.
        this.searchDataLiveResponseData.value?.rows?.clear()
    }

    fun pageCut() {
        // Example: 0 becomes 100, then 200. It does not load by itself.
        offset += limitSize
    }

}
