/* Stand-in for the InMobi SDK: load logic shared by InMobiNative and InMobiInterstitial. */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;

abstract class InMobiAdBase {

    final Context context;
    final long placementId;
    ServedAd servedAd;
    AdMetaInfo metaInfo;

    InMobiAdBase(Context context, long placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Synchronous load: fails before SDK init or when nothing is served, else takes the served ad. */
    final void loadServedAd() {
        InMobiAdRequestStatus.StatusCode failure = null;
        ServedAd ad = ServedAd.served();
        if (!InMobiSdk.isSDKInitialized()) {
            failure = InMobiAdRequestStatus.StatusCode.SDK_NOT_INITIALIZED;
        } else if (ad == null) {
            failure = InMobiAdRequestStatus.StatusCode.NO_FILL;
        }
        if (failure != null) {
            InMobiSdk.log("load " + placementId + " failed: " + failure);
            servedAd = null;
            metaInfo = null;
            onLoadFailed(new InMobiAdRequestStatus(failure));
            return;
        }
        InMobiSdk.log("load " + placementId + " succeeded, bid " + ad.getBidValue());
        servedAd = ad;
        metaInfo = new AdMetaInfo(ad.getBidValue());
        onLoaded(metaInfo);
    }

    abstract void onLoadFailed(InMobiAdRequestStatus status);

    /** Reports onAdFetchSuccessful then onAdLoadSucceeded. */
    abstract void onLoaded(AdMetaInfo info);
}
