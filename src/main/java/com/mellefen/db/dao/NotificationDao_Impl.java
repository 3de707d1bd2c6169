/*
 * Implements NotificationDao over Room for a notifications table: one method inserts a single
 * notification and one deletes every row. Both are suspending calls run through
 * CoroutinesRoom.execute inside a transaction. The insertion adapter and the shared DELETE
 * statement are built once in the constructor and reused across calls.
 */
package com.mellefen.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mellefen.model.notification.NotificationDetail;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationDetail> __insertionAdapterOfNotificationDetail;

  private final SharedSQLiteStatement __preparedStmtOfClearNotifications;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDetail = new EntityInsertionAdapter<NotificationDetail>(__db) {
      @Override
      protected String createQuery() {
        // Only these four columns are written; any other column in the table takes its default,
        // and a key conflict replaces the stored row.
        return "INSERT OR REPLACE INTO `notifications` (`content`,`title`,`read`,`created_at`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationDetail value) {
        stmt.bindString(1, value.getContent());
        stmt.bindString(2, value.getTitle());
        final int _tmp;
        // SQLite has no boolean type, so read is stored as 1 for true and 0 for false.
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCreatedAt());
      }
    };
    // The DELETE is compiled once and the same statement is handed out to each caller, so each use
    // must acquire it and then release it.
    this.__preparedStmtOfClearNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final NotificationDetail notificationDetail,
      Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The single insert is still wrapped in a transaction, and it commits only if
          // setTransactionSuccessful is reached.
          __insertionAdapterOfNotificationDetail.insert(notificationDetail);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearNotifications(Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement is
        // handed back even if begin, execute or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNotifications.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows removed, for example 5 when five notifications were
            // stored and 0 on an empty table; that count becomes the coroutine's result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearNotifications.release(_stmt);
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
