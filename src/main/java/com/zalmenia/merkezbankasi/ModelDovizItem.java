/*
 * Holds one row of values in seven mutable fields, all strings except the int Renk, each set by
 * the constructor and read or replaced through its own getter and setter. Values are stored as
 * given, with no checks.
 */
package com.zalmenia.merkezbankasi;

public class ModelDovizItem {

    private String Adi;
    private String Saat;
    private String Alis;
    private String Satis;
    private String Yuzde;
    private int Renk;
    private String KodAdi;

    /**
     * The argument order is adi, kodAdi, saat, alis, satis, yuzde, renk, with kodAdi second,
     * unlike ModelAltinItem, which takes it last.
     */
    public ModelDovizItem(String adi, String kodAdi, String saat, String alis, String satis, String yuzde, int renk) {
        this.Adi = adi;
        this.KodAdi = kodAdi;
        this.Saat = saat;
        this.Alis = alis;
        this.Satis = satis;
        this.Yuzde = yuzde;
        this.Renk = renk;

    }

    public String getAdi() {
        return Adi;
    }

    public void setAdi(String Adi) {
        this.Adi = Adi;
    }

    public String getKodAdi() {
        return KodAdi;
    }

    public void setKodAdi(String KodAdi) {
        this.KodAdi = KodAdi;
    }

    public String getSaat() {
        return Saat;
    }

    public void setSaat(String Saat) {
        this.Saat = Saat;
    }

    public String getAlis() {
        return Alis;
    }

    public void setAlis(String Alis) {
        this.Alis = Alis;
    }

    public String getSatis() {
        return Satis;
    }

    public void setSatis(String Satis) {
        this.Satis = Satis;
    }

    public String getYuzde() {
        return Yuzde;
    }

    public void setYuzde(String Yuzde) {
        this.Yuzde = Yuzde;
    }

    public int getRenk() {
        return Renk;
    }

    public void setRenk(int Renk) {
        this.Renk = Renk;
    }
}
