/*
 * Shows the user's invitation card and shares it to WeChat as an image. Share info is fetched on
 * every onResume, filling in the avatar, name, share code and a QR code built from the share URL.
 * The two share buttons render the card layout into a bitmap and send it either to a chat or to
 * the timeline.
 */
package com.quarilor.renmai.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.base.library.utils.ImageUtil;
import com.quarilor.renmai.MainBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.ShareInfo;
import com.quarilor.renmai.databinding.ActivityInvitationBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.request.EmptyBodyReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class InvitationActivity extends MainBaseActivity {

    private ActivityInvitationBinding binding;
    private IWXAPI api;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        binding.btnSharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        binding.btnShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the card each time the screen comes back
        // to the front.
        getShareInfo();
    }

    private void getShareInfo() {
        Api.getInstance(mContext).getShareInfo(new EmptyBodyReq())
                .subscribe(new FilterSubscriber<ShareInfo>(mContext) {
                    @Override
                    public void onNext(ShareInfo t) {
                        // A null result leaves the card as it was.
                        if(t!=null){
                            binding.head.setUserHead(t.avatar);
                            binding.tvName.setText(t.nickName);
                            binding.tvShareCode.setText(t.share);
                            // The QR bitmap is sized to imgQr's current width and height, so it
                            // matches the view as laid out at that moment.
                            Bitmap bitmap = ImageUtil.generateQRCode(t.shareUrl,
                                    binding.imgQr.getWidth(),
                                    binding.imgQr.getHeight());
                            binding.imgQr.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showMessage(error);
                    }
                });
    }

    private void share(int scene){
        // Renders llShareContent as it is currently shown, so the shared image contains whatever
        // the last getShareInfo filled in.
        Bitmap bitmap = ImageUtil.createViewBitmap(binding.llShareContent);
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time plus a suffix gives each request its own transaction string.
        req.transaction = System.currentTimeMillis()+"sendImg";
        req.message = msg;
        req.scene = scene; //WXSceneSession:聊天界面;WXSceneTimeline:朋友圈
        api.sendReq(req);
    }


}
