// Compile-only stand-in for the fields of ActionMenuPresenter (BaseMenuPresenter) read by its inlined popup
// presenter callback: c is its menu, e its presenter callback.
package androidx.appcompat.widget;

public class m_2 {
    public menu.MenuBuilder c;
    public menu.MenuPresenterCallback e;
}
