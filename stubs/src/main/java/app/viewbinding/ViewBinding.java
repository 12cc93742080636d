// Stand-in name: androidx.viewbinding.ViewBinding.
package app.viewbinding;

public interface ViewBinding extends c2.a_2 {
}
