package com.didi.drn.datamodel

/** The page a container shows. */
class DRNInstanceInfo
