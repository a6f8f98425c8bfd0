/*
 * Holds one process-wide product category, created on first use by getInstance with double-checked
 * locking, and tests strings against it with matches.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class ProductCategory {
    public String category = DEFAULT;
    public static String DEFAULT = "default", ALL = "all";

    private ProductCategory() {

    }

    private static ProductCategory instance;

    public static ProductCategory getInstance() {
        if (instance == null) {
            synchronized (ProductCategory.class) {
                if (instance == null) {
                    instance = new ProductCategory();
                }
            }
        }
        return instance;
    }

    /**
     * Empty or "default" input matches any category except "default"; other input must equal it.
     * Example with category "all": "", "default" and "all" give true, "x" gives false.
     */
    public boolean matches(String c) {
        if (TextUtils.isEmpty(c)) {
            return !DEFAULT.equals(category);
        }
        if (DEFAULT.equals(c)) {
            return !c.equals(category);
        }
        return c.equals(category);
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" +
                "category=" + category +
                '}';
    }
}
