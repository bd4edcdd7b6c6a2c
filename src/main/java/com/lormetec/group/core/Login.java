/*
 * Immutable holder for the signed-in user's profile, with every field set once in the constructor
 * and read back through plain getters. SqLite.login stores one as a table row, and SqLite.getLogin
 * rebuilds one from the first row or returns null when the table is empty.
 */
package com.lormetec.group.core;

public class Login {

    // region variables
    public final long roleId;
    public final String userId;
    public final String name;
    public final String photo;
    public final String did;
    public final String mobile;
    public final String email;
    public final String roleName;
    // endregion

    // region Method
    public Login(long roleId, String userId, String name, String photo, String did, String mobile, String email, String roleName) {
        this.roleId = roleId;
        this.userId = userId;
        this.name = name;
        this.photo = photo;
        // This did is stored in the user_did column, separate from the device did that
        // SqLite.login takes as its own argument.
        this.did = did;
        this.mobile = mobile;
        this.email = email;
        this.roleName = roleName;
    }
    // endregion

    // region get
    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public long getRoleId() {
        return roleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getDid() {
        return did;
    }

    //endregion
}
