/*
 * Holds one shared u0_2, built once at class load from l2_2 constants and j_2.s().
 */
package app.state;

import androidx.datastore.preferences.protobuf.l2_2;
import androidx.datastore.preferences.protobuf.u0_2;

import app.state.j_2;

public abstract class MessageSchemaHolder {

    public static final u0_2 schema = new u0_2(l2_2.o, l2_2.MESSAGE, j_2.s());
}
