/*
 * Serializable holder for three popup integers, old, hl and nw, which default to 0, 4 and 2 until
 * a setter replaces them.
 */
package app.ads.model;

import format.MessageFormatter;

import java.io.Serializable;

public class AdPopupConfig implements Serializable {
    private int old = 0;
    private int hl = 4;
    private int nw = 2;

    public int getHl() {
        return this.hl;
    }

    public int getNw() {
        return this.nw;
    }

    public int getOld() {
        return this.old;
    }

    public void setHl(int hl) {
        this.hl = hl;
    }

    public void setNw(int nw) {
        this.nw = nw;
    }

    public void setOld(int old) {
        this.old = old;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdPopupConfig{old=");
        sb.append(this.old);
        sb.append(", hl=");
        sb.append(this.hl);
        sb.append(", nw=");
        // Passes the builder, the nw value and the closing brace to MessageFormatter.appendLast
        // and returns what that call produces.
        return MessageFormatter.appendLast(sb, this.nw, '}');
    }
}
