// Stand-in for Play services location (needs the Play services app at run time): how many updates.
package com.google.android.gms.location;

public final class LocationRequest {
    private int numUpdates = Integer.MAX_VALUE;

    public LocationRequest() {
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        if (numUpdates <= 0) {
            throw new IllegalArgumentException("invalid numUpdates: " + numUpdates);
        }
        this.numUpdates = numUpdates;
        return this;
    }
}
