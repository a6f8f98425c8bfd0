/*
 * Pairs a Type value with an integer named from, both read-only.
 */
package com.didiglobal.teemo

class Result(public val type: Type, public val from: Int) {
}
