package com.galranix.maps.mid.mcpe.model;

/**
 * The cross API's answer, read by Gson: the promoted package and its image, and whether ads are on.
 */
public class CrossApiModel {

    private String packageName;
    private String packageImage;
    private boolean adsEnabled;

    public String getPackageName() {
        return packageName;
    }

    public String getPackageImage() {
        return packageImage;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }
}
