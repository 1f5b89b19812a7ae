package utils;

import android.app.Activity;

import com.galsaren.edaycome.BaseApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares a saved image to WeChat through the app's WeChat API.
 */
public class ShareHelper {

    /**
     * target 0 sends the image to a chat, 1 posts it to Moments.
     */
    public static void shareImage(Activity activity, int target, String path) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = target == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        BaseApp.getInstance().wxApi.sendReq(req);
    }
}
