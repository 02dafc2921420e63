/*
 * Resolves this module's two fragment layouts to their binding classes. getDataBinder turns a
 * layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag text before building the binding. getLayoutId maps a tag string back to a
 * resource id, and convertBrIdToString reads InnerBrLookup. collectDependencies adds the
 * base-adapters mapper alongside this one.
 */
package com.nornevex.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornevex.profile.databinding.FragmentShowfollowBindingImpl;
import com.nornevex.profile.databinding.FragmentStoryhistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENTSHOWFOLLOW = 1;

  private static final int LAYOUT_FRAGMENTSTORYHISTORY = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showfollow, LAYOUT_FRAGMENTSHOWFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storyhistory, LAYOUT_FRAGMENTSTORYHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: fragment_storyhistory maps to 2 and goes on to the tag check, while an unknown id
    // maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSHOWFOLLOW: {
          // A tag that is not this exact string, including a non-String tag, fails equals and
          // throws IllegalArgumentException naming the received tag.
          if ("layout/fragment_showfollow_0".equals(tag)) {
            return new FragmentShowfollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_showfollow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYHISTORY: {
          if ("layout/fragment_storyhistory_0".equals(tag)) {
            return new FragmentStoryhistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storyhistory is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: for a known layout a null tag throws, and otherwise
      // null is returned.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the HashMap and becomes 0, the same absent value used by the
    // layout lookup.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys match the BR constants: 0 for _all and 1 for viewModel.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings checked in getDataBinder, and values are the layout resource ids.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_showfollow_0", R.layout.fragment_showfollow);
      sKeys.put("layout/fragment_storyhistory_0", R.layout.fragment_storyhistory);
    }
  }
}
