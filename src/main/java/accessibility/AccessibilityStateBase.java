/*
 * Abstract marker type over BaseComponent, with no body of its own.
 */
package accessibility;

import base.BaseComponent;

public abstract class AccessibilityStateBase extends BaseComponent {
}
