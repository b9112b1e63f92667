package com.ixnetro.memorize;

/** Ids of the binding variables, as the bindings' setVariable methods read them. */
public class BR {
  public static final int _all = 0;

  public static final int position = 1;

  public static final int item = 2;

  public static final int mood = 3;

  public static final int viewModel = 4;

  public static final int presenter = 5;
}
