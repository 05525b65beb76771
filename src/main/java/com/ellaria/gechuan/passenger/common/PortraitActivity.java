/*
 * Base activity that locks the screen to portrait in onCreate and wraps fragment transactions and
 * toasts. Its permission flow asks only for the permissions still missing, keeps the success
 * callback and the refusal text's resource id in fields until the result comes, and sends any
 * refusal to onPermissionsDenied, which subclasses can override.
 */
package com.ellaria.gechuan.passenger.common;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: held in portrait, with its fragments put into containers and its
 * runtime permissions asked for.
 */
public class PortraitActivity extends AppCompatActivity {
    /**
     * Lets onRequestPermissionsResult tell this activity's own request from others.
     */
    private static final int REQUEST_PERMISSIONS = 100;

    private Runnable permissionsGranted;
    private int permissionsMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, so each subclass that calls super gets the lock.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        // commit() runs the transaction later, not at once, and throws if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        // replace first removes the fragments already in the container, where addFragment stacks
        // on top of them.
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commit();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs onGranted once all the permissions are held, asking for the missing ones first. A
     * refusal shows messageRes and goes to onPermissionsDenied.
     */
    protected void checkPermissions(String[] permissions, Runnable onGranted, int messageRes) {
        // Only permissions not yet held are asked for; e.g. asking for camera and storage with
        // camera held requests storage alone.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted.run();
            return;
        }
        // Stored only when asking is needed; a second request before the result overwrites the
        // first one's callback and message.
        permissionsGranted = onGranted;
        permissionsMessage = messageRes;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    protected void onPermissionsDenied(String[] needPermissions) {
        // The default shows the stored message; an override can act on which permissions were
        // refused.
        showToast(getString(permissionsMessage));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another code, with no waiting callback, or empty because the request was
        // cancelled are ignored.
        if (requestCode != REQUEST_PERMISSIONS || permissionsGranted == null || grantResults.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // permissions and grantResults line up by index, so each result is matched to its
        // permission.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionsGranted.run();
        } else {
            onPermissionsDenied(denied.toArray(new String[0]));
        }
    }
}
