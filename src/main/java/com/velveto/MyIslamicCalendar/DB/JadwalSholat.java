/*
 * Plain mutable holder of five values, an Integer urut and four Strings, set together by the
 * constructor and read or replaced one at a time through getters and setters. It does no checking
 * or conversion, so any field may be null.
 */
package com.velveto.MyIslamicCalendar.DB;

public class JadwalSholat {
    private Integer urut;
    private String tglnya;
    private String namaWaktuSholat;
    private String jamSholatnya;
    private String selisihnya;

    /**
     * Arguments are stored in the order given, with no validation.
     */
    public JadwalSholat(Integer _urut, String _tglnya, String _namaWaktuSholat, String _jamSholatnya, String _selisihnya) {
        this.urut = _urut;
        this.tglnya = _tglnya;
        this.namaWaktuSholat = _namaWaktuSholat;
        this.jamSholatnya = _jamSholatnya;
        this.selisihnya = _selisihnya;
    }

    public Integer getUrut(){
        return this.urut;
    }
    public String getTglnya()
    {
        return this.tglnya;
    }
    public String getNamaWaktuSholat(){
        return this.namaWaktuSholat;
    }
    public String getJamSholatnya(){
        return this.jamSholatnya;
    }
    public String getSelisihnya(){
        return this.selisihnya;
    }
    public void setUrut(Integer _urut){
        this.urut = _urut;
    }
    public void setTglnya(String _tglnya){
        this.tglnya = _tglnya;
    }
    public void setNamaWaktuSholat(String _namaWaktuSholat){
        this.namaWaktuSholat = _namaWaktuSholat;
    }
    public void setJamSholatnya(String _jamSholatnya){
        this.jamSholatnya = _jamSholatnya;
    }
    public void setSelisihnya(String _selisihnya){
        this.selisihnya = _selisihnya;
    }
}
