// Stand-in for StartApp's SDK (ad service, not rebuilt): an ad.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
