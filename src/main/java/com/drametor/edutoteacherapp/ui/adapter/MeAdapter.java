/*
 * Renders the rows of a personal menu page, each with a name and an icon from its HomeEntity. A
 * tap is routed by the entity's tag string: most tags open a page directly, while "KFZX" is handed
 * back to the host through MeCallBack. The host must call setCallBack before that row can be
 * tapped safely.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.HomeEntity;
import com.drametor.edutoteacherapp.bean.user.SchoolBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.activity.H5Activity;
import com.drametor.edutoteacherapp.ui.activity.homework.GradeActivity;
import com.drametor.edutoteacherapp.ui.activity.me.DynamicActivity;
import com.drametor.edutoteacherapp.ui.activity.me.InviteFriendActivity;
import com.drametor.edutoteacherapp.ui.activity.me.SettingActivity;
import com.drametor.edutoteacherapp.utils.UIUtils;

public class MeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {

    public MeAdapter() {
        super(R.layout.adapter_me);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {

        helper.setText(R.id.tv_name, item.getName());

        ImageView ivLogo = helper.getView(R.id.iv_logo);
        ivLogo.setImageResource(item.getRes());


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String throws on a null tag. A tag that matches no case makes the
                // tap do nothing.
                switch (item.getTag()) {
                    case "WDDT":
                        UIUtils.jumpToPage(DynamicActivity.class);
                        break;
                    case "QTSZ":
                        UIUtils.jumpToPage(SettingActivity.class);
                        break;

                    case "XXGW":
                        // Without a stored school the tap is ignored and no page opens.
                        SchoolBean school = AuthManager.getSchool();
                        if (null == school) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // H5Activity receives the label under "extra" and the school's URL under
                        // "contact".
                        bundle.putString("extra", "学校官网");
                        bundle.putString("contact", school.getSchoolUrl());
                        UIUtils.jumpToPage(H5Activity.class, bundle);
                        break;

                    case "KFZX":
                        // Throws if no callback has been set.
                        callBack.call();
                        break;

                    case "YQHY":
                        UIUtils.jumpToPage(InviteFriendActivity.class);
                        break;
                    case "VIPXS":
                        Bundle bundle1 = new Bundle();
                        // GradeActivity is opened with type "VIPXS" so it can tell this entry
                        // apart.
                        bundle1.putString("type", "VIPXS");
                        UIUtils.jumpToPage(GradeActivity.class, bundle1);
                        break;
                }
            }
        });
    }

    /**
     * Public, so it can also be assigned directly instead of through setCallBack.
     */
    public MeCallBack callBack;

    public void setCallBack(MeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface MeCallBack {
        void call();
    }

}
