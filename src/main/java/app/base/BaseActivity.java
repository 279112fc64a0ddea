/*
 * Adds nothing to base.BaseActivity and only gives screens the app.base name.
 */
package app.base;

public class BaseActivity extends base.BaseActivity {
}
