package com.alterel.uep.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;
import android.util.Log;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDatabaseHelper {
    private static final String tag = BaseDatabaseHelper.class.getSimpleName();
    public static String defaultTime = "1970-01-01 08:00:00.000";
    // 数据库
    private SQLiteDatabase database     = null;
    // 文件名
    private final String   databaseName;
    // 版本号
    private final int      version;
    /**
     * Passed to every open call; null selects the platform's default cursor.
     */
    private final SQLiteDatabase.CursorFactory cursorFactory;
    // 创建时记录
    private boolean initializing = false;
    /**
     * Maps table name to its column names in table order. An entry is filled on first lookup and
     * nothing in this class removes it, so the list lasts for the helper's lifetime.
     */
    private Map<String, List<String>> columnCache = new LinkedHashMap<String, List<String>>();
    private Map<String, String> columnTypes = new LinkedHashMap<String, String>();


    /**
     * Version 0 means a freshly created database (see getWritableDatabase), so versions below 1
     * are rejected.
     */
    public BaseDatabaseHelper(String databaseName, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        if (version < 1) throw new IllegalArgumentException("Version must be >= 1, was " + version);
        this.databaseName = databaseName;
        this.cursorFactory = cursorFactory;
        this.version = version;
    }

    /**
     * Returns the cached connection if it is open and writable. Otherwise it opens a new one,
     * brings its schema to this.version and makes it the cached connection. The initializing flag
     * makes a callback (onCreate, onUpgrade or onOpen) that calls back into the getters fail fast
     * instead of recursing.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = null;
        if (database != null && database.isOpen() && !database.isReadOnly()) {
            return database;
        }

        if (initializing) {
            throw new IllegalStateException("getWritableDatabase called recursively");
        }
        boolean success = false;
        try {
            initializing = true;
            // A null name gives an in-memory database that lasts only until it is closed.
            if (databaseName == null) {
                db = SQLiteDatabase.create(null);
            } else {
                // With storage mounted, the file lives under the cache database directory.
                // Otherwise an in-memory database is used, so anything written to it is lost when
                // it is closed.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Log.i(tag, "create has sdcard");
                    db = SQLiteDatabase.openOrCreateDatabase((CacheDateUtils.getDbDir().toString() + "/") + databaseName, cursorFactory);
                } else {
                    Log.i(tag, "create has not sdcard");
                    db = SQLiteDatabase.create(cursorFactory);
                }
            }
            // A new database reports version 0, which selects onCreate. Any other mismatch,
            // including a stored version above this.version, goes to onUpgrade. For example,
            // stored 1009 with helper 1010 calls onUpgrade(db, 1009, 1010).
            int version = db.getVersion();
            if (version != this.version) {
                // The callback and setVersion share one transaction. If the callback throws, the
                // version stays unchanged and the same step runs again on the next open.
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else {
                        onUpgrade(db, version, this.version);
                    }
                    db.setVersion(this.version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            onOpen(db);
            success = true;
            return db;
        } finally {
            // On success, the previous connection (for example a read-only one left by
            // getReadableDatabase) is closed and replaced, and errors from that close are ignored.
            // On failure, the half-initialized db is closed so no handle is left open.
            initializing = false;
            if (success) {
                if (database != null) {
                    try {
                        database.close();
                    } catch (Exception e) {
                    }
                }
                database = db;
            } else {
                if (db != null) db.close();
            }
        }
    }

    /**
     * Returns any open cached connection, even a read-only one. Otherwise it tries the writable
     * path, and only on SQLiteException falls back to opening the existing file directly. That
     * fallback requires the stored version to match already, because no create or upgrade runs
     * there.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (database != null && database.isOpen()) {
            return database;
        } // The database is already opened for business

        if (initializing) {
            throw new IllegalStateException("getReadableDatabase called recursively");
        }

        try {
            return getWritableDatabase();
        } catch (SQLiteException e) {
            if (databaseName == null) {
                throw e;
            } // Can't open a temp database read-only!

            Log.e(tag, "Couldn't open " + databaseName + " for writing (will try read-only):", e);
        }

        SQLiteDatabase db = null;
        try {
            initializing = true;
            String path = null;
            // Mirrors the storage check in getWritableDatabase. Without mounted storage,
            // databaseName is opened as given rather than under the cache directory.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Log.i(tag, "read has sdcard");
                path = (CacheDateUtils.getDbDir().toString() + "/") + databaseName;
                db = SQLiteDatabase.openDatabase(path, cursorFactory, SQLiteDatabase.OPEN_READWRITE);
                // A version mismatch throws before onOpen. The finally block then closes db,
                // because it was never stored in database.
                if (db.getVersion() != version) {
                    throw new SQLiteException("Can't upgrade read-only database from version " +
                            db.getVersion() + " to " + version + ": " + path);
                }
            } else {
                Log.i(tag, "read has not sdcard");
                path = databaseName;
                db = SQLiteDatabase.openDatabase(path, cursorFactory, SQLiteDatabase.OPEN_READWRITE);
                if (db.getVersion() != version) {
                    throw new SQLiteException("Can't upgrade read-only database from version " +
                            db.getVersion() + " to " + version + ": " + path);
                }
            }
            onOpen(db);
            Log.w(tag, "Opened " + databaseName + " in read-only mode");
            database = db;
            return database;
        } finally {
            initializing = false;
            // db is closed unless it became the cached connection.
            if (db != null && db != database) db.close();
        }
    }

    /**
     * Closes and forgets the cached connection so the next getter call reopens it. It does nothing
     * when no connection is open.
     */
    public synchronized void close() {
        if (initializing) {
            throw new IllegalStateException("Closed during initialization");
        } // 初始化过程中无法关闭数据库！

        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    /**
     * Called inside a transaction when the database reports version 0; it must build the full
     * schema for the current version.
     */
    public abstract void onCreate(SQLiteDatabase db);

    /**
     * Called inside the same transaction with the stored and target versions whenever they differ
     * and the stored one is not 0.
     */
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Runs on every fresh open, after any create or upgrade; it is empty by default.
     */
    public void onOpen(SQLiteDatabase db) {
    }


    /**
     * Joins lines with their line breaks removed. For example, "create table a (" and "x int);"
     * become "create table a (x int);", so tokens must not depend on a newline to stay apart. It
     * reads with the platform default charset, and the caller keeps ownership of the stream.
     */
    public String readStream(InputStream is) throws IOException {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        String line = "";
        StringBuilder output = new StringBuilder();
        while ((line = rd.readLine()) != null) {
            output.append(line);
        }
        return output.toString();
    }

    /**
     * 对数据库表进行数据库执行更新
     *
     * @param sql    sql指令
     * @param params 参数
     */
    public long executeUpdate(String sql, Object[] params) {
        // Always writes through the writable connection, opening it if needed.
        SQLiteDatabase db = getWritableDatabase();

        SQLiteStatement stmt = db.compileStatement(sql);
        // Parameters bind by position from 1 in array order, and the Java type picks the binder.
        // String, Long, Double, null and byte[] bind directly, Map or List bind as a serialized
        // blob, and anything else binds by its string form. For example, Integer 5 binds as the
        // text "5".
        if (params != null) {
            int index = 1;
            for (Object obj : params) {
                // 替换字段
                if (obj instanceof String) {
                    stmt.bindString(index, (String) obj);
                } else if (obj instanceof Long) {
                    stmt.bindLong(index, (Long) obj);
                } else if (obj instanceof Double) {
                    stmt.bindDouble(index, (Double) obj);
                } else if (obj == null) {
                    stmt.bindNull(index);
                } else if (obj instanceof byte[]) {
                    stmt.bindBlob(index, (byte[]) obj);
                } else if (obj instanceof Map || obj instanceof List) {
                    try {
                        stmt.bindBlob(index, CommonUtils.serialize((Serializable) obj));
                    } catch (IOException e) {
                        // The statement is closed before rethrowing. The serialization error
                        // becomes a SQLiteException carrying the 1-based position.
                        stmt.close();
                        throw new SQLiteException("Parameter " + index + " could not be serialized", e);
                    }
                } else {
                    stmt.bindString(index, "" + obj);
                }
                // 参数放到下一个位置
                index++;
            }
        }

        long count = stmt.executeUpdateDelete();
        stmt.close();
        return count;
    }


    /**
     * 对数据库表进行查询
     *
     * @param sql    sql指令
     * @param params 参数
     * @return 查询结果操作列表
     */
    public List<Map<String, Object>> query(String sql, String[] params) {
        // Offset -1 selects queryList's unlimited branch, so every row is returned.
        return queryList(sql, params, -1, -1);
    }

    /**
     * 对数据库表进行查询
     *
     * @param sql    sql指令
     * @param params 参数
     * @param offset 为-1时不限制结果集，否则在sql中没有limit时只取第一条
     * @param limit  未使用
     * @return 查询结果操作列表
     */
    public List<Map<String, Object>> queryList(String sql, String[] params, int offset, int limit) {
        Cursor cursor = null;
        List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
        Map<String, Object> resultMap = null;
        String key = null;
        try {
            // Any offset other than -1 (queryFirst passes 0) appends " limit 0,1", unless the
            // lowercased SQL already contains "limit" after its first character; the limit
            // argument is ignored. For example, "select * from t" becomes "select * from t limit
            // 0,1". The check is a substring match, so any occurrence of "limit", such as inside a
            // column name, also suppresses the append.
            if (offset == -1) {
                cursor = getReadableDatabase().rawQuery(sql, params);
            } else {
                // 设置分页条件
                if (sql.toLowerCase().indexOf("limit") <= 0) {
                    sql += " limit 0,1";
                }
                cursor = getReadableDatabase().rawQuery(sql, params);
            }
        } catch (Exception e) {
            // A failure to open or run the query returns null rather than an empty list, so
            // callers must handle both.
            e.printStackTrace();
            return null;
        }

        String[] columnNames = cursor.getColumnNames();
        // Rows are walked by count from the first position, so an empty cursor yields an empty
        // list.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            resultMap = new LinkedHashMap<String, Object>();
            for (String column : columnNames) {
                key = column;
                // Each value is read by its stored SQLite type, not the declared column type, so
                // one column can yield different Java types across rows.
                switch (cursor.getType(cursor.getColumnIndex(column))) {
                    case Cursor.FIELD_TYPE_NULL:
                        resultMap.put(key, null);
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                        // INTEGER columns come back as Long read through getLong, and FLOAT
                        // columns as Float.
                        resultMap.put(key, cursor.getLong(cursor.getColumnIndex(column)));
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        resultMap.put(key, cursor.getFloat(cursor.getColumnIndex(column)));
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        resultMap.put(key, cursor.getString(cursor.getColumnIndex(column)));
                        break;
                    // Blobs are first tried as serialized Java objects, matching how the write
                    // helpers store Map and List values. If deserialization returns null or
                    // throws, the raw bytes are kept instead.
                    case Cursor.FIELD_TYPE_BLOB:
                        byte[] bs = cursor.getBlob(cursor.getColumnIndex(column));
                        try {
                            Object obj = CommonUtils.deserialize(bs);
                            if (obj == null) {
                                resultMap.put(key, bs);
                            } else {
                                resultMap.put(key, obj);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultMap.put(key, bs);
                        }
                        break;
                    default:
                        break;
                }
            }
            resultList.add(resultMap);
            cursor.moveToNext();
        }
        cursor.close();
        return resultList;
    }

    /**
     * 对数据库表进行查询，仅返回第一条
     *
     * @param sql    sql指令
     * @param params 参数
     * @return 查询结果操作列表
     */
    public Map<String, Object> queryFirst(String sql, String[] params) {
        // Passes offset 0 to force the one-row limit. A failed query (null) and an empty result
        // both come back as null.
        List<Map<String, Object>> resultList = queryList(sql, params, 0, 1);
        if (resultList == null || resultList.size() < 1) {
            return null;
        } else {
            return resultList.get(0);
        }
    }

    /**
     * 对数据库表进行查询
     *
     * @param tableName 数据库表名
     * @param sqlCond   查询SQL语句后半部分条件；这里设计主要目的为简单的，并且方便组装条件，所以不支持参数设置
     * @return 记录总数
     */
    public long countRows(String tableName, String sqlCond) {

        // sqlCond is appended verbatim and unparameterized. For example, "where a = 1" gives
        // "select count(1) from t where a = 1", so it must be a full clause including its keyword.
        String sql = "select count(1) from " + tableName + " " + (sqlCond == null ? "" : sqlCond);
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        long result = 0;
        // A plain count(1) yields one row, so the loop reads that single value, and "|| i < 1"
        // makes it read at least once. With a group by in sqlCond, only the last row's count is
        // kept.
        for (int i = 0; i < cursor.getCount() || i < 1; i++) {
            result = cursor.getLong(0);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * 对数据库表进行更新replace操作
     *
     * @param tableName 数据库表名
     * @param params    需要保存参数
     */
    public long insertOrReplace(String tableName, Map<String, Object> params) {
        if (params == null || params.size() == 0) {
            return 0;
        }
        long result = 0;

        // 获取字段集合
        List<String> columnList = this.getColumnNames(tableName);

        // 拼出需要替换的数据和插入参数
        StringBuffer sbSql = new StringBuffer();
        // Only keys that are table columns become fields, in table column order; other keys in
        // params are dropped. For example, columns (a,b,c) with params {c:1,a:2,z:3} give "insert
        // or replace into t(`a`,`c`) values(?,?)". Columns not named take their defaults, so when
        // the row replaces an existing one on a key conflict, their old values are lost. If no key
        // matches any column, the field list is empty and compiling fails.
        sbSql.append("insert or replace into ").append(tableName).append("(");
        StringBuffer sbField = new StringBuffer();
        StringBuffer sbValues = new StringBuffer();
        for (String columnName : columnList) {
            if (params.containsKey(columnName)) {
                if (sbField.length() > 0) {
                    sbField.append(",");
                    sbValues.append(",");
                }
                sbField.append("`").append(columnName).append("`");
                sbValues.append("?");
            }
        }
        sbSql.append(sbField).append(") values(").append(sbValues).append(")");

        // 获取db连接对象
        SQLiteDatabase db = getWritableDatabase();
        int index = 0;

        // 预编译
        SQLiteStatement stmt = db.compileStatement(sbSql.toString());

        // 设置参数
        index = 1;
        // Binding walks the same column list with the same containsKey test used to build the SQL,
        // which keeps each ? aligned with its value. The type rules match executeUpdate.
        for (String columnName : columnList) {
            if (!params.containsKey(columnName)) {
                continue;
            }
            Object obj = params.get(columnName);
            // 替换字段
            if (obj instanceof String) {
                stmt.bindString(index, (String) obj);
            } else if (obj instanceof Long) {
                stmt.bindLong(index, (Long) obj);
            } else if (obj instanceof Double) {
                stmt.bindDouble(index, (Double) obj);
            } else if (obj == null) {
                stmt.bindNull(index);
            } else if (obj instanceof byte[]) {
                stmt.bindBlob(index, (byte[]) obj);
            } else if (obj instanceof Map || obj instanceof List) {
                try {
                    stmt.bindBlob(index, CommonUtils.serialize((Serializable) obj));
                } catch (IOException e) {
                    stmt.close();
                    throw new SQLiteException("Parameter " + index + " could not be serialized", e);
                }
            } else {
                stmt.bindString(index, "" + obj);
            }
            // 参数放到下一个位置
            index++;
        }

        result = stmt.executeUpdateDelete();
        stmt.close();
        return result;
    }

    /**
     * 对数据库表进行更新replace操作（批量）
     *
     * @param tableName 数据库表名
     * @param bulkparam 需要保存参数列表
     */
    public long insertOrReplaceAll(String tableName, List<Map<String, Object>> bulkparam) {
        if (bulkparam == null || bulkparam.size() == 0) {
            return 0;
        }
        long result = 0;
        int index = 0;

        // 获取字段集合
        List<String> columnList = this.getColumnNames(tableName);

        // 拼出需要替换的数据和插入参数
        StringBuffer sbSql = new StringBuffer();
        // Unlike insertOrReplace, every table column appears in the statement, so one compiled
        // statement serves all rows. A key missing from a row binds NULL rather than taking the
        // column default.
        sbSql.append("insert or replace into ").append(tableName).append("(");
        StringBuffer sbField = new StringBuffer();
        StringBuffer sbValues = new StringBuffer();
        for (String columnName : columnList) {
            if (sbField.length() > 0) {
                sbField.append(",");
                sbValues.append(",");
            }
            sbField.append("`").append(columnName).append("`");
            sbValues.append("?");
        }
        sbSql.append(sbField).append(") values(").append(sbValues).append(")");

        // 获取db连接对象
        SQLiteDatabase db = getWritableDatabase();

        // 预编译
        SQLiteStatement stmt = db.compileStatement(sbSql.toString());

        // Rows execute one after another with no transaction opened here, so each commits on its
        // own unless the caller wraps the call in one. The result sums the per-row counts.
        for (Map<String, Object> params : bulkparam) {
            // 设置参数
            index = 1;
            for (String columnName : columnList) {
                if (!params.containsKey(columnName)) {
                    stmt.bindNull(index);
                    index++;
                    continue;
                }
                Object obj = params.get(columnName);
                // 替换字段
                if (obj instanceof String) {
                    stmt.bindString(index, (String) obj);
                } else if (obj instanceof Long) {
                    stmt.bindLong(index, (Long) obj);
                } else if (obj instanceof Double) {
                    stmt.bindDouble(index, (Double) obj);
                } else if (obj == null) {
                    stmt.bindNull(index);
                } else if (obj instanceof byte[]) {
                    stmt.bindBlob(index, (byte[]) obj);
                } else if (obj instanceof Map || obj instanceof List) {
                    try {
                        stmt.bindBlob(index, CommonUtils.serialize((Serializable) obj));
                    } catch (IOException e) {
                        stmt.close();
                        throw new SQLiteException("Parameter " + index + " could not be serialized", e);
                    }
                } else {
                    stmt.bindString(index, "" + obj);
                }
                // 参数放到下一个位置
                index++;
            }

            result += stmt.executeUpdateDelete();
            stmt.clearBindings();
        }
        stmt.close();
        return result;
    }

    /**
     * 获取数据库表字段列表
     *
     * @param tableName 数据库表名
     * @return list 获取到的字段列表
     */
    public List<String> getColumnNames(String tableName) {
        // A cached list is returned as the same object, so a caller that modifies it changes the
        // cache.
        List<String> list;

        // 先在cache中查询
        if (columnCache.containsKey(tableName)) {
            list = columnCache.get(tableName);
            return list;
        }

        list = new ArrayList<String>();
        String sql = "PRAGMA table_info(" + tableName + ")";

        // 获取查询结果集
        Cursor cur = getReadableDatabase().rawQuery(sql, null);
        // 重置游标位置
        if (cur.moveToFirst()) {
            do {
                list.add(cur.getString(1));
            } while (cur.moveToNext());
        }
        columnCache.put(tableName, list);
        cur.close();
        return list;
    }
}
