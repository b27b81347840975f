package app.vendors;

import java.util.HashMap;

/** Vendors keyed by their icon resource */
public abstract class AccountVendorRegistry {
  /**
   * Filled only by AccountVendor's static block. Keys are icon resource ints and values are
   * AccountVendor constants.
   */
  public static final HashMap vendorsByIconRes = new HashMap<>();
}
