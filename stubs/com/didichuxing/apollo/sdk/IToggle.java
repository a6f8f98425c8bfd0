/*
 * Stand-in for the remote-config SDK's toggle type (not served by any registry): a switch that is
 * allowed or not, with an experiment of parameters.
 */
package com.didichuxing.apollo.sdk;

public interface IToggle {

    boolean allow();

    /** Never null: a toggle without parameters has an empty experiment. */
    Experiment getExperiment();
}
