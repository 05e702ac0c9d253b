/*
 * Keeps queued events as rows of the EventDatabase table and maps them to EventRecord objects.
 * Each record's version, label, count and tag fields hold the row id, the JSON text, an integer
 * code and the event id. Writes store the text form of a JsonElement, and reads return at most
 * five rows, highest priority first. Most failures are caught here and turned into an empty list,
 * false, 0 or no action.
 */
package app.telemetry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import app.tracking.EventRecord;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class EventStore {
  /**
   * Columns read by getEvents. The priority column is used only for ordering and is not read.
   */
  public static final String[] COLUMNS = new String[] {
    "_id",
    "AAN55Xm9",
    "vm37DZWk",
    "event_eid"
  };

  public static final String[] COUNT_COLUMNS = new String[] {"count(*)"};

  /**
   * Highest priority first, then highest code. For example, (priority, code) pairs (2,5), (0,9),
   * (2,3) come out as (2,5), (2,3), (0,9).
   */
  public static final String ORDER_BY =
      String.format(Locale.ENGLISH, "%s DESC,%s DESC", "rb5h_dUQ", "vm37DZWk");

  /**
   * A null helper makes each method fall back to its empty result or to no action.
   */
  public EventDatabase helper;

  public Context context;

  public final List getEvents() {
    try {
      // At most five rows are read per call, so a batch built from this list has at most five
      // records.
      Cursor cursor = this.helper.query(ORDER_BY, String.valueOf(5), COLUMNS);
      if (cursor == null) {
        return Collections.emptyList();
      }

      noRecords: {
        List records;
        try {
          if (cursor.getCount() <= 0) {
            break noRecords;
          }

          records = new ArrayList(5);

          while (cursor.moveToNext()) {
            EventRecord record = new EventRecord();

            try {
              record.version = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
              record.label = cursor.getString(cursor.getColumnIndexOrThrow("AAN55Xm9"));
              record.count = cursor.getInt(cursor.getColumnIndexOrThrow("vm37DZWk"));
              record.tag = cursor.getString(cursor.getColumnIndexOrThrow("event_eid"));
              // Rows with id 0, code 0 or empty JSON are skipped, so a row whose code is still at
              // its column default of 0 is not returned.
              if (record.version != 0 && record.count != 0 && !TextUtils.isEmpty(record.label)) {
                records.add(record);
              }
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }
        } catch (Throwable e) {
          try {
            cursor.close();
          } catch (Throwable closeError) {
            e.addSuppressed(closeError);
          }

          throw e;
        }

        cursor.close();
        return records;
      }

      // Reached when the cursor has no rows.
      cursor.close();
    } catch (Throwable ignored) {
    }

    return Collections.emptyList();
  }

  /**
   * Deletes by _id with an IN list and leaves out ids of 0. For example, records with ids 4, 0 and
   * 9 give _id IN (4,9).
   */
  public final void deleteEvents(ArrayList records) {
    if (records == null) return;
    int size = records.size();
    if (size <= 0) return;
    ArrayList ids = new ArrayList(size);
    Iterator iterator = records.iterator();

    while (iterator.hasNext()) {
      int id = ((EventRecord) iterator.next()).version;
      if (id != 0) {
        ids.add(String.valueOf(id));
      }
    }

    try {
      StringBuilder whereClause = new StringBuilder("_id");
      whereClause.append(" IN (");

      for (int i = 0; i < ids.size(); ++i) {
        if (i > 0) {
          whereClause.append(",");
        }

        whereClause.append((String) ids.get(i));
      }

      whereClause.append(")");
      this.helper.delete(whereClause.toString(), null);
    } catch (Throwable ignored) {
    }
  }

  // A failing query is retried once after a short pause.
  public final boolean hasEvent() {
    // Two attempts 100 ms apart. A missing or closed database, or an empty result, returns false
    // at once without a retry; only a thrown error leads to the second attempt.
    for (int attempt = 0; attempt < 2; attempt++) {
      try {
        EventDatabase database = this.helper;
        if (database == null) {
          return false;
        }

        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        if (readableDatabase == null || !readableDatabase.isOpen()) {
          return false;
        }

        Cursor cursor = readableDatabase.rawQuery(
          "SELECT 1 FROM db_events WHERE event_eid=? LIMIT 1", new String[]{"pLggQtyg"}
        );

        if (cursor != null) {
          boolean found;
          try {
            found = cursor.moveToFirst();
          } catch (Throwable e) {
            try {
              cursor.close();
            } catch (Throwable closeError) {
              e.addSuppressed(closeError);
            }
            throw e;
          }

          cursor.close();
          if (found) {
            return true;
          }
        }

        return false;
      } catch (Throwable ignored) {
      }

      if (attempt == 0) {
        try {
          Thread.sleep(100L);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return false;
        }
      }
    }

    return false;
  }

  /**
   * Returns false only if turning the element into text throws. Empty text, a failed insert and a
   * successful insert all return true.
   */
  public final boolean insertEvent(JsonElement element, int priority, String eventId) {
    String json;
    boolean empty;
    try {
      json = element.toString();
      empty = TextUtils.isEmpty(json);
    } catch (Throwable e) {
      e.printStackTrace();
      return false;
    }

    if (!empty) {
      try {
        EventDatabase database = this.helper;
        // The same int code is written to vm37DZWk, and loadBatch later uses it to group records.
        int code = com.yandex.div.internal.util.b_2.H(this.context);
        ContentValues values = null;
        if (json != null) {
          values = new ContentValues(4);
          values.put("vm37DZWk", code);
          values.put("AAN55Xm9", json);
          values.put("rb5h_dUQ", priority);
          values.put("event_eid", eventId);
        }

        database.insert(values);
      } catch (Throwable ignored) {
      }
    }

    return true;
  }

  /**
   * Counts all rows with a count(*) query. A query exception, an empty cursor or a missing column
   * gives 0.
   */
  public final int count2() {
    try {
      Cursor cursor = this.helper.query(null, null, COUNT_COLUMNS);
      if (cursor != null) {
        int count;
        try {
          if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex("count(*)");
            if (columnIndex != -1) {
              count = cursor.getInt(columnIndex);
            } else {
              count = 0;
            }
          } else {
            count = 0;
          }
        } catch (Throwable e) {
          try {
            cursor.close();
          } catch (Throwable closeError) {
            e.addSuppressed(closeError);
          }

          throw e;
        }

        cursor.close();
        return count;
      }
    } catch (Exception e) {
      Log.e("b", "queryCount: " + e);
    }

    return 0;
  }
}
