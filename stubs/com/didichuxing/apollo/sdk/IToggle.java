/*
 * Stand-in for the remote-config SDK's toggle type (not served by any registry): a switch that is
 * allowed or not, with an experiment of parameters. The tree also calls the obfuscated forms of
 * allow() and getExperiment(); they stay as the callers write them.
 */
package com.didichuxing.apollo.sdk;

public interface IToggle {

    boolean allow();

    /** Never null: a toggle without parameters has an empty experiment. */
    Experiment getExperiment();

    /** Obfuscated form of allow(). */
    default boolean hundredninetyfiveanhdle() {
        return allow();
    }

    /** Obfuscated form of getExperiment(). */
    default Experiment hundredninetyfiveanllmvjyu() {
        return getExperiment();
    }
}
