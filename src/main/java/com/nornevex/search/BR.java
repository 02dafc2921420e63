/*
 * Ids for bindable variables: _all is 0 and viewModel is 1.
 */
package com.nornevex.search;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
