/*
 * Local SQLite store for the signed-in session, kept as one process-wide instance by newInstance.
 * The login table holds the user's profile plus the session key and device id. login inserts a
 * row, getLogin and getProtocolInfo read only the first row, and the update methods rewrite every
 * row. logout deletes all rows and clears ProtocolInfo's cache. The database is opened writable in
 * the constructor, so the first newInstance call does disk work on the calling thread.
 */
package com.lormetec.group.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqLite extends SQLiteOpenHelper {
    /**
     * Created on the first newInstance call and returned by every later one.
     */
    public static SqLite sqLite = null;
    public SQLiteDatabase db = null;

    public SqLite(Context context) {
        // Sets the database file name and schema version 1; onCreate builds the table when the
        // file does not exist yet.
        super(context, "secure_new.log", null, 1);
        // On first open, getWritableDatabase runs onCreate, which also assigns db; this line then
        // stores the same open database.
        db = this.getWritableDatabase();
    }

    public static SqLite newInstance(final Context context) {
        if (sqLite == null)
            sqLite = new SqLite(context);
        return sqLite;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is varchar, which gives text affinity; roleId is stored here too and read
        // back with getLong.
        db.execSQL("CREATE TABLE login(sk varchar," +
                "name varchar," +
                " mobile varchar," +
                " email varchar," +
                " roleId varchar," +
                " userId varchar," +
                " roleName varchar," +
                " did varchar," +
                " user_did varchar," +
                " photo varchar" +
                ");");
        this.db = db;
    }

    /**
     * Left empty; with the version fixed at 1 it is not called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Adds a new row without removing existing ones, while getLogin and getProtocolInfo read only
     * the first row returned.
     */
    public void login(Login login, final String sk, final String did) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("sk", sk);
        contentValues.put("roleId", login.getRoleId());
        // This did is the device id passed in, which getProtocolInfo later returns for the DID
        // header; the profile's own did goes to user_did.
        contentValues.put("did", did);
        contentValues.put("name", login.getName());
        contentValues.put("photo", login.getPhoto());
        contentValues.put("mobile", login.getMobile());
        contentValues.put("email", login.getEmail());
        contentValues.put("userId", login.getUserId());
        contentValues.put("roleName", login.getRoleName());
        contentValues.put("user_did", login.getDid());
        db.insert("login", null, contentValues);
    }

    public Login getLogin() {
        Login login = null;
        // try-with-resources closes the cursor. An empty table leaves login null, which gotoFirst
        // treats as signed out.
        try (final Cursor cursor = db.rawQuery("SELECT * FROM login", null)) {
            if (cursor.moveToNext())
                login = new Login(
                        cursor.getLong(cursor.getColumnIndexOrThrow("roleId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("userId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("photo")),
                        cursor.getString(cursor.getColumnIndexOrThrow("user_did")),
                        cursor.getString(cursor.getColumnIndexOrThrow("mobile")),
                        cursor.getString(cursor.getColumnIndexOrThrow("email")),
                        cursor.getString(cursor.getColumnIndexOrThrow("roleName"))
                );
        }
        return login;
    }

    /**
     * Deleting the rows alone would leave the cached ProtocolInfo in memory. Clearing it makes the
     * next request fall back to the bare device id with an empty key.
     */
    public void logout() {
        db.delete("login", null, null);
        ProtocolInfo.logout();
    }

    /**
     * Returns null when no row exists, and ProtocolInfo.newInstance then builds its fallback.
     */
    public ProtocolInfo getProtocolInfo() {
        ProtocolInfo protocolInfo = null;
        try (final Cursor cursor = db.rawQuery("SELECT * FROM login", null)) {
            if (cursor.moveToNext())
                protocolInfo = new ProtocolInfo(
                        cursor.getString(cursor.getColumnIndexOrThrow("did")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sk")));
        }
        return protocolInfo;
    }

    /**
     * There is no where clause, so every row in the table is updated.
     */
    public void updateRole(final String roleName, final long roleId) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("roleId", roleId);
        contentValues.put("roleName", roleName);
        db.update("login", contentValues, null, null);

    }

    public void updateProfile(final String name, final String email, final String mobile, final String photo) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("email", email);
        contentValues.put("mobile", mobile);
        // A null photo keeps the stored value instead of overwriting it.
        if (photo != null)
            contentValues.put("photo", photo);
        db.update("login", contentValues, null, null);

    }
}
