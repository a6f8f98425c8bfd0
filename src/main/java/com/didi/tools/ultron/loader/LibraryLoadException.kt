/*
 * Unchecked exception whose message names the library, then the given reason.
 */
package com.didi.tools.ultron.loader

class LibraryLoadException(library: String, message: String) :
    RuntimeException("Could not load '$library', $message")
