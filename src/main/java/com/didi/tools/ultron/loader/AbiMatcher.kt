package com.didi.tools.ultron.loader

// Maps a library entry name to the first supported ABI whose directory contains it.
internal class AbiMatcher(private val supportedAbis: Array<String>) : (String) -> String? {

    override fun invoke(name: String): String? {
        for (abi in supportedAbis) {
            // The ABI is inserted unescaped into the regex, and contains() matches anywhere in the
            // name, not only at the start.
            if (name.contains(Regex("lib/$abi/.*\\.so"))) {
                return abi
            }
        }
        return null
    }
}
