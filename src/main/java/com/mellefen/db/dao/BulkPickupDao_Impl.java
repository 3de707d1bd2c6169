/*
 * Implements the bulk-pickup DAO over two tables: hub_details, read back by userId, and
 * hub_pickup_orders, whose hub_id links each order to a hub. Writes go through adapters and a
 * shared delete statement built once in the constructor, and run in a transaction through
 * CoroutinesRoom, so callers suspend while the work runs. Reads turn rows back into HubDetail and
 * OrderDetail, with BulkPickUpConverter handling the hub address and TripConverter handling
 * package lists and sets stored as text. getBulkPickUpDetails reads the hubs first, then fills
 * each hub's order list with one batched IN query. Both paging methods return a source that
 * reloads whenever hub_pickup_orders changes.
 */
package com.mellefen.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mellefen.db.converter.BulkPickUpConverter;
import com.mellefen.db.converter.TripConverter;
import com.mellefen.model.order.HubDetail;
import com.mellefen.model.order.HubWithOrderDetail;
import com.mellefen.model.order.OrderDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BulkPickupDao_Impl implements BulkPickupDao {
  // The adapters and the shared statement below are all built against this database in the
  // constructor and reused on every call.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HubDetail> __insertionAdapterOfHubDetail;

  // Converter instances are owned by this DAO; getRequiredConverters asks the database for none.
  private final BulkPickUpConverter __bulkPickUpConverter = new BulkPickUpConverter();

  private final EntityInsertionAdapter<OrderDetail> __insertionAdapterOfOrderDetail;

  private final TripConverter __tripConverter = new TripConverter();

  private final EntityDeletionOrUpdateAdapter<OrderDetail> __deletionAdapterOfOrderDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHubDetails;

  public BulkPickupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHubDetail = new EntityInsertionAdapter<HubDetail>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT: inserting a hub whose id already exists fails with a constraint error
        // and leaves the existing row unchanged.
        return "INSERT OR ABORT INTO `hub_details` (`id`,`name`,`address`,`qrCode`,`userId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HubDetail value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The address object is stored as a single text value from the converter; a null result is
        // stored as SQL NULL.
        final String _tmp = __bulkPickUpConverter.fromHubAddress(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrCode());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUserId());
        }
      }
    };
    this.__insertionAdapterOfOrderDetail = new EntityInsertionAdapter<OrderDetail>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: saving an order whose id already exists removes the old row and
        // inserts this one, so saving the same id twice keeps only the latest values.
        return "INSERT OR REPLACE INTO `hub_pickup_orders` (`scannedSkuCount`,`id`,`hub_id`,`customerId`,`referenceNumber`,`number`,`customerName`,`skuCount`,`ignoreOrderLines`,`delivery_hub`,`packages`,`scannedPackages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderDetail value) {
        // Placeholder numbers follow the column list in the query: 1 is scannedSkuCount, 2 is id,
        // and so on up to 12 for scannedPackages.
        stmt.bindLong(1, value.getScannedSkuCount());
        stmt.bindLong(2, value.getId());
        if (value.getHubId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getHubId());
        }
        stmt.bindLong(4, value.getCustomerId());
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReferenceNumber());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        stmt.bindLong(8, value.getSkuCount());
        // The boolean is stored as 1 or 0, which matches the read side's test of != 0.
        final int _tmp = value.getIgnoreOrderLines() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getDeliveryHub() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeliveryHub());
        }
        // Both the package list and the scanned-package set are stored as text produced by
        // TripConverter; a null result is stored as NULL.
        final String _tmp_1 = __tripConverter.fromArrayList(value.getPackages());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __tripConverter.fromMutableSetToString(value.getScannedPackages());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfOrderDetail = new EntityDeletionOrUpdateAdapter<OrderDetail>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone; the other fields of the passed order play no part in the delete.
        return "DELETE FROM `hub_pickup_orders` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderDetail value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteHubDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every hub is removed. With the schema's ON DELETE CASCADE
        // and foreign keys on, their pickup orders go too.
        final String _query = "DELETE FROM hub_details";
        return _query;
      }
    };
  }

  @Override
  public Object insertHubDetail(final HubDetail hubDetail, final Continuation<? super Long> $completion) {
    // The true flag runs the block as a transaction on Room's executor. The begin,
    // setTransactionSuccessful and end steps commit only if the insert returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id; a duplicate id throws here instead, because of OR ABORT.
          final Long _result = __insertionAdapterOfHubDetail.insertAndReturnId(hubDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object savePickupOrder(final OrderDetail orderDetail,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOrderDetail.insertAndReturnId(orderDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removePickupOrder(final OrderDetail orderDetail,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted: 1 when a row had this id, 0 when none did.
          _total += __deletionAdapterOfOrderDetail.handle(orderDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveHubDetail(final HubDetail hubDetail, final Continuation<? super Long> $completion) {
    // Runs the interface's default body inside one withTransaction block, so every DAO call it
    // makes commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> BulkPickupDao.DefaultImpls.saveHubDetail(BulkPickupDao_Impl.this, hubDetail, __cont),
        $completion);
  }

  @Override
  public Object deleteHubDetails(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is released in the outer finally even when the transaction throws,
        // so the next call can reuse it. executeUpdateDelete returns the count of hubs removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHubDetails.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteHubDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getBulkPickUpDetails(final long userId,
      final Continuation<? super HubWithOrderDetail> $completion) {
    final String _sql = "SELECT * FROM hub_details WHERE userId = ?";
    // The query is acquired once per call and released in the callable's finally, so each returned
    // suspend call runs it a single time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The signal lets a cancelled coroutine interrupt the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HubWithOrderDetail>() {
      @Override
      public HubWithOrderDetail call() throws Exception {
        // The first cursor pass only collects hub ids as keys, each with an empty list, so the
        // relation fetch knows which hubs to load orders for.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final LongSparseArray<ArrayList<OrderDetail>> _collectionOrderDetails = new LongSparseArray<ArrayList<OrderDetail>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionOrderDetails.containsKey(_tmpKey)) {
              _collectionOrderDetails.put(_tmpKey, new ArrayList<OrderDetail>());
            }
          }
          // Rewinds the cursor so moveToFirst below starts from the top after the key pass.
          _cursor.moveToPosition(-1);
          __fetchRelationshiphubPickupOrdersAscomMellefenModelOrderOrderDetail(_collectionOrderDetails);
          final HubWithOrderDetail _result;
          // Only the first hub row becomes the result, and with no hub rows the result is null.
          // Other hubs found for the user get order lists in the map but are not returned. For
          // example, if hubs 3 and 7 match, both lists are filled, but only whichever hub the
          // cursor yields first is returned.
          if (_cursor.moveToFirst()) {
            final HubDetail _tmpHubDetail;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final HubDetail.Address _tmpAddress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddress);
            }
            // The stored text, or null, goes back through the same converter that wrote it.
            _tmpAddress = __bulkPickUpConverter.toHubAddress(_tmp);
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _tmpHubDetail = new HubDetail(_tmpId,_tmpName,_tmpAddress,_tmpQrCode,_tmpUserId);
            final ArrayList<OrderDetail> _tmpOrderDetailsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Uses the same id that served as a key in the first pass, so a hub with no orders
            // gets that empty list, not null.
            _tmpOrderDetailsCollection = _collectionOrderDetails.get(_tmpKey_1);
            _result = new HubWithOrderDetail(_tmpHubDetail,_tmpOrderDetailsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, OrderDetail> searchPagingOrders(final String keyword) {
    // keyword is bound unchanged to both LIKE patterns, so any % or _ wildcards must already be in
    // it. With "%12%", an order matches when its number or customerName contains 12; plain "12"
    // matches only values equal to 12, ignoring ASCII case.
    final String _sql = "SELECT * FROM hub_pickup_orders WHERE number LIKE ? OR customerName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, keyword);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    // The source pages this query with LIMIT and OFFSET and invalidates itself when
    // hub_pickup_orders changes, so the list reloads after saves and deletes.
    return new LimitOffsetPagingSource<OrderDetail>(_statement, __db, "hub_pickup_orders") {
      @Override
      protected List<OrderDetail> convertRows(final Cursor cursor) {
        // Indexes are looked up by column name because the query selects with *.
        final int _cursorIndexOfScannedSkuCount = CursorUtil.getColumnIndexOrThrow(cursor, "scannedSkuCount");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfHubId = CursorUtil.getColumnIndexOrThrow(cursor, "hub_id");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
        final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
        final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
        final int _cursorIndexOfSkuCount = CursorUtil.getColumnIndexOrThrow(cursor, "skuCount");
        final int _cursorIndexOfIgnoreOrderLines = CursorUtil.getColumnIndexOrThrow(cursor, "ignoreOrderLines");
        final int _cursorIndexOfDeliveryHub = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_hub");
        final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(cursor, "packages");
        final int _cursorIndexOfScannedPackages = CursorUtil.getColumnIndexOrThrow(cursor, "scannedPackages");
        final List<OrderDetail> _result = new ArrayList<OrderDetail>(cursor.getCount());
        while (cursor.moveToNext()) {
          final OrderDetail _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final Long _tmpHubId;
          if (cursor.isNull(_cursorIndexOfHubId)) {
            _tmpHubId = null;
          } else {
            _tmpHubId = cursor.getLong(_cursorIndexOfHubId);
          }
          final long _tmpCustomerId;
          _tmpCustomerId = cursor.getLong(_cursorIndexOfCustomerId);
          final List<String> _tmpPackages;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfPackages)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfPackages);
          }
          _tmpPackages = __tripConverter.fromString(_tmp);
          final String _tmpReferenceNumber;
          if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
            _tmpReferenceNumber = null;
          } else {
            _tmpReferenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
          }
          final String _tmpNumber;
          if (cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = cursor.getString(_cursorIndexOfNumber);
          }
          final String _tmpCustomerName;
          if (cursor.isNull(_cursorIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
          }
          final int _tmpSkuCount;
          _tmpSkuCount = cursor.getInt(_cursorIndexOfSkuCount);
          final String _tmpDeliveryHub;
          if (cursor.isNull(_cursorIndexOfDeliveryHub)) {
            _tmpDeliveryHub = null;
          } else {
            _tmpDeliveryHub = cursor.getString(_cursorIndexOfDeliveryHub);
          }
          final boolean _tmpIgnoreOrderLines;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIgnoreOrderLines);
          _tmpIgnoreOrderLines = _tmp_1 != 0;
          // The constructor takes ten values. scannedSkuCount and scannedPackages are not among
          // them, so they are set on the new item afterwards.
          _item = new OrderDetail(_tmpId,_tmpHubId,_tmpCustomerId,_tmpPackages,_tmpReferenceNumber,_tmpNumber,_tmpCustomerName,_tmpSkuCount,_tmpDeliveryHub,_tmpIgnoreOrderLines);
          final int _tmpScannedSkuCount;
          _tmpScannedSkuCount = cursor.getInt(_cursorIndexOfScannedSkuCount);
          _item.setScannedSkuCount(_tmpScannedSkuCount);
          final Set<String> _tmpScannedPackages;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfScannedPackages)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfScannedPackages);
          }
          _tmpScannedPackages = __tripConverter.fromStringToMutableSet(_tmp_2);
          _item.setScannedPackages(_tmpScannedPackages);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, OrderDetail> getPagingDetails() {
    // Same row mapping as searchPagingOrders, but over every row with no filter.
    final String _sql = "SELECT * FROM hub_pickup_orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<OrderDetail>(_statement, __db, "hub_pickup_orders") {
      @Override
      protected List<OrderDetail> convertRows(final Cursor cursor) {
        final int _cursorIndexOfScannedSkuCount = CursorUtil.getColumnIndexOrThrow(cursor, "scannedSkuCount");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfHubId = CursorUtil.getColumnIndexOrThrow(cursor, "hub_id");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
        final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
        final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
        final int _cursorIndexOfSkuCount = CursorUtil.getColumnIndexOrThrow(cursor, "skuCount");
        final int _cursorIndexOfIgnoreOrderLines = CursorUtil.getColumnIndexOrThrow(cursor, "ignoreOrderLines");
        final int _cursorIndexOfDeliveryHub = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_hub");
        final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(cursor, "packages");
        final int _cursorIndexOfScannedPackages = CursorUtil.getColumnIndexOrThrow(cursor, "scannedPackages");
        final List<OrderDetail> _result = new ArrayList<OrderDetail>(cursor.getCount());
        while (cursor.moveToNext()) {
          final OrderDetail _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final Long _tmpHubId;
          if (cursor.isNull(_cursorIndexOfHubId)) {
            _tmpHubId = null;
          } else {
            _tmpHubId = cursor.getLong(_cursorIndexOfHubId);
          }
          final long _tmpCustomerId;
          _tmpCustomerId = cursor.getLong(_cursorIndexOfCustomerId);
          final List<String> _tmpPackages;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfPackages)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfPackages);
          }
          _tmpPackages = __tripConverter.fromString(_tmp);
          final String _tmpReferenceNumber;
          if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
            _tmpReferenceNumber = null;
          } else {
            _tmpReferenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
          }
          final String _tmpNumber;
          if (cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = cursor.getString(_cursorIndexOfNumber);
          }
          final String _tmpCustomerName;
          if (cursor.isNull(_cursorIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
          }
          final int _tmpSkuCount;
          _tmpSkuCount = cursor.getInt(_cursorIndexOfSkuCount);
          final String _tmpDeliveryHub;
          if (cursor.isNull(_cursorIndexOfDeliveryHub)) {
            _tmpDeliveryHub = null;
          } else {
            _tmpDeliveryHub = cursor.getString(_cursorIndexOfDeliveryHub);
          }
          final boolean _tmpIgnoreOrderLines;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIgnoreOrderLines);
          _tmpIgnoreOrderLines = _tmp_1 != 0;
          _item = new OrderDetail(_tmpId,_tmpHubId,_tmpCustomerId,_tmpPackages,_tmpReferenceNumber,_tmpNumber,_tmpCustomerName,_tmpSkuCount,_tmpDeliveryHub,_tmpIgnoreOrderLines);
          final int _tmpScannedSkuCount;
          _tmpScannedSkuCount = cursor.getInt(_cursorIndexOfScannedSkuCount);
          _item.setScannedSkuCount(_tmpScannedSkuCount);
          final Set<String> _tmpScannedPackages;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfScannedPackages)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfScannedPackages);
          }
          _tmpScannedPackages = __tripConverter.fromStringToMutableSet(_tmp_2);
          _item.setScannedPackages(_tmpScannedPackages);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // This DAO needs no converters supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the orders whose hub_id equals that list's key. Lists for hubs
  // without orders stay empty.
  private void __fetchRelationshiphubPickupOrdersAscomMellefenModelOrderOrderDetail(
      final LongSparseArray<ArrayList<OrderDetail>> _map) {
    // An empty map means no hubs, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // With more keys than SQLite allows as bind parameters, RelationUtil splits the map into
    // chunks and calls this method once per chunk, which keeps each query within the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiphubPickupOrdersAscomMellefenModelOrderOrderDetail(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `scannedSkuCount`,`id`,`hub_id`,`customerId`,`referenceNumber`,`number`,`customerName`,`skuCount`,`ignoreOrderLines`,`delivery_hub`,`packages`,`scannedPackages` FROM `hub_pickup_orders` WHERE `hub_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key: three hub ids give IN (?,?,?) and an _argCount of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "hub_id");
      // -1 would mean the result has no hub_id column, in which case nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Orders with a null hub_id belong to no hub and are skipped. Rows whose hub is not a key
        // are skipped by the null check on the lookup below.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<OrderDetail> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OrderDetail _item_1;
          final int _tmpId;
          // Columns are read by fixed position following the SELECT list: 0 scannedSkuCount, 1 id,
          // 2 hub_id, 3 customerId, 4 referenceNumber, 5 number, 6 customerName, 7 skuCount, 8
          // ignoreOrderLines, 9 delivery_hub, 10 packages, 11 scannedPackages. Changing that list
          // means changing these indexes.
          _tmpId = _cursor.getInt(1);
          final Long _tmpHubId;
          if (_cursor.isNull(2)) {
            _tmpHubId = null;
          } else {
            _tmpHubId = _cursor.getLong(2);
          }
          final long _tmpCustomerId;
          _tmpCustomerId = _cursor.getLong(3);
          final List<String> _tmpPackages;
          final String _tmp;
          if (_cursor.isNull(10)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(10);
          }
          _tmpPackages = __tripConverter.fromString(_tmp);
          final String _tmpReferenceNumber;
          if (_cursor.isNull(4)) {
            _tmpReferenceNumber = null;
          } else {
            _tmpReferenceNumber = _cursor.getString(4);
          }
          final String _tmpNumber;
          if (_cursor.isNull(5)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(5);
          }
          final String _tmpCustomerName;
          if (_cursor.isNull(6)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = _cursor.getString(6);
          }
          final int _tmpSkuCount;
          _tmpSkuCount = _cursor.getInt(7);
          final String _tmpDeliveryHub;
          if (_cursor.isNull(9)) {
            _tmpDeliveryHub = null;
          } else {
            _tmpDeliveryHub = _cursor.getString(9);
          }
          final boolean _tmpIgnoreOrderLines;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(8);
          _tmpIgnoreOrderLines = _tmp_1 != 0;
          _item_1 = new OrderDetail(_tmpId,_tmpHubId,_tmpCustomerId,_tmpPackages,_tmpReferenceNumber,_tmpNumber,_tmpCustomerName,_tmpSkuCount,_tmpDeliveryHub,_tmpIgnoreOrderLines);
          final int _tmpScannedSkuCount;
          _tmpScannedSkuCount = _cursor.getInt(0);
          _item_1.setScannedSkuCount(_tmpScannedSkuCount);
          final Set<String> _tmpScannedPackages;
          final String _tmp_2;
          if (_cursor.isNull(11)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(11);
          }
          _tmpScannedPackages = __tripConverter.fromStringToMutableSet(_tmp_2);
          _item_1.setScannedPackages(_tmpScannedPackages);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
