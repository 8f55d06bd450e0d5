/*
 * Holds one int count behind a getter and setter; it reads 0 until set.
 */
package com.velriro.pumeido.model;

public class MessageNum {

    /**
     * message_num : 1
     */

    private int message_num;

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }
}
