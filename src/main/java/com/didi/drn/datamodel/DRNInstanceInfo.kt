package com.didi.drn.datamodel

/** The page a container shows: its module and bundle. */
class DRNInstanceInfo(val moduleName: String, val bundleName: String)
