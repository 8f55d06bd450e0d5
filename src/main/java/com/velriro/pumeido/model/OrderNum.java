/*
 * Holds five int order counts, one per upper-case key in the sample comment, each behind a plain
 * getter and setter; every count reads 0 until set.
 */
package com.velriro.pumeido.model;

public class OrderNum {

    /**
     * WAITPAY : 26
     * WAITSEND : 1
     * WAITRECEIVE : 1
     * FINISH : 8
     * RETURN : 3
     */

    private int WAITPAY;
    /**
     * Field names keep the sample's upper-case keys letter for letter, and the accessor names
     * follow them, as in getWAITSEND.
     */
    private int WAITSEND;
    private int WAITRECEIVE;
    private int FINISH;
    private int RETURN;

    public int getWAITPAY() {
        return WAITPAY;
    }

    public void setWAITPAY(int WAITPAY) {
        this.WAITPAY = WAITPAY;
    }

    public int getWAITSEND() {
        return WAITSEND;
    }

    public void setWAITSEND(int WAITSEND) {
        this.WAITSEND = WAITSEND;
    }

    public int getWAITRECEIVE() {
        return WAITRECEIVE;
    }

    public void setWAITRECEIVE(int WAITRECEIVE) {
        this.WAITRECEIVE = WAITRECEIVE;
    }

    public int getFINISH() {
        return FINISH;
    }

    public void setFINISH(int FINISH) {
        this.FINISH = FINISH;
    }

    public int getRETURN() {
        return RETURN;
    }

    public void setRETURN(int RETURN) {
        this.RETURN = RETURN;
    }
}
