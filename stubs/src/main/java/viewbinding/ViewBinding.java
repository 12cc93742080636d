// Stand-in name: androidx.viewbinding.ViewBinding (the same interface as c2.a_2).
package viewbinding;

public interface ViewBinding extends c2.a_2 {
}
