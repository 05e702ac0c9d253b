/*
 * Serves as both the position listener and the locate error listener for CityOrient, carrying an
 * OnLocateListener so each callback can hand it on. Position updates go to
 * onAndroidPositionUpdated when the index is 0 and to onPositionUpdated otherwise. Errors go to
 * onAndroidLocationError whatever the index.
 */
package com.evdanor.scanner.ui.weather.location;

import android.location.Location;

import com.googlelocator.errors.ErrorCodes;

public final class CityOrientLocateCallback implements locate.LocateErrorListener, position.PositionListener {
    public final int index;
    public final CityOrient orient;
    public final OnLocateListener listener;

    public CityOrientLocateCallback(CityOrient cityOrient, OnLocateListener onLocateListener, int i2) {
        this.index = i2;
        this.orient = cityOrient;
        this.listener = onLocateListener;
    }

    @Override // position.PositionListener
    public void onPositionChanged(Location location) {
        switch (this.index) {
            case 0:
                CityOrient.onAndroidPositionUpdated(this.orient, this.listener, location);
                return;
            default:
                CityOrient.onPositionUpdated(this.orient, this.listener, location);
                return;
        }
    }

    @Override // locate.LocateErrorListener
    public void onLocateError(ErrorCodes errorCodes) {
        CityOrient.onAndroidLocationError(this.orient, this.listener, errorCodes);
    }
}
