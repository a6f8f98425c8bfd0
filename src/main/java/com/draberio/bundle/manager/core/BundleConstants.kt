/*
 * Declares the log tag that AssetBundleProcessor passes to BusinessLogger.
 */
package com.draberio.bundle.manager.core

const val TAG = "DRN-Bundle"
