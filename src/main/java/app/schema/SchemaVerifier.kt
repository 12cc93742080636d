package app.schema

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renmebex.app.manager.datasources.database.Database_Impl
import app.schema.f_2
import app.schema.g_2
import app.schema.i_2
import app.schema.l_2
import java.io.Serializable
import java.util.TreeMap

class SchemaVerifier : j0.a0_2 {

    /**
     * The real type of this payload depends on the constructor used. Every method casts it, and
     * the cast throws ClassCastException when the instance was built for another purpose.
     */
    @JvmField
    val target: Any
    /**
     * Its meaning depends on the constructor: a bitset of filled slots for int tables, a theme for
     * dialogs, the value passed to BottomSheetBehavior.H, or simply the number given.
     */
    @JvmField
    var mask: Int

    constructor(i: Int) {
        // Kind 8 holds an int table, every other kind the default priority
        this.target = if (i != 8) p6.d_2.DEFAULT else IntArray(10)
        // No slot of the int table starts set, so getRawValue returns 65535 until setValue(7, ...)
        // is called.
        this.mask = 0
    }

    constructor(i: Int, serializable: Serializable) {
        this.mask = i
        this.target = serializable
    }

    constructor(i: Int, value: Any) {
        this.target = value
        this.mask = i
    }

    /**
     * Resolves a theme with l_2.q starting from 0, then resolves again from that result to theme
     * the wrapper context. The first result becomes the mask that createDialog passes to the l_2
     * constructor.
     */
    constructor(context: Context) {
        val theme = l_2.q(context, 0)
        this.target = g_2(ContextThemeWrapper(context, l_2.q(context, theme)))
        this.mask = theme
    }

    constructor(impl: Database_Impl) {
        this.target = impl
        this.mask = 19
    }

    constructor(list: ArrayList<*>) {
        this.mask = 0
        this.target = list
    }

    companion object {

        @JvmStatic
        fun create(): SchemaVerifier {
            // Kind 5 is not 8, so the target is p6.d_2.DEFAULT and the mask is 0, which is the
            // shape snapshot expects.
            return SchemaVerifier(5)
        }

        // Compares the expected notifications table with the one found in the database
        @JvmStatic
        fun validate(database: t1.c_2): o1.w_2 {
            // In the expected schema only id is in the primary key (position 1), and id, type,
            // date and wasRead are declared non-null. The table expects no foreign keys and no
            // indices.
            val columns = HashMap<String, q1.a_2>(10)
            columns["id"] = q1.a_2("id", "INTEGER", true, 1, null, 1)
            columns["type"] = q1.a_2("type", "INTEGER", true, 0, null, 1)
            columns["title"] = q1.a_2("title", "TEXT", false, 0, null, 1)
            columns["message"] = q1.a_2("message", "TEXT", false, 0, null, 1)
            columns["content"] = q1.a_2("content", "TEXT", false, 0, null, 1)
            columns["date"] = q1.a_2("date", "INTEGER", true, 0, null, 1)
            columns["wasRead"] = q1.a_2("wasRead", "INTEGER", true, 0, null, 1)
            columns["data"] = q1.a_2("data", "TEXT", false, 0, null, 1)
            columns["company"] = q1.a_2("company", "TEXT", false, 0, null, 1)
            columns["username"] = q1.a_2("username", "TEXT", false, 0, null, 1)
            val expected = q1.f_2(
                columns,
                HashSet(0),
                HashSet(0)
            )
            // Reads one row per column from table_info. A cursor with no columns gives an empty
            // map, which then differs from the ten expected columns.
            val existingColumns: Map<String, q1.a_2> =
                database.b("PRAGMA table_info(`notifications`)").use { cursor ->
                    if (cursor.columnCount <= 0) {
                        emptyMap()
                    } else {
                        val nameIndex = cursor.getColumnIndex("name")
                        val typeIndex = cursor.getColumnIndex("type")
                        val notNullIndex = cursor.getColumnIndex("notnull")
                        val pkIndex = cursor.getColumnIndex("pk")
                        val defaultValueIndex = cursor.getColumnIndex("dflt_value")
                        buildMap {
                            while (cursor.moveToNext()) {
                                val name = cursor.getString(nameIndex)
                                put(
                                    name,
                                    q1.a_2(
                                        name,
                                        cursor.getString(typeIndex),
                                        cursor.getInt(notNullIndex) != 0,
                                        cursor.getInt(pkIndex),
                                        cursor.getString(defaultValueIndex),
                                        2
                                    )
                                )
                            }
                        }
                    }
                }
            // foreign_key_list returns one row per column pair, so a two-column key appears as two
            // rows that share an id, with seq 0 and seq 1.
            val existingForeignKeys = database.b("PRAGMA foreign_key_list(`notifications`)").use { cursor ->
                val idColumnIndex = cursor.getColumnIndex("id")
                val seqColumnIndex = cursor.getColumnIndex("seq")
                val tableColumnIndex = cursor.getColumnIndex("table")
                val onDeleteColumnIndex = cursor.getColumnIndex("on_delete")
                val onUpdateColumnIndex = cursor.getColumnIndex("on_update")
                // The mapping indices read the same id and seq columns as the key indices above.
                val mappingIdColumnIndex = cursor.getColumnIndex("id")
                val mappingSeqColumnIndex = cursor.getColumnIndex("seq")
                val fromColumnIndex = cursor.getColumnIndex("from")
                val toColumnIndex = cursor.getColumnIndex("to")
                // The first pass collects every column pair of every key and orders them with
                // sorted(), using q1.c_2's own ordering.
                val mappings = buildList {
                    while (cursor.moveToNext()) {
                        add(
                            q1.c_2(
                                cursor.getInt(mappingIdColumnIndex),
                                cursor.getInt(mappingSeqColumnIndex),
                                cursor.getString(fromColumnIndex),
                                cursor.getString(toColumnIndex)
                            )
                        )
                    }
                }.sorted()
                // Rewinds to before the first row so the second pass can read the same rows again.
                cursor.moveToPosition(-1)
                buildSet {
                    while (cursor.moveToNext()) {
                        // Only the seq-0 row of each key creates an entry. Its column lists come
                        // from every mapping with the same id, so a two-column key yields one
                        // q1.b_2 with two from columns and two to columns.
                        if (cursor.getInt(seqColumnIndex) != 0) {
                            continue
                        }
                        val id = cursor.getInt(idColumnIndex)
                        val fromColumns = ArrayList<String>()
                        val toColumns = ArrayList<String>()
                        for (mapping in mappings.filter { it.d == id }) {
                            fromColumns.add(mapping.o)
                            toColumns.add(mapping.r)
                        }
                        add(
                            q1.b_2(
                                cursor.getString(tableColumnIndex),
                                cursor.getString(onDeleteColumnIndex),
                                cursor.getString(onUpdateColumnIndex),
                                fromColumns,
                                toColumns
                            )
                        )
                    }
                }
            }
            val existingIndices = database.b("PRAGMA index_list(`notifications`)").use indices@{ cursor ->
                val nameColumnIndex = cursor.getColumnIndex("name")
                val originColumnIndex = cursor.getColumnIndex("origin")
                val uniqueColumnIndex = cursor.getColumnIndex("unique")
                // If index_list lacks any column needed here, the whole index set becomes null
                // rather than empty.
                if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                    return@indices null
                }
                buildSet {
                    while (cursor.moveToNext()) {
                        // Only indices with origin "c", made by CREATE INDEX, are compared.
                        // Indices SQLite made for UNIQUE or PRIMARY KEY constraints are skipped.
                        if ("c" != cursor.getString(originColumnIndex)) {
                            continue
                        }
                        val indexName = cursor.getString(nameColumnIndex)
                        val unique = cursor.getInt(uniqueColumnIndex) == 1
                        val index = database.b("PRAGMA index_xinfo(`$indexName`)").use index@{ indexCursor ->
                            val seqnoColumnIndex = indexCursor.getColumnIndex("seqno")
                            val cidColumnIndex = indexCursor.getColumnIndex("cid")
                            val columnNameColumnIndex = indexCursor.getColumnIndex("name")
                            val descColumnIndex = indexCursor.getColumnIndex("desc")
                            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 ||
                                columnNameColumnIndex == -1 || descColumnIndex == -1
                            ) {
                                // When index_xinfo lacks a needed column, the elvis jump that
                                // follows makes the whole index set null, not just this index.
                                return@index null
                            }
                            // These maps are keyed by seqno, so column names and orders come back
                            // in key position whatever order the rows arrive in. For example, rows
                            // with seqno 1 then 0 still yield the seqno-0 column first.
                            val columnsMap = TreeMap<Int, String>()
                            val ordersMap = TreeMap<Int, String>()
                            while (indexCursor.moveToNext()) {
                                // Rows with a negative cid are left out, such as the rowid that
                                // index_xinfo lists after the key columns.
                                if (indexCursor.getInt(cidColumnIndex) < 0) {
                                    continue
                                }
                                val seq = indexCursor.getInt(seqnoColumnIndex)
                                val columnName = indexCursor.getString(columnNameColumnIndex)
                                val order = if (indexCursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
                                columnsMap[seq] = columnName
                                ordersMap[seq] = order
                            }
                            q1.e_2(
                                indexName,
                                unique,
                                columnsMap.values.toList(),
                                ordersMap.values.toList()
                            )
                        } ?: return@indices null
                        add(index)
                    }
                }
            }
            val existing = q1.f_2(existingColumns, existingForeignKeys, existingIndices)
            // On a mismatch the message shows both schemas. On a match no message is given.
            return if (!expected.equals(existing)) {
                o1.w_2(
                    false,
                    "notifications(com.renmebex.app.manager.models.NotificationModel).\n Expected:\n$expected\n Found:\n$existing"
                )
            } else {
                o1.w_2(true, null)
            }
        }
    }

    /**
     * Requires the target built by the Context constructor. A custom view in params.e replaces the
     * title and icon entirely. Otherwise each one that is present is stored on the controller and,
     * if the controller's view already exists, applied to it.
     */
    fun createDialog(): l_2 {
        val params = this.target as g_2
        val dialog = l_2(params.a, this.mask)
        val view = params.e
        val controller = dialog.t
        if (view != null) {
            controller.o = view
        } else {
            val charSequence = params.d
            if (charSequence != null) {
                controller.d = charSequence
                val textView = controller.m
                if (textView != null) {
                    textView.text = charSequence
                }
            }
            val drawable = params.c
            if (drawable != null) {
                controller.k = drawable
                controller.j = 0
                val imageView = controller.l
                if (imageView != null) {
                    // 0 is View.VISIBLE, so an icon view that exists is shown.
                    imageView.visibility = 0
                    imageView.setImageDrawable(drawable)
                }
            }
        }
        // The list view is only inflated and attached when params.g is set.
        if (params.g != null) {
            val recycleListView =
                params.b.inflate(controller.s, null) as RecycleListView
            val i = if (params.i) controller.t else controller.u
            controller.p =
                params.g ?: i_2(params.a, i)
            controller.q = params.j
            if (params.h != null) {
                // Item clicks reach f_2 only when params.h is set.
                recycleListView.setOnItemClickListener(f_2(params, 0, controller))
            }
            if (params.i) {
                // 1 is CHOICE_MODE_SINGLE, turned on only when params.i is set.
                recycleListView.choiceMode = 1
            }
            controller.e = recycleListView
        }
        // Every dialog built here can be cancelled with back or by touching outside, and has its
        // cancel and dismiss listeners cleared. A key listener is added only when params.f is set.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val onKeyListener = params.f
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    fun getRawValue(): Int {
        // Bit 7 (0x80) marks slot 7 as written. For example, after setValue(7, 300) this returns
        // 300; before that it returns 65535. Once the bit is set, the target must be an IntArray.
        return if (this.mask and 0x80 != 0) (this.target as IntArray)[7] else 65535
    }

    /**
     * Requires a p6.d_2 target, such as the one create() makes, and pairs it with the current
     * mask.
     */
    fun snapshot(): p6.a_2 {
        return p6.a_2(
            this.mask,
            this.target as p6.d_2
        )
    }

    /**
     * Negative or out-of-range indices are ignored without error. Otherwise the slot's bit is set
     * in the mask and the value stored; for example, setValue(3, 42) on mask 0 gives mask 8.
     */
    fun setValue(index: Int, value: Int) {
        if (index >= 0) {
            val intArray = this.target as IntArray
            if (index < intArray.size) {
                this.mask = 1 shl index or this.mask
                intArray[index] = value
            }
        }
    }

    /**
     * Requires a BottomSheetBehavior target. Passes the stored mask to its H and always reports
     * the event as handled.
     */
    override fun g(view: View): Boolean {
        (this.target as BottomSheetBehavior<*>).H(this.mask)
        return true
    }
}
