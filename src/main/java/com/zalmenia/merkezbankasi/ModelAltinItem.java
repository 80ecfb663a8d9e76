/*
 * Holds one row of values in seven mutable fields, all strings except the int Renk, each set by
 * the constructor and read or replaced through its own getter and setter. Nothing is checked or
 * converted, so nulls and unparsed text pass through as given.
 */
package com.zalmenia.merkezbankasi;

public class ModelAltinItem {

    private String Adi;
    private String Saat;
    private String Alis;
    private String Satis;
    private String Yuzde;
    private int Renk;
    private String KodAdi;

    /**
     * KodAdi comes last here, after renk, whereas ModelDovizItem takes it second, so arguments
     * must follow this class's own order.
     */
    public ModelAltinItem(String adi, String saat, String alis, String satis, String yuzde, int renk, String kodadi) {
        this.Adi = adi;
        this.Saat = saat;
        this.Alis = alis;
        this.Satis = satis;
        this.Yuzde = yuzde;
        this.Renk = renk;
        this.KodAdi = kodadi;
    }

    public String getAdi() {
        return Adi;
    }

    public void setAdi(String Adi) {
        this.Adi = Adi;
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

    public String getKodAdi() {
        return KodAdi;
    }

    public void setKodAdi(String KodAdi) {
        this.KodAdi = KodAdi;
    }
}
