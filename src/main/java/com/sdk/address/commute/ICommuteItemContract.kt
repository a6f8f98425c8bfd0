package com.sdk.address.commute

/**
 * The commute page and the sections it shows.
 */
interface ICommuteItemContract {

    /** The page that hosts the commute sections. */
    interface ICommuteActivity
}
