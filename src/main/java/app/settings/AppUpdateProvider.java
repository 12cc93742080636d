/*
 * Supplies one of two values through the no-argument method a, chosen by the kind given at
 * construction. Kind 0 takes the manager from binding.updateManager, reads the package name from
 * it and returns a task. The task has already failed with code -9 when the service has no
 * connection. Otherwise it is the task of a source that the work posted through that connection
 * completes. Any other kind builds a process-wide component from the activity's application
 * context once, under a class lock, and returns the manager obtained from it.
 */
package app.settings;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.e4_2;

import app.di.BaseActivity;
import app.update.DefaultProvider;

public final class AppUpdateProvider extends bc.i_2 implements ac.a_2 {

    public final int kind;
    public final DefaultProvider binding;

    public AppUpdateProvider(DefaultProvider binding, int kind) {
        super(0);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object a() {
        switch(kind) {
            case 0:
                // getValue is called on every kind-0 call, so binding.updateManager must be set
                // before a is used with kind 0.
                m5.d_2 manager = (m5.d_2)((pb.c_2) binding.updateManager).getValue();
                String packageName = manager.b.getPackageName();
                m5.g_2 service = manager.a;
                l3.s_2 logger = m5.g_2.e;
                n5.o_2 connection = service.a;
                g4.v_2 task;
                // With no connection no request can be sent, so the task is completed with an
                // error at once instead of being left pending.
                if (connection == null) {
                    logger.getClass();
                    // The error is logged under the "PlayCore" tag only when Log.isLoggable allows
                    // it; the failed task is built either way.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", l3.s_2.b(logger.h, "onError(%d)", new Object[]{-9}));
                    }

                    o5.a_2 error = new o5.a_2(-9);
                    task = new g4.v_2();
                    task.m(error);
                } else {
                    logger.a("requestUpdateInfo(%s)", new Object[]{packageName});
                    g4.k_2 source = new g4.k_2();
                    // The outer runnable wraps an inner one built from the service, the package
                    // name and the same source, so the task returned below is completed by that
                    // posted work.
                    connection.a().post(new n5.l_2(connection, source, source, new n5.l_2(service, source, packageName, source)));
                    task = source.a;
                }

                return task;
            default:
                BaseActivity activity = (BaseActivity)binding.activity;
                Context context = activity.getApplicationContext();
                e4_2 component;
                // The lock makes the null check and the creation of m5.a_2.a a single step, so
                // concurrent callers end up sharing one instance.
                synchronized(m5.a_2.class) {
                    Context appContext = context;
                    if (m5.a_2.a == null) {
                        // Falls back to the given context when getApplicationContext returns null.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            appContext = applicationContext;
                        }

                        m5.a_2.a = new e4_2(new g.a_2(appContext, 0));
                    }

                    component = m5.a_2.a;
                }

                return (m5.d_2) ((n5.c_2) component.g).a_3();
        }
    }
}
