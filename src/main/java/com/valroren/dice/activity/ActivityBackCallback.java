package com.valroren.dice.activity;

public final class ActivityBackCallback extends androidx.activity.OnBackPressedCallback {
    public final int index;
    
    /**
     * index is read by handleOnBackPressed(); enabled is passed to the superclass constructor.
     */
    public ActivityBackCallback(int index, boolean enabled){
        super(enabled);
        this.index = index;
    }
    
    private final void resetPending(){}
    private final void releaseHandler(){}
    private final void notifyChanged(){}
    
    @Override
    public final void handleOnBackPressed(){
        switch(this.index){
            default:
        }
    }
}
