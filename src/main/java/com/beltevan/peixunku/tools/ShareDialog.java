/*
 * Sends a web-page share through ShareSDK to a platform looked up by name, using a title, text,
 * link and a bundled drawable image. Both static helpers initialize the SDK on every call before
 * building the parameters. shareWx passes the caller's link as the page URL and uses a fixed title
 * and site link. shareOther passes the caller's link as the title link instead.
 */
package com.beltevan.peixunku.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.beltevan.peixunku.R;

public class ShareDialog {
    Activity context;
    public PopupWindow popupWindow;
    public View share;

    public ShareDialog(Activity context) {
        this.context = context;
    }


    public static void shareWx(Context context, String platname, String title, String content, String url) {

        //对sdk进行初始化
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);//分享标题
        sp.setText(content);//分享内容
        sp.setTitleUrl("http://share.example/api.php?s=/Public/getAbout");  // 标题的超链接
        sp.setUrl(url);
        sp.setSiteUrl("http://share.example/api.php?s=/Public/getAbout");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // setImagePath takes a file path, so the drawable resource goes through FileUtils on every
        // share call before it is attached.
        sp.setImagePath(FileUtils.Drawable2File(context, R.drawable.chenchan));
        Platform plat = ShareSDK.getPlatform(platname);
        plat.share(sp);
    }

    public static void shareOther(Context context, String platname, String title, String content, String url) {
        //对sdk进行初始化
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(content);//分享内容
        sp.setTitle(title);//分享标题
        // Unlike shareWx, the caller's url becomes the title link here, and no page or site URL is
        // set.
        sp.setTitleUrl(url);
        sp.setImagePath(FileUtils.Drawable2File(context, R.drawable.chenchan));

        Platform plat = ShareSDK.getPlatform(platname);

        sp.setShareType(Platform.SHARE_WEBPAGE);
        plat.share(sp);
    }

}
