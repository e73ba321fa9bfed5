// Stand-in for XXPermissions (9.x and older)' OnPermission: the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all permissions were granted; isAll tells whether all were. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions were denied; quick is true when one was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
