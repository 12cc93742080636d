// Stand-in name: androidx.appcompat.app.AppCompatActivity (q = getSupportActionBar as m5.a_2, s = setSupportActionBar, m = registerForActivityResult with its two arguments swapped).
package app.schema;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class o_2 extends AppCompatActivity {
    public final m5.a_2 q() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new m5.a_2(actionBar);
    }

    public final void s(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final <I, O> ActivityResultLauncher<I> m(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
