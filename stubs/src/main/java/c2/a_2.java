// Stand-in name: androidx.viewbinding.ViewBinding (a = getRoot).
package c2;

import android.view.View;

public interface a_2 extends androidx.viewbinding.ViewBinding {
    default View a() {
        return getRoot();
    }
}
