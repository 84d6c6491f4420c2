/*
 * Links EditActivity's etContent field to the et_content view and clears that link on unbind.
 * Unbind is allowed only once.
 */
package com.drametor.edutoteacherapp.ui.activity.notity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class EditActivity_ViewBinding implements Unbinder {
    private EditActivity target;

    @UiThread
    public EditActivity_ViewBinding(EditActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditActivity_ViewBinding(EditActivity target, View source) {
        this.target = target;

        // If et_content is absent or is not an EditText, this fails at bind time with a message
        // naming the field.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
    }
}
