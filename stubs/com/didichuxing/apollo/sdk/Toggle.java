/*
 * Stand-in for the remote-config SDK's toggle (not served by any registry): one entry of the
 * config file, or the caller's default for a name the file does not hold.
 */
package com.didichuxing.apollo.sdk;

import java.util.Objects;

public final class Toggle implements IToggle {

    private final boolean allow;
    private final Experiment experiment;

    Toggle(boolean allow, Experiment experiment) {
        this.allow = allow;
        this.experiment = experiment;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Toggle && ((Toggle) o).allow == allow && ((Toggle) o).experiment.equals(experiment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(allow, experiment);
    }

    @Override
    public String toString() {
        return "{allow=" + allow + ", " + experiment + "}";
    }
}
