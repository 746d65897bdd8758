/*
 * Implements ConfigDao over the remote_config table with Room: a bulk insert-or-replace of
 * RemoteConfigEntity rows, a full delete, a read of every row, and a lookup of one value by org_id
 * and name. Writes and the full read run in a transaction that ends in finally, and query
 * resources are released in finally so a throw does not leak them. The name column maps to the
 * entity's key and org_id maps to its uuid.
 */
package co.tallato.sdk.remote_config.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.tallato.sdk.remote_config.RemoteConfigEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteConfigEntity> __insertionAdapterOfRemoteConfigEntity;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public ConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteConfigEntity = new EntityInsertionAdapter<RemoteConfigEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif binds an id of 0 as NULL, so a new entity gets its row id from the table instead
        // of 0. A row that conflicts on a unique key is replaced, not rejected.
        return "INSERT OR REPLACE INTO `remote_config` (`id`,`name`,`value`,`org_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteConfigEntity entity) {
        // Positions 1 to 4 follow the column list above, so value and org_id take getValue and
        // getUuid.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getKey());
        statement.bindString(3, entity.getValue());
        statement.bindString(4, entity.getUuid());
      }
    };
    // One compiled DELETE is kept and reused; acquire and release hand it to one caller at a time.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_config";
        return _query;
      }
    };
  }

  @Override
  public void insertConfig(final List<RemoteConfigEntity> configList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either all rows are stored or, if any insert
      // throws, none are. An empty list changes nothing.
      __insertionAdapterOfRemoteConfigEntity.insert(configList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, even when beginTransaction or the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public List<RemoteConfigEntity> getAllConfig() {
    final String _sql = "SELECT * FROM remote_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indexes are looked up by column name, so the table's column order does not matter; a
        // missing column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
        // The list is presized to the row count. An empty table gives an empty list, never null.
        final List<RemoteConfigEntity> _result = new ArrayList<RemoteConfigEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RemoteConfigEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
          final String _tmpValue;
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _item = new RemoteConfigEntity(_tmpId, _tmpKey, _tmpValue, _tmpUuid);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getConfig(final String orgId, final String key) {
    // limit 1 returns a single row even when several share an org and a name. Without an ORDER BY,
    // which row comes back is not fixed.
    final String _sql = "SELECT value from remote_config where org_id = ? and name = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL a comparison with NULL is never true, so the lookup
    // then finds no row and returns null.
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null comes back both when no row matches and when the stored value is NULL, so callers
      // cannot tell the two cases apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
