/*
 * Requests Android runtime permissions through RxPermissions and reduces the outcome to one
 * granted or denied call on a listener. On devices below Android 6.0 both request methods skip the
 * dialog and report granted at once. Otherwise they wait for the combined request result and, on a
 * grant, confirm it through hasOpsPermission before reporting. The static arrays are ready-made
 * permission groups for the varargs argument.
 */
package com.zaltavik.capp.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.core.app.AppOpsManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 权限获取
 */
public class PermissionUtil {
    //主界面所需权限
    public static String[] home_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    //存储权限
    public static String[] scan_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static String[] access_coarse_location_permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static String[] read_contacts_permissions = {
            Manifest.permission.READ_CONTACTS
    };

    public static String[] request_install_packages_permissions = {
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };

    /**
     * Outcome callback for the two request methods. Below Android 6.0 it fires before the method
     * returns; otherwise it fires later, from the RxPermissions subscription.
     */
    public interface IPermissionListener {
        void permissionGranted();

        void permissionDenied();
    }

    public static void requestPermissionForActivity(Context context, IPermissionListener listener, String tip, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.permissionGranted();
        } else {
            // The Context is cast to FragmentActivity, so on API 23 and above any other Context
            // type throws ClassCastException here.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            // request() emits true only when every listed permission was granted. A true is still
            // checked against AppOps, so a refusal there also reports permissionDenied.
            rxPermissions.request(permissions).subscribe(aBoolean -> {
                if (aBoolean) {
                    if (hasOpsPermission(context, permissions)) {
                        listener.permissionGranted();
                    } else {
                        listener.permissionDenied();
                    }
                } else {
                    listener.permissionDenied();
                }
            });
        }
    }

    public static void requestPermissionForFragment(Fragment fragment, IPermissionListener listener, String tip, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.permissionGranted();
        } else {
            // Same flow as the activity version, but RxPermissions is bound to the fragment and
            // the AppOps check uses the fragment's context at the time the result arrives.
            RxPermissions rxPermissions = new RxPermissions(fragment);
            rxPermissions.request(permissions).subscribe(aBoolean -> {
                if (aBoolean) {
                    if (hasOpsPermission(fragment.getContext(), permissions)) {
                        listener.permissionGranted();
                    } else {
                        listener.permissionDenied();
                    }
                } else {
                    listener.permissionDenied();
                }
            });
        }
    }

    /**
     * 通过 AppOps 二次判断权限，任一权限被允许即返回 true
     */
    public static boolean hasOpsPermission(Context context, String... permissions) {
        // Empty input returns false. Each permission is mapped to its AppOps operation name and
        // noted for this package, and the loop stops at the first MODE_ALLOWED. For example, for
        // (CAMERA, READ_EXTERNAL_STORAGE) with camera refused but storage allowed, the result is
        // true.
        for (String permission : permissions) {
            String op = AppOpsManagerCompat.permissionToOp(permission);
            int proxyOp = AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName());
            if (AppOpsManagerCompat.MODE_ALLOWED == proxyOp) {
                return true;
            }
        }
        return false;
    }
}
