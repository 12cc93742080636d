/*
 * Routes accessibility requests for virtual child views to the host object. Node lookups go
 * through host.r and hand back a fresh copy of each node. Focus queries read the host's
 * accessibility-focus id (k) or input-focus id (l), where Integer.MIN_VALUE means no view holds
 * that focus. Actions on a virtual id are handled here or passed to host.s, and id -1 goes to the
 * host View itself.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import app.metadata.c_2;

import i0.c1;
import i0.k0_2;

import j0.n_2;

import app.accessibility.b_2;

import java.util.WeakHashMap;

public final class TileAccessibilityProvider extends c_2 {
    public final b_2 host;

    public TileAccessibilityProvider(b_2 host2) {
        super(15);
        this.host = host2;
    }

    @Override
    public final n_2 p(int i) {
        // AccessibilityNodeInfo.obtain(info) returns a copy, so the caller can change the result
        // without touching the host's node.
        return new n_2(AccessibilityNodeInfo.obtain(this.host.r(i).a));
    }

    @Override
    public final n_2 w(int i) {
        b_2 accessibilityHost = this.host;
        // focus type 2 is accessibility focus, anything else input focus
        if (i == 2) {
            i = accessibilityHost.k;
        } else {
            i = accessibilityHost.l;
        }
        // No virtual view holds the requested focus, so there is no node to report.
        if (i == Integer.MIN_VALUE) {
            return null;
        }
        return p(i);
    }

    @Override
    public final boolean y(int virtualViewId, int action, Bundle bundle) {
        b_2 host2 = this.host;
        View v = host2.i;
        // -1 is the Android id for the host view itself, so its actions go to the real View rather
        // than to a virtual child.
        if (virtualViewId != -1) {
            boolean z = true;
            if (action != 1) {
                boolean z2 = false;
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            return host2.s(virtualViewId, action, bundle);
                        }
                        // Clearing accessibility focus succeeds only for the id that holds it; any
                        // other id returns false and nothing is sent.
                        if (host2.k == virtualViewId) {
                            host2.k = Integer.MIN_VALUE;
                            v.invalidate();
                            host2.x(virtualViewId, 65536);
                        } else {
                            z = false;
                        }
                        return z;
                    }
                    AccessibilityManager accessibilityManager = host2.h;
                    // Accessibility focus is given only while accessibility and touch exploration
                    // are both on.
                    if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                        return false;
                    }
                    // Moving focus to a new id clears the old holder first and sends its cleared
                    // event (65536), then sets the new id and sends the focused event (32768).
                    // Asking again for the id that already has focus returns false.
                    if (host2.k != virtualViewId) {
                        int i2 = host2.k;
                        if (i2 != Integer.MIN_VALUE) {
                            host2.k = Integer.MIN_VALUE;
                            host2.i.invalidate();
                            host2.x(i2, 65536);
                        }
                        host2.k = virtualViewId;
                        v.invalidate();
                        host2.x(virtualViewId, 32768);
                    } else {
                        z = false;
                    }
                    return z;
                } else if (host2.j(virtualViewId)) {
                    z2 = true;
                }
                return z2;
            } else if (!host2.w(virtualViewId)) {
                return false;
            }
        } else {
            WeakHashMap weakHashMap = c1.a;
            return k0_2.j(v, action, bundle);
        }
        return true;
    }
}
