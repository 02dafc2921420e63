/*
 * Maps the two search fragment layouts to their generated binding classes. A layout resource id is
 * first turned into a local id (1 or 2) by a lookup table. The root view's tag must then match the
 * expected layout tag before the matching Impl is built. Reverse lookups turn a tag string back
 * into a layout id and a variable id back into its name. The base adapters mapper is listed as a
 * dependency.
 */
package com.nornevex.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornevex.search.databinding.FragmentSearchInputBindingImpl;
import com.nornevex.search.databinding.FragmentSearchTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTSEARCHINPUT = 1;

  private static final int LAYOUT_FRAGMENTSEARCHTAB = 2;

  /**
   * Keyed by resource id; get returns 0 for absent keys, which the > 0 checks below read as not
   * one of this module's layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_input, LAYOUT_FRAGMENTSEARCHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tab, LAYOUT_FRAGMENTSEARCHTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what picks the variant, so an untagged view of a known layout is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSEARCHINPUT: {
          // Only the _0 tag is accepted; a tag of layout/fragment_search_input_1, for example,
          // reaches the throw below.
          if ("layout/fragment_search_input_0".equals(tag)) {
            return new FragmentSearchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTAB: {
          if ("layout/fragment_search_tab_0".equals(tag)) {
            return new FragmentSearchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag and an unknown tag both yield 0, while layout/fragment_search_tab_0 gives
    // R.layout.fragment_search_tab.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_search_input_0", R.layout.fragment_search_input);
      sKeys.put("layout/fragment_search_tab_0", R.layout.fragment_search_tab);
    }
  }
}
