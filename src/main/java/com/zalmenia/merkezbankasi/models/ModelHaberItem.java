/*
 * Carries one news entry as four independent string fields with plain getters and setters and no
 * checks, so any field stays null until set; the news list holds these, and the tests read the
 * picture field through getResim.
 */
package com.zalmenia.merkezbankasi.models;

public class ModelHaberItem {
    private String baslik;
    private String tarih;
    private String link;
    private String resim;

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getTarih() {
        return tarih;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getResim() {
        return resim;
    }

    public void setResim(String resim) {
        this.resim = resim;
    }
}
