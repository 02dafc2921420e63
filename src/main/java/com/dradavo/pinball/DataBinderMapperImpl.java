/*
 * Resolves data-binding layouts and binding-variable ids for this module, and lists the mappers of
 * the modules it depends on. Layout tags map to ids through LayoutIds, and binding ids map to
 * names through BrIds. Neither getDataBinder overload builds a binding; each returns null, after a
 * tag check where one applies.
 */
package com.dradavo.pinball;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id. An absent key reads as 0, which the getDataBinder overloads treat as no
   * local layout.
   */
  public static final SparseIntArray viewTypes = new SparseIntArray(0);

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  public static class BrIds {
    /**
     * Index 0 is the catch-all entry and index 1 is the viewModel variable; any other id reads as
     * null.
     */
    public static final SparseArray<String> brIdMap = new SparseArray<String>(2);
    static {
      brIdMap.put(0, "_all");
      brIdMap.put(1, "viewModel");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call. The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nornevex.detail.DataBinderMapperImpl());
    result.add(new com.nornevex.home.DataBinderMapperImpl());
    result.add(new com.nornevex.main.DataBinderMapperImpl());
    result.add(new com.nornevex.profile.DataBinderMapperImpl());
    result.add(new com.nornevex.search.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = viewTypes.get(layoutId);
    // Only a positive registered value leads to the tag check, and that check throws for an
    // untagged view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    // Unknown tags and null tags both give 0, so 0 means no match.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.brIdMap.get(localId);
    return tmpVal;
  }
}
