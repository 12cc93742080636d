/*
 * Persists and reads vehicle records in the SQLite table vehicles through Room. Writes pass each
 * VehicleModel through one insertion adapter that binds its 21 fields to positional parameters,
 * and a shared DELETE statement empties the table. Reads map every row's columns back into the
 * VehicleModel constructor by column name. Each write runs inside its own transaction, and each
 * read releases its cursor and pooled query in a finally block. Every public operation first
 * asserts that no suspending transaction is active on the calling thread.
 */
package com.renmebex.app.manager.datasources.database.interfaces;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmebex.app.manager.models.VehicleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IVehicles_Impl implements IVehicles {
	// Database handle shared by every operation; it supplies transactions, statement compilation
	// and query execution.
	private final RoomDatabase __db;
	// Built once per instance so that each insert reuses the same compiled INSERT statement.
	private final EntityInsertionAdapter<VehicleModel> __insertionAdapterOfVehicleModel;
	// Holds one reusable DELETE statement that clear() acquires and releases around each use.
	private final SharedSQLiteStatement __preparedStmtOfClear;

	public IVehicles_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfVehicleModel = new EntityInsertionAdapter<VehicleModel>(__db) {
			public String createQuery() {
				// OR REPLACE makes a row that conflicts on a unique or primary key replace the
				// stored row instead of failing. The column order here fixes the bind indices 1 to
				// 21 used in bind(), so both must change together.
				return "INSERT OR REPLACE INTO `vehicles` (`id`,`nickname`,`vehicle_bb_id`,`driver`,`phone`,`mode`,`state`,`image`,`lat`,`lng`,`has_camera`,`event_time`,`location`,`speed`,`online_type`,`device_type`,`heading`,`v_group_id`,`plate_number`,`camera_type`,`device_type_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Reference-typed fields are checked for null and bound with bindNull, because
			// bindString does not accept null. Primitive getters are bound directly and are never
			// NULL in the row.
			public void bind(SupportSQLiteStatement stmt, VehicleModel value) {
				stmt.bindLong(1, value.getId());
				if (value.getNickname() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getNickname());
				}
				if (value.getBbId() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getBbId());
				}
				if (value.getDriver() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getDriver());
				}
				if (value.getPhone() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getPhone());
				}
				if (value.getMode() == null) {
					stmt.bindNull(6);
				} else {
					// The mode is stored as the string from getValue(), not as the object. The
					// read methods pass that raw string back to the VehicleModel constructor.
					stmt.bindString(6, value.getMode().getValue());
				}
				if (value.getState() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getState());
				}
				if (value.getImage() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getImage());
				}
				// Latitude, longitude and, further down, heading are bound as REAL. The remaining
				// numeric fields are bound as INTEGER.
				stmt.bindDouble(9, value.getLatitude());
				stmt.bindDouble(10, value.getLongitude());
				stmt.bindLong(11, value.getHasCamera());
				if (value.getEventTime() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getEventTime());
				}
				if (value.getLocation() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getLocation());
				}
				stmt.bindLong(14, value.getSpeed());
				stmt.bindLong(15, value.getOnlineType());
				stmt.bindLong(16, value.getDeviceType());
				stmt.bindDouble(17, value.getHeading());
				stmt.bindLong(18, value.getGroupId());
				if (value.getPlateNumber() == null) {
					stmt.bindNull(19);
				} else {
					stmt.bindString(19, value.getPlateNumber());
				}
				stmt.bindLong(20, value.getCameraType());
				stmt.bindLong(21, value.getDeviceTypeNumber());
			}
		};
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			public String createQuery() {
				return "DELETE FROM vehicles";
			}
		};
	}

	// The insert runs in a transaction. If insert throws, setTransactionSuccessful is skipped and
	// endTransaction rolls the write back.
	public void add(VehicleModel AVehicle) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			this.__insertionAdapterOfVehicleModel.insert(AVehicle);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}

	}

	// The whole list is inserted in one transaction, so a failure on any element leaves none of
	// the list's rows stored. An empty list commits an empty transaction.
	public void addAll(List<VehicleModel> AVehicleList) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			this.__insertionAdapterOfVehicleModel.insert(AVehicleList);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}

	}

	// Deletes every row in one statement. The statement is acquired before the transaction and
	// released only after endTransaction, so it returns to its shared slot even when the delete
	// throws.
	public void clear() {
		this.__db.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
		this.__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
			this.__preparedStmtOfClear.release(_stmt);
		}

	}

	public List<VehicleModel> getAll() {
		// Rows come back sorted by nickname. In SQLite's ascending order, rows with a NULL
		// nickname sort before all others.
		final String _sql = "SELECT * FROM vehicles ORDER BY nickname";
		// Takes a query object from Room's pool with zero bind arguments. The finally block must
		// release it.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.__db.assertNotSuspendingTransaction();
		Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			// Column positions are resolved once by name, so the mapping does not depend on the
			// column order of SELECT *. A column missing from the table throws here, before any
			// row is read.
			int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
			int _cursorIndexOfBbId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_bb_id");
			int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
			int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
			int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
			int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
			int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
			int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
			int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
			int _cursorIndexOfHasCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "has_camera");
			int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time");
			int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
			int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
			int _cursorIndexOfOnlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "online_type");
			int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
			int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
			int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "v_group_id");
			int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plate_number");
			int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_type");
			int _cursorIndexOfDeviceTypeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_number");
			// The list is presized to the row count, so an empty table yields an empty list, never
			// null.
			List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				// Each nullable text column is tested with isNull before getString. Numeric
				// columns are read without a null check, and their order must match the
				// VehicleModel constructor's parameters.
				VehicleModel _item = new VehicleModel(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname), _cursor.isNull(_cursorIndexOfBbId) ? null : _cursor.getString(_cursorIndexOfBbId), _cursor.isNull(_cursorIndexOfDriver) ? null : _cursor.getString(_cursorIndexOfDriver), _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone), _cursor.isNull(_cursorIndexOfMode) ? null : _cursor.getString(_cursorIndexOfMode), _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState), _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.getInt(_cursorIndexOfHasCamera), _cursor.isNull(_cursorIndexOfEventTime) ? null : _cursor.getString(_cursorIndexOfEventTime), _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation), _cursor.getInt(_cursorIndexOfSpeed), _cursor.getInt(_cursorIndexOfOnlineType), _cursor.getInt(_cursorIndexOfDeviceType), _cursor.getDouble(_cursorIndexOfHeading), _cursor.getInt(_cursorIndexOfGroupId), _cursor.isNull(_cursorIndexOfPlateNumber) ? null : _cursor.getString(_cursorIndexOfPlateNumber), _cursor.getInt(_cursorIndexOfCameraType), _cursor.getInt(_cursorIndexOfDeviceTypeNumber));
				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed and the query returned to the pool even if mapping a row
			// throws.
			_cursor.close();
			_statement.release();
		}
	}

	// Looks up one vehicle by id. It returns null when no row matches, so callers must handle a
	// null result.
	public VehicleModel get(int id) {
		final String _sql = "SELECT * FROM vehicles WHERE id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		// The int id is bound as a long to parameter 1. For example, get(7) runs the query with id
		// = 7.
		_statement.bindLong(1, id);
		this.__db.assertNotSuspendingTransaction();
		Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
			int _cursorIndexOfBbId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_bb_id");
			int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
			int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
			int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
			int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
			int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
			int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
			int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
			int _cursorIndexOfHasCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "has_camera");
			int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time");
			int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
			int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
			int _cursorIndexOfOnlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "online_type");
			int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
			int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
			int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "v_group_id");
			int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plate_number");
			int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_type");
			int _cursorIndexOfDeviceTypeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_number");
			VehicleModel _result;
			// Only the first row is mapped. Any further rows with the same id are ignored.
			if (_cursor.moveToFirst()) {
				_result = new VehicleModel(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname), _cursor.isNull(_cursorIndexOfBbId) ? null : _cursor.getString(_cursorIndexOfBbId), _cursor.isNull(_cursorIndexOfDriver) ? null : _cursor.getString(_cursorIndexOfDriver), _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone), _cursor.isNull(_cursorIndexOfMode) ? null : _cursor.getString(_cursorIndexOfMode), _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState), _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.getInt(_cursorIndexOfHasCamera), _cursor.isNull(_cursorIndexOfEventTime) ? null : _cursor.getString(_cursorIndexOfEventTime), _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation), _cursor.getInt(_cursorIndexOfSpeed), _cursor.getInt(_cursorIndexOfOnlineType), _cursor.getInt(_cursorIndexOfDeviceType), _cursor.getDouble(_cursorIndexOfHeading), _cursor.getInt(_cursorIndexOfGroupId), _cursor.isNull(_cursorIndexOfPlateNumber) ? null : _cursor.getString(_cursorIndexOfPlateNumber), _cursor.getInt(_cursorIndexOfCameraType), _cursor.getInt(_cursorIndexOfDeviceTypeNumber));
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	// Reports no type converters. The mode field is already converted by getValue() on write and
	// taken back as a plain string on read.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
