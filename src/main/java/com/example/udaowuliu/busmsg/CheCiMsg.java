/*
 * Carries five strings together in one object, all set at once by the constructor and each
 * changeable later through its setter.
 */
package com.example.udaowuliu.busmsg;

public class CheCiMsg {
    /**
     * Fields are package-private, so other classes in this package can read or change them
     * directly without going through the setters.
     */
    String cheCiHao;
    String chePaiHao;
    String siJi;
    String shouJiHao;
    String state;

    /**
     * All five parameters are Strings, so swapping two arguments still compiles; callers must keep
     * this order.
     */
    public CheCiMsg(String cheCiHao, String chePaiHao, String siJi, String shouJiHao, String state) {
        this.cheCiHao = cheCiHao;
        this.chePaiHao = chePaiHao;
        this.siJi = siJi;
        this.shouJiHao = shouJiHao;
        this.state = state;
    }

    public String getCheCiHao() {
        return cheCiHao;
    }

    public void setCheCiHao(String cheCiHao) {
        this.cheCiHao = cheCiHao;
    }

    public String getChePaiHao() {
        return chePaiHao;
    }

    public void setChePaiHao(String chePaiHao) {
        this.chePaiHao = chePaiHao;
    }

    public String getSiJi() {
        return siJi;
    }

    public void setSiJi(String siJi) {
        this.siJi = siJi;
    }

    public String getShouJiHao() {
        return shouJiHao;
    }

    public void setShouJiHao(String shouJiHao) {
        this.shouJiHao = shouJiHao;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
