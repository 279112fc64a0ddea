package menu;

/** Told when a presented menu closes and asked before a submenu opens. */
public interface MenuPresenterCallback {
    void dispatchMenuVisibility(MenuBuilder menu, boolean allMenusAreClosing);

    boolean isMenuOpenAllowed(MenuBuilder subMenu);
}
