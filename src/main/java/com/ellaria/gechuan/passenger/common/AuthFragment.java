/*
 * Base fragment for the app's screens: helpers that show and hide one reused loading dialog and
 * short toasts, each doing nothing once the fragment has no activity or context. It also has a
 * permission flow for one request at a time, whose callback and refusal text wait in fields
 * between requestPermission and onRequestPermissionsResult.
 */
package com.ellaria.gechuan.passenger.common;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

/**
 * Base of the screens' fragments. It gives them the MessageView calls (a loading dialog and toasts)
 * and asks for runtime permissions.
 */
public class AuthFragment extends Fragment {
    /**
     * Ties a result back to requestPermission; results with any other code are ignored.
     */
    private static final int REQUEST_PERMISSIONS = 100;

    /** Filled by AuthFragmentInjector. */
    PassengerRepositoryImpl passengerRepository;

    protected View rootView;

    /**
     * Made on the first setLoading and then reused, so repeated calls change only its
     * cancelability and never stack dialogs.
     */
    private ProgressDialog loadingDialog;
    /**
     * Kept from the last requestPermission that had to ask; a later one overwrites them.
     */
    private Runnable permissionsGranted;
    private String permissionsMessage;

    public String getLabel(int labelRes) {
        return getString(labelRes);
    }

    /** Shows the loading dialog; cancelable says whether back closes it. */
    public void setLoading(boolean cancelable) {
        // With no activity there is nothing to attach the dialog to, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中…");
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void hideLoading() {
        dismiss();
    }

    /** Closes the loading dialog. */
    public void dismiss() {
        // Does nothing when the dialog was never made or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showError(int labelRes) {
        toast(labelRes);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        // After detach there is no context, so the message is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(int labelRes) {
        if (getContext() != null) {
            showToast(getString(labelRes));
        }
    }

    /**
     * Runs onGranted once the permissions are held, asking for them first; a refusal shows message.
     */
    public void requestPermission(String[] permissions, Runnable onGranted, String message) {
        // One missing permission is enough to ask for the whole list again, held ones included;
        // only when all are held does onGranted run at once, before this returns.
        for (String permission : permissions) {
            // requireContext throws if the fragment is detached, unlike the toast helpers, which
            // skip.
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = onGranted;
                permissionsMessage = message;
                requestPermissions(permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
        onGranted.run();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionsGranted == null) {
            return;
        }
        // An empty result means the request was cancelled; neither the callback nor the message
        // runs.
        if (grantResults.length == 0) {
            return;
        }
        // Any one refusal shows the stored message and skips onGranted; e.g. results [GRANTED,
        // DENIED] show the message.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showMessage(permissionsMessage);
                return;
            }
        }
        permissionsGranted.run();
    }
}
