// Stand-in for the ad union SDK's listener of custom data: the ad union's service is not rebuilt.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {

    void onSuccess(String data);

    void onFail(String data);
}
