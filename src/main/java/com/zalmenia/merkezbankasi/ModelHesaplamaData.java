/*
 * Bundles the Tip string with one list of ModelDovizItem and one of ModelAltinItem. The getters
 * return the stored list references themselves, so changes made through them show up in this
 * object, and either list may be null if it was passed that way.
 */
package com.zalmenia.merkezbankasi;

import java.util.ArrayList;

class ModelHesaplamaData {
    private String Tip;
    private ArrayList<ModelDovizItem> DovizData;
    private ArrayList<ModelAltinItem> AltinData;


    public ModelHesaplamaData(String tip, ArrayList<ModelDovizItem> dovizData, ArrayList<ModelAltinItem> altinData) {
        this.Tip = tip;
        this.DovizData = dovizData;
        this.AltinData = altinData;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        this.Tip = tip;
    }

    public ArrayList<ModelDovizItem> getDovizData() {
        return DovizData;
    }

    public void setDovizData(ArrayList<ModelDovizItem> dovizData) {
        this.DovizData = dovizData;
    }

    public ArrayList<ModelAltinItem> getAltinData() {
        return AltinData;
    }

    public void setAltinData(ArrayList<ModelAltinItem> altinData) {
        this.AltinData = altinData;
    }
}
