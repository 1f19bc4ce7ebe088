// Stand-in for youth banner's OnBannerListener (com.youth.banner.listener): a tap on the image at
// position (0-based).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
