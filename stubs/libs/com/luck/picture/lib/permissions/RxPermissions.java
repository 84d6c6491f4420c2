package com.luck.picture.lib.permissions;

// Stands in for PictureSelector 2.x permissions.RxPermissions: runtime permission requests
// through a headless fragment, answered as an Observable with one Permission per name.

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)
                    emitter.onNext(new Permission(p, true, false));
                else
                    ask.add(p);
            }
            // Granted ones are emitted at once, ahead of asked ones, so order can differ from the
            // arguments; the library keeps argument order.
            if (ask.isEmpty()) emitter.onComplete();
            else fragment().request(ask.toArray(new String[0]), emitter);
        });
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    public static class RequestFragment extends Fragment {
        private static final int CODE = 42;
        private final List<ObservableEmitter<Permission>> waiting = new ArrayList<>();

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            waiting.add(emitter);
            requestPermissions(permissions, CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != CODE || waiting.isEmpty()) return;
            // Answers go to waiting emitters first in, first out, not by permission name as in the
            // library.
            ObservableEmitter<Permission> emitter = waiting.remove(0);
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            emitter.onComplete();
        }
    }
}
