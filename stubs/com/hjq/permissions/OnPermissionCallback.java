// Stands in for the XXPermissions library: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /**
     * permissions: those still denied; never: at least one of them may no longer be asked for
     * (the system will not show its rationale), so only the settings page can grant it.
     */
    void onDenied(List<String> permissions, boolean never);
}
