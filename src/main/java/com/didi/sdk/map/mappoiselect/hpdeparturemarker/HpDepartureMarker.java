package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

/**
 * The home page's departure marker, drawn by its pin view.
 */
public class HpDepartureMarker {
    private final DepartureMarkerView markerView;

    public HpDepartureMarker(DepartureMarkerView markerView) {
        this.markerView = markerView;
    }

    public void setAnimationListener(DepartureMarkerView.AnimationListener listener) {
        markerView.setAnimationListener(listener);
    }
}
