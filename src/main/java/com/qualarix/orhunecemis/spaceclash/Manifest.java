/*
 * Exposes a single permission name as a compile-time string constant.
 */
package com.qualarix.orhunecemis.spaceclash;

public final class Manifest
{
  public static final class permission {
    public static final String C2D_MESSAGE = "com.qualarix.orhunecemis.spaceclash.permission.C2D_MESSAGE";
  }
}
