/*
 * Restarts the host activity when a value arrives. It reuses the activity's own launching intent,
 * then finishes the activity and starts it again; the value must be a String.
 */
package app.di;

import android.content.Intent;

import app.listener.BoolListener;

import qb.s_2;

public final class RestartActivityCallback implements BoolListener {
    public final BaseActivity host;

    public RestartActivityCallback(BaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onValue(Object obj) {
        s_2.k("value", (String) obj);
        BaseActivity this$0 = this.host;
        // The intent is read before finish so the new instance starts with the same extras.
        Intent intent = this$0.getIntent();
        this$0.finish();
        this$0.startActivity(intent);
    }
}
