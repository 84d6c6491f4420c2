/*
 * Lists collected items of type Error, each with a one-character kind label, class name, formatted
 * time and image. The remove button passes the item to the CollectCallBack set through
 * setCollectCallBack, and tapping the image opens BigImagePagerActivity on that single image.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.work.Error;
import com.drametor.edutoteacherapp.ui.activity.circle.BigImagePagerActivity;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<Error, BaseViewHolder> {


    public CollectAdapter() {
        super(R.layout.adapter_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Error item) {
        //取出职位
        if (item.getTeacherType()==null) {
            helper.setText(R.id.tv_kind, "" );
        }else {
            // Keeps only the first character of the type name, so that name must be non-empty or
            // substring throws; a missing type gives an empty label.
            helper.setText(R.id.tv_kind, item.getTeacherType().getTypeName().substring(0,1) );
        }
        helper.setText(R.id.tv_grade, item.getaClass().getClassName());

        // The raw create time is formatted by TimeUtils before display.
        helper.setText(R.id.tv_collect_time, TimeUtils.getYYMMDDHHMM(item.getCreateTime()));

        ImageView ivCorrectImg=helper.getView(R.id.iv_correct_img);

        GlideUtils.load(mContext,ivCorrectImg,item.getImg());

        helper.setOnClickListener(R.id.tv_collect_remove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectCallBack must be set before the remove view is tapped.
                collectCallBack.remove(item);
            }
        });
        ivCorrectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> urls=new ArrayList<>();
                urls.add(item.getImg());
                Bundle bundle=new Bundle();
                // putStringArrayList takes an ArrayList, so the one URL is copied into one;
                // position 0 opens the pager on it.
                ArrayList<String> bigUrls=new ArrayList<>();
                bigUrls.addAll(urls);
                bundle.putStringArrayList("imgurls", bigUrls);
                bundle.putInt("position", 0);
                UIUtils.jumpToPage(BigImagePagerActivity.class, bundle);
            }
        });

    }

    CollectCallBack collectCallBack;
    public interface CollectCallBack{
        void remove(Error error);
    }

    public void setCollectCallBack(CollectCallBack callBack) {
        this.collectCallBack = callBack;
    }
}
