package app.dice.ui;

/**
 * The "自定义" row heading the template list; it starts a blank wheel.
 */
public final class CustomTemplateItem {
}
