package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Part of the RxPermissions 2 stand-in (com.tbruyelle.rxpermissions2, not served here): the headless fragment
 * that makes the platform permission request and receives its result.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int BASE_REQUEST_CODE = 42;

    private final Map<Integer, AsyncSubject<Boolean>> mSubjects = new HashMap<>();
    private final List<Object[]> mPending = new ArrayList<>();
    private int mNextRequestCode = BASE_REQUEST_CODE;

    /**
     * The library keys one subject per permission name and emits a Permission for each; this stub
     * keeps one subject per request code and emits a single Boolean, true only if all are granted.
     */
    Observable<Boolean> requestPermissions(String[] permissions) {
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        int requestCode = mNextRequestCode++;
        mSubjects.put(requestCode, subject);
        if (isAdded()) {
            requestPermissions(permissions, requestCode);
        } else {
            mPending.add(new Object[]{permissions, requestCode});
        }
        return subject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Object[] pending : mPending) {
            requestPermissions((String[]) pending[0], (Integer) pending[1]);
        }
        mPending.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AsyncSubject<Boolean> subject = mSubjects.remove(requestCode);
        if (subject == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
