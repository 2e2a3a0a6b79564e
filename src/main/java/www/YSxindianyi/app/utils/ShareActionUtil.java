/*
 * Static helpers that send text, images, web links, video, emoji, music or mini-program cards
 * through the Umeng ShareAction API, plus a check for whether the package com.tencent.mm is
 * installed. Each share method first builds its media object, then a new ShareAction on the given
 * Activity, sets platform and content, and calls share(); the overloads taking a UMShareListener
 * differ only in registering that callback. Nothing is kept between calls.
 */
package www.YSxindianyi.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.util.List;

import www.YSxindianyi.app.R;

public class ShareActionUtil {


    // 判断是否安装微信客户端
    public static boolean isWeChatAppInstalled(Context context) {
        // Scans every installed package instead of querying one by name; flag 0 asks for no extra
        // details, and a null list counts as not installed.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if (null == pkgList)
            return false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            String packageName = pI.packageName;
            if (packageName.equals("com.tencent.mm"))
                return true;
        }
            return false;
    }


    /**
     * Without a callback the caller gets no notice of success, failure or cancellation.
     */
    public static void shareWXText(Activity activity, String text, SHARE_MEDIA share_media){
        new ShareAction(activity)
                .setPlatform(share_media)//传入平台
                .withText(text)//分享内容
                .share();
    }

    public static void shareWXText(Activity activity, String text,SHARE_MEDIA share_media,UMShareListener umShareListener){
        new ShareAction(activity)
                .setPlatform(share_media)//传入平台
                .withText(text)//分享内容
                .setCallback(umShareListener)//回调监听器
                .share();
    }




    /**
     * imageUrl goes to UMImage as a string, and the text is sent alongside the image.
     */
    public static void shareWXImage(Activity activity,String imgText,String imageUrl,SHARE_MEDIA share_media){
        UMImage image = new UMImage(activity,imageUrl);
        new ShareAction(activity)
                .setPlatform(share_media)//传入平台
                .withText(imgText)//分享内容
                .withMedia(image)
                .share();
    }

    /**
     * Reads the image from a local file and reports the outcome through the listener.
     */
    public static void shareWXImage(Activity activity,String imgText,File file,SHARE_MEDIA share_media,UMShareListener umShareListener){
        UMImage image = new UMImage(activity,file);
        new ShareAction(activity)
                .setPlatform(share_media)//传入平台
                .withText(imgText)//分享内容
                .withMedia(image)
                .setCallback(umShareListener)//回调监听器
                .share();
    }



    public static void shareWXWebUrl(Activity activity,String shareTitle,String shareText,String imgUrl,String url,SHARE_MEDIA share_media){
        // An empty or null url only logs and returns before any ShareAction is built; otherwise a
        // non-empty imgUrl becomes the thumbnail, and an empty one, for example "", falls back to
        // the bundled icon_logo.
        if (TextUtils.isEmpty(url)){
            LogUtils.e("分享链接不能为空");
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(shareTitle);//标题
        web.setDescription(shareText);//描述
        if (!TextUtils.isEmpty(imgUrl)){
            UMImage image = new UMImage(activity,imgUrl);
            web.setThumb(image);
        }else {
            UMImage image = new UMImage(activity,R.mipmap.icon_logo);
            web.setThumb(image);//本地缩略图
        }
        new ShareAction(activity)
                .setPlatform(share_media)//传入平台
                .withMedia(web)
                .share();
    }

    public static void shareWXWebUrl(Activity activity,String shareTitle,String shareText,String imgUrl,String url,SHARE_MEDIA share_media,UMShareListener umShareListener){
        // Same flow as above with the listener attached; when url is empty the listener is never
        // called.
        if (TextUtils.isEmpty(url)){
            LogUtils.d("分享链接不能为空");
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(shareTitle);//标题
        web.setDescription(shareText);//描述
        if (!TextUtils.isEmpty(imgUrl)){
            UMImage image = new UMImage(activity,imgUrl);
            web.setThumb(image);
        }else {
            UMImage image = new UMImage(activity,R.mipmap.icon_logo);
            web.setThumb(image);//本地缩略图
        }
        new ShareAction(activity)
                .setPlatform(share_media)//传入平台
                .withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();
    }


    public static void shareWXVideo(Activity activity,String videoText,String videoUrl){
        // Platform is fixed to SHARE_MEDIA.WEIXIN here, unlike the text, image and web helpers
        // where the caller picks it.
        UMVideo video = new UMVideo(videoUrl);

        new ShareAction(activity).withText(videoText)
                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withMedia(video)
                .share();
        return;
    }


    public static void shareWXEmoji(Activity activity,String imagePath){
        // imagePath is wrapped as a UMEmoji and sent with the same fixed platform as the video
        // helper.
        UMEmoji emoji = new UMEmoji(activity,imagePath);

        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(emoji).share();
        return;
    }

    public static void shareWXMusic(Activity activity,String title,String musicUrl){
        // Only the title is set on the music item before sharing to the fixed platform.
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);//标题
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(music).share();
        return;
    }

    public static void shareUmMin(Activity activity, String title, String desc, String imgUrl, Bitmap image, SHARE_MEDIA share_media,UMShareListener shareListener){
        // The card gets its thumbnail from the Bitmap, wrapped with the activity's base context,
        // then title, description, page path and user name, and is shared with the callback.
        UMMin umMin = new UMMin("http://www.baidu.com");

        umMin.setThumb(new UMImage(activity.getBaseContext(), image));
        umMin.setTitle(title);
        umMin.setDescription(desc);
        umMin.setPath("pages/page10007/xxxxxx");//路径
        umMin.setUserName("");
        new ShareAction(activity).withMedia(umMin)
                .setPlatform(share_media)
                .setCallback(shareListener)//回调接口
                .share();
    }
}
