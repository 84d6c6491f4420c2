/*
 * Backs a photo grid of at most number pictures, keeping URLs in mList with an empty string as a
 * trailing add cell. getView draws that cell with the add placeholder and no delete button and
 * sends taps on it to OnClickAddListener, while other cells get a delete button wired to delete.
 * isAdd tracks whether the add cell is present, and the list-changing methods update it as they
 * append or drop that cell.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoAdapter extends SimpleBaseAdapter<String> {

    /**
     * Maximum number of photos; the add cell is only appended while the list is shorter than this.
     */
    private int number;
    //是否显示添加按钮
    private boolean isAdd = true;
    /**
     * Set when delete restores the add cell; cleared by addAllData when the list reaches number
     * and by autoHideShowAdd when it trims the add cell.
     */
    private boolean isDelete = false;

    private OnClickAddListener onClickAddListener;

    public AddPhotoAdapter(Context context, int number, OnClickAddListener onClickAddListener) {
        super(new ArrayList<>(), context);
        this.number = number;
        this.onClickAddListener = onClickAddListener;
        this.showAdd();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_grid_photo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String item = mList.get(position);

        if (TextUtils.isEmpty(item) && isAdd) {
            holder.imgDelete.setVisibility(View.GONE);
            GlideUtils.load(context, holder.imgPhoto, item, R.mipmap.ic_add_photo);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            GlideUtils.load(context, holder.imgPhoto, item);
        }

        // Runs on every bind: with number 9 and ten entries ending in the add cell it drops that
        // cell, and when isAdd is false it re-appends one if room remains.
        autoHideShowAdd();

        holder.imgDelete.setOnClickListener(v -> delete(position));

        holder.imgPhoto.setOnClickListener(v -> {
            if (TextUtils.isEmpty(item)) {
                onClickAddListener.onClickAdd(position);
            }
        });

        return convertView;
    }

    private void delete(int position) {
        mList.remove(position);
        // When the grid was full, restore the add cell, e.g. number 9 with nine photos: deleting
        // one leaves 8 photos plus the add cell. isDelete stops a second delete from appending
        // another one, and isAdd a delete while the add cell is already shown.
        if (mList.size() == number - 1 && !isDelete && !isAdd) {
            isDelete = true;
            mList.add("");
            isAdd = true;
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }

    /**
     * 当前图片的数量
     */
    public int getPhotoCount() {
        // For example, four photos plus the add cell give a count of 5 and a result of 4.
        return isAdd ? getCount() - 1 : getCount();
    }

    /**
     * 添加多张图片
     */
    public void addAllData(List<String> list) {
        // The add cell is removed first so new URLs land before it; showAdd then re-appends it
        // only if the list is still below number, e.g. 3 photos plus 6 new with number 9 ends with
        // no add cell.
        if (isAdd) HideAdd();
        mList.addAll(list);
        if (mList.size() == number) isDelete = false;
        showAdd();
        notifyDataSetChanged();
    }

    /**
     * 显示添加按钮，未达到最大数量时才添加
     */
    public void showAdd() {
        if(mList.size() < number){
            mList.add("");
            isAdd = true;
            notifyDataSetChanged();
        }
    }

    /**
     * 隐藏添加按钮
     */
    public void HideAdd() {
        // Expects a non-empty list, since get(-1) would throw; it removes the last entry only when
        // it is the empty add cell.
        int index = mList.size() - 1;
        String item = mList.get(index);
        if (TextUtils.isEmpty(item)) {
            mList.remove(index);
            isAdd = false;
            notifyDataSetChanged();
        }
    }

    public void autoHideShowAdd() {
        int index = mList.size() - 1;
        if (index == number && TextUtils.isEmpty(mList.get(index))) {
            mList.remove(index);
            isAdd = false;
            isDelete = false;
            notifyDataSetChanged();
        } else {
            if(!isAdd) {
                showAdd();
            }
        }
    }

    /**
     * 获取图片数据集合
     */
    public List<String> getDataList() {
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // Skipping empty entries drops the add cell, so only real URLs are returned.
            if (!TextUtils.isEmpty(mList.get(i))) {
                dataList.add(mList.get(i));
            }
        }
        return dataList;
    }

}
