// Stand-in for ShareSDK's Platform (not rebuilt): share() logs what would be shared.
package cn.sharesdk.framework;

import android.util.Log;

/**
 * ShareParams fields are only read by the log line in share, so shareType changes nothing here,
 * and no result or error ever comes back, unlike a real ShareSDK share.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public void share(ShareParams sp) {
        Log.i("ShareSDK", name + " share: type=" + sp.shareType + " title=" + sp.title + " text=" + sp.text
                + " titleUrl=" + sp.titleUrl + " url=" + sp.url + " siteUrl=" + sp.siteUrl + " image=" + sp.imagePath);
    }

    public static class ShareParams {
        String title;
        String text;
        String titleUrl;
        String url;
        String siteUrl;
        String imagePath;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
