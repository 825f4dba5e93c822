/*
 * Binds the generic helper to a per-user database file named from the uid, at schema version 1010.
 * A fresh database runs onCreate, which drops and recreates networkdata and executes the uep.sql
 * asset statement by statement. Upgrades from 1008 to 1009 and from 1009 to 1010 each add one
 * table; every other version pair falls back to onCreate. Each step logs through CallSiteLogs, so
 * the tag names the calling method and line.
 */
package com.alterel.uep.data;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.alterel.uep.util.MainApplication;

import java.io.IOException;
import java.io.InputStream;

public class UepDatabaseHelper extends BaseDatabaseHelper {

    public UepDatabaseHelper(long uid) {
        // For example, uid 42 opens uep_42.db; 1010 is the version that onCreate and onUpgrade
        // bring the schema to.
        super(String.format("uep_%d.db", uid), null, 1010);
    }

    /**
     * The script is split at every ';', so a semicolon inside a literal or a trigger body would
     * cut a statement in two. An SQLException or IOException here ends the loop without any
     * output.
     */
    public void executeSchemaScript(SQLiteDatabase db) {
        CallSiteLogs.create().writeLog("drop tables");
        try {
            db.execSQL("drop table if exists networkdata");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] ddls = null;
        try {
            InputStream is = MainApplication.getContext().getAssets()
                    .open("uep.sql");
            ddls = readStream(is).split(";");
            for (String s : ddls) {
                db.execSQL(s);
            }
        } catch (SQLException e) {
        } catch (IOException e) {
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CallSiteLogs.create().writeLog("start");
        try {
            executeSchemaScript(db);
            CallSiteLogs.create().writeLog("create tables");
            db.execSQL("create table networkdata (uuid text primary key, data text not null, time text not null);");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化表
        String[] ddls = null;
        // Runs uep.sql again, outside executeSchemaScript's catch. An SQLException here escapes
        // onCreate and rolls back the transaction opened in getWritableDatabase.
        try {
            InputStream is = MainApplication.getContext().getAssets()
                    .open("uep.sql");
            ddls = readStream(is).split(";");
            for (String s : ddls) {
                db.execSQL(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only single-step upgrades are matched. For example, 1008 straight to 1010 matches
        // neither branch and runs onCreate.
        if (oldVersion == 1008 && newVersion == 1009) {
            db.execSQL("create table uep_purchase_service (" +
                    "user_id INTEGER," +
                    "username INTEGER," +
                    "dr_userid INTEGER," +
                    "service_enddate TEXT," +
                    "spu_type INTEGER," +
                    "buy_count INTEGER," +
                    "total_fee INTEGER," +
                    "gmt_create TEXT," +
                    "gmt_modified TEXT," +
                    "constraint pk_purchase_service primary key (user_id,spu_type)" +
                    ");");

        } else if (oldVersion == 1009 && newVersion == 1010) {
            db.execSQL("create table uep_trace_log(" +
                    "id TEXT PRIMARY KEY NOT NULL," +
                    "op_time TEXT," +
                    "action_type TEXT," +
                    "page_name TEXT," +
                    "event TEXT, " +
                    "features TEXT," +
                    "need_upload TEXT" +
                    ");");
        } else {
            onCreate(db);
        }
    }

    /**
     * Rebuilds through onCreate on a connection the caller supplies, outside the version
     * transaction of getWritableDatabase.
     */
    public void recreate(SQLiteDatabase db) {
        onCreate(db);
    }

}
