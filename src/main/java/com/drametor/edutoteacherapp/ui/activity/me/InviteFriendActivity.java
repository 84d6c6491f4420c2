/*
 * Shows the user's invite code and invite count, and lets the user copy the code or share a
 * download link. initView sends two requests: code 1001 returns the count, and code 1002 returns a
 * config value kept in shareUrl. Clicks arrive through onViewClicked. The invite button opens
 * PopupShare, whose callback share() builds a web link with the app name, logo and description and
 * sends it to the chosen platform.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.InviteBean;
import com.drametor.edutoteacherapp.bean.TaxRate;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.PopupShare;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InviteFriendActivity extends BaseActivity implements PopupShare.MyClickListener{

    ImageView icBack;
    TextView tvInviteCode;
    TextView tvInviteNum;
    TextView tvInviteFriend;
    private UMShareConfig config;
    private PopupShare popupShare;
    /**
     * Set only when the 1002 reply arrives; until then, or if the value is empty, share uses a
     * fixed link instead.
     */
    private String shareUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideTitle();
        UIUtils.initBar(this, icBack);
        // The invite code shown and copied is the user id from AuthManager.
        tvInviteCode.setText(AuthManager.getUserId());
        callBack(HttpCent.getNextById(),true,false,1001);
        config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        popupShare=new PopupShare(this);
        popupShare.setMyClickListener(this);
        // Asks for the teacher_down_url config entry; its value becomes the shared link.
        callBack(HttpCent.getConfig("teacher_down_url"),true,false,1002);
    }

    @Override
    public void onSucess(Object data, int what) {
        super.onSucess(data, what);
        if (what==1001){
            InviteBean bean= JSONObject.parseObject(data.toString(),InviteBean.class);
            // Joining the count with an empty string passes text to setText; a plain int there
            // would be read as a resource id.
            tvInviteNum.setText(""+bean.getUserCount());
        }else if (what==1002){
            TaxRate taxRate = JSONObject.parseObject(data.toString(), TaxRate.class);
            shareUrl=taxRate.getValue();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_copy:
            // Tapping either the copy button or the code itself copies the displayed code.
            case R.id.tv_invite_code:
                ClipboardManager clipboard= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//获取粘贴板管理器对象
                clipboard.setPrimaryClip(ClipData.newPlainText("复制",tvInviteCode.getText().toString()));
                MyToast.show("复制成功");
                break;
            case R.id.tv_invite_friend:
                popupShare.showPopupWindow();
                break;
        }
    }

    @Override
    public void share(SHARE_MEDIA share) {
        // shareUrl is read when sharing starts, so a value that arrives late is still used.
        UMWeb web=new UMWeb(TextUtils.isEmpty(shareUrl)?"https://www.pgyer.com/edutoteacherapp-android":shareUrl);
        web.setTitle(getString(R.string.app_name));
        web.setThumb(new UMImage(this,R.mipmap.logo));
        web.setDescription("邀请好友得积分");
        new ShareAction(this).setPlatform(share).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }
}
