/*
 * Serializable holder for three integers, angle, value and secondValue, each zero until set; the
 * accessors read and write them directly with no range checks.
 */
package app.ads.model;

import java.io.Serializable;

public class DualValueConfig implements Serializable {

    private int angle;
    private int value;
    private int secondValue;

    public int getAngle() {
        return this.angle;
    }

    public int getSecondValue() {
        return this.secondValue;
    }

    public int getValue() {
        return this.value;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
