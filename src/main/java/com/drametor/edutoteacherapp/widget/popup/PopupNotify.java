/*
 * Turns a list of TypeBean into names for the shared bottom sheet and maps the picked index back
 * to its TypeBean.
 */
package com.drametor.edutoteacherapp.widget.popup;

import android.app.Activity;

import com.drametor.edutoteacherapp.bean.TypeBean;
import com.drametor.edutoteacherapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the notice types; the chosen one goes to the callback.
 */
public class PopupNotify {
    private final Activity activity;
    private final List<TypeBean> types;
    private PopupCallBack callBack;

    public interface PopupCallBack {
        void show(TypeBean type);
    }

    public PopupNotify(Activity activity, List<TypeBean> types) {
        this.activity = activity;
        this.types = types;
    }

    public void setCallBack(PopupCallBack callBack) {
        this.callBack = callBack;
    }

    public void showPopupWindow() {
        List<String> names = new ArrayList<>();
        // names keeps the order of types, so index i from the sheet is the same position in types.
        for (TypeBean type : types) names.add(type.getName());
        UIUtils.showChoices(activity, "通知类型", names, i -> {
            // callBack is read at pick time, so it may be set after showing. With none set, a pick
            // only closes the sheet.
            if (callBack != null) callBack.show(types.get(i));
        });
    }
}
