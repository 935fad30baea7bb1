/*
 * Integer ids for bindable property names, mapped back to names by DataBinderMapperImpl.
 */
package com.quadalor.player;

public class BR {
  public static final int _all = 0;

  public static final int file = 1;
}
