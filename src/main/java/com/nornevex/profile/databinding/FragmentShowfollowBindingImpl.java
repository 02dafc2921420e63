/*
 * Builds the concrete binding for fragment_showfollow. The static table gives each view id a slot.
 * mapBindings walks the root once and fills an eight-slot array with the root in slot 0, and the
 * constructor casts each slot to the matching base field. A dirty-flag word, guarded by the
 * binding's lock, marks whether a rebind is pending, and executeBindings only clears it.
 */
package com.nornevex.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornevex.profile.BR;
import com.nornevex.profile.R;

/**
 * Connects the inflated fragment_showfollow views to the base fields. There are no binding
 * expressions to evaluate.
 */
public class FragmentShowfollowBindingImpl extends FragmentShowfollowBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so id slots start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvEdit, 3);
    sViewsWithIds.put(R.id.history_list, 4);
    sViewsWithIds.put(R.id.llEdit, 5);
    sViewsWithIds.put(R.id.ivAllChoose, 6);
    sViewsWithIds.put(R.id.ivDelete, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentShowfollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the root slot plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentShowfollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order here follows the base constructor, not the slots; for example historyList takes
    // slot 4, where R.id.history_list was put.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The mapper has matched the layout tag; it is cleared, and setRootTag links this binding to
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true until executeBindings resets it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
    // has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((com.nornevex.profile.follow.ShortPlayShowFollowModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nornevex.profile.follow.ShortPlayShowFollowModel ViewModel) {
    // Stored without touching mDirtyFlags, since no expression in this layout reads the model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces the value.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
