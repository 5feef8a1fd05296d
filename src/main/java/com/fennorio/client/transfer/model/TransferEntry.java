/*
 * Pairs a text label with a boxed count; count stays null until setCount is called.
 */
package com.fennorio.client.transfer.model;

public class TransferEntry {
    private String label;

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private Integer count;

    public String getLabel() {
        return label;
    }

    public Integer getCount() {
        return count;
    }
}
