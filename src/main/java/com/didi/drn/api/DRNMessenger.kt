package com.didi.drn.api

/** A native side that JS events are sent through (see DRNContainer.DRN_CALL_JS_EVENT). */
interface DRNMessenger
