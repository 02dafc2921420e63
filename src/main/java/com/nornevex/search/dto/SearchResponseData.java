/*
 * Result of the search call: the matching rows and, under typedata, the category choices. Each
 * field is public and stays null when nothing fills it.
 */
package com.nornevex.search.dto;

import com.nornevex.base.dto.BaseVideoInfo;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * Java on purpose: callers read rows both as ArrayList<BaseVideoInfo> and as
 * ArrayList<BaseVideoInfo?>, which only a platform type satisfies.
 */
public class SearchResponseData extends BaseModel {

    public ArrayList<BaseVideoInfo> rows; // 搜索结果

    public TypeData typedata;

    public static class TypeData {
        public ArrayList<SearchCategoryInfo> type; // 分类
    }
}
