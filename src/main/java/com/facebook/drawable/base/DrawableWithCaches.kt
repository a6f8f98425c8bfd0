package com.facebook.drawable.base

/**
 * Class that allows subclasses to drop pre-computed state.
 */
interface DrawableWithCaches {

  /** Fully drop all cache references de facto caches or any other memory hogs */
  fun dropCaches()
}
