/*
 * Integer ids for bindable names, mirrored by the mapper's InnerBrLookup table.
 */
package com.nornevex.profile;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
