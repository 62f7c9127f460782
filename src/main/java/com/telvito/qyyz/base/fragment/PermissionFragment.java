/*
 * Puts EasyPermissions support between DaggerFragment and the base fragments, with empty
 * permission and rationale callbacks for subclasses to override.
 */
package com.telvito.qyyz.base.fragment;

import androidx.annotation.NonNull;

import com.telvito.qyyz.base.mvp.BaseContract;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class PermissionFragment<T extends BaseContract.BasePresenter> extends DaggerFragment<T> implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the system result to EasyPermissions, which reports granted and denied
        // permissions back through this fragment's callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
